package app.lib.ads.game;

/**
 * A platform standing on a row of the level, with its top at the given height.
 */
public class Platform {
    public float x, row, height;

    public Platform(float x, float row, float height) {
        this.x = x;
        this.row = row;
        this.height = height;
    }
}
