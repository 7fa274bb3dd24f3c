package app.menu;

public class Bounds{
    public int left, top, width, height;

    /**
     * The argument order is width, height, left, top, which differs from the field order.
     */
    public Bounds(int width, int height, int left, int top) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

}
