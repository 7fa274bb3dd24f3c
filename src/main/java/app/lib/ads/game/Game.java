package app.lib.ads.game;

import app.ads.AdHelper;
import app.bitmap.Prefs;
import app.menu.AdScreen;

/**
 * One level being played. The timer thread updates it on every tick (about 30 ms) until it is
 * finished, then advances it once no layer is open.
 */
public abstract class Game {
    public static final float TICK_SECONDS = 0.03f;

    public final AdHelper activity;
    public Actor player;
    public int level;
    public float timeLimit;
    public volatile boolean finished;
    public int spriteIndex;
    int ticks;

    public Game(AdHelper activity, int level) {
        this.activity = activity;
        this.level = level;
        onInit();
    }

    public abstract void onInit();

    public boolean isFinished() {
        return finished;
    }

    public void update() {
        player.update();
        spriteIndex++;
        ticks++;
        if (!finished && ticks * TICK_SECONDS > timeLimit)
            onGameOver();
    }

    /**
     * The score is the number of whole seconds left; winning unlocks the next level. The game is
     * finished only once they are saved.
     */
    public void onWin() {
        Prefs.putInt("level_" + level, activity, (int) (timeLimit - ticks * TICK_SECONDS));
        if (AdHelper.getLevelId() <= level)
            Prefs.putInt("levelId", activity, level + 1);
        finished = true;
    }

    public void onGameOver() {
        finished = true;
    }

    public void advance() {
        new AdScreen(activity);
    }

    public void updateCamera() {
        activity.getGameView().renderer.updateCamera();
        activity.getGameView().requestRender();
    }
}
