package app.menu;

public class Bounds{
    public int left, top, width, height;

    /**
     * The argument order is width, height, top, left, which differs from the field order.
     */
    public Bounds(int width, int height, int top, int left) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

}
