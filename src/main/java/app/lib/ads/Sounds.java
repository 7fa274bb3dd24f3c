package app.lib.ads;

import app.ads.SoundManager;

/**
 * The game's sound ids, as SoundManager.loadSound returns them.
 */
public class Sounds extends SoundManager {
    public static int winSound, bonusSound, splashSound;
}
