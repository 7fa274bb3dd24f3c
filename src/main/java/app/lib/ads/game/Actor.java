package app.lib.ads.game;

/**
 * Something in the game world that moves on every game tick.
 */
public abstract class Actor {
    public float posX, posY, posZ;
    public float radius;

    public abstract void update();
}
