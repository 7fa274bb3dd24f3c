/*
 * Exercises the jump game. Touch helpers send down, move and up events to the root layout. Tests
 * cover the first tap closing the menu layers, drag power, landing on top against a side hit,
 * falls, the time limit, saved scores and unlocking, and one start screen after a finished game.
 * Some tests run the whole app on its timer. Others build a JumpGame and call update by hand, so
 * the physics advance a known number of steps.
 */
package velravan.alexey.jumping_princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.ads.AdHelper;
import app.bitmap.Prefs;

/**
 * A tap on the menu starts play, drag down and release jumps, timer ticks run the physics,
 * the game is won or lost, and the start screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    MainActivity activity;

    @Before
    public void start() {
        // Every test begins from a freshly started activity.
        activity = Play.start();
    }

    static void touch(int action, float y) {
        // Every event is at x = 60 with zero times; only y differs.
        AdHelper.getRootLayout().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 60, y, 0));
    }

    static void drag(float dy) {
        touch(MotionEvent.ACTION_DOWN, 100);
        // Moves halfway, then releases at the full drag distance.
        touch(MotionEvent.ACTION_MOVE, 100 + dy / 2);
        touch(MotionEvent.ACTION_UP, 100 + dy);
    }

    static void await(BooleanSupplier condition) {
        assertTrue("timed out", Play.waitFor(condition, 10000));
    }

    static JumpPlayer player() {
        return (JumpPlayer) AdHelper.getCurrentLevel().player;
    }

    @Test
    public void jumpToTheLastPlatformWinsAndTheStartScreenComesBack() {
        JumpGame game = (JumpGame) AdHelper.getCurrentLevel();
        // A tap with no drag closes the start menu without a jump.
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_UP, 300);
        assertFalse(player().jumping);
        assertTrue(AdHelper.getLayers().isEmpty());
        drag(AdHelper.getScreenHeight() * 0.4f);
        // A drag of 0.4 of the screen height gives power 0.8, twice the share.
        assertEquals(0.8f, player().power, 0.001f);
        await(() -> game.finished);
        // The winning jump ends on platform row 8.
        assertEquals(8, ((JumpPlayer) game.player).platformRow);
        assertEquals(1, Prefs.getInt("levelId", activity));
        assertTrue(Prefs.getInt("level_0", activity) > 0);
        // Waits until a new game sits behind the start screen; it is level 1.
        await(() -> AdHelper.currentMenu instanceof GameScreen && AdHelper.getCurrentLevel() != game);
        assertEquals(1, AdHelper.getCurrentLevel().level);
        assertTrue(AdHelper.getAdManager().lastShowTime > 0);
    }

    @Test
    public void dragPowerIsTwiceTheShareOfTheHeightClamped() {
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_UP, 300);
        // Each pair is a drag and its expected power: -50 gives 0.1, 0.2 of the height gives 0.4,
        // and the full height is clamped to 1.
        float[][] cases = {{-50, 0.1f}, {AdHelper.getScreenHeight() * 0.2f, 0.4f}, {AdHelper.getScreenHeight(), 1}};
        for (float[] c : cases) {
            // A new game for each case, so each drag starts from a fresh player.
            AdHelper.currentLevel = new JumpGame(0);
            drag(c[0]);
            assertEquals(c[1], player().power, 0.001f);
            assertEquals(1, player().state);
        }
        AdHelper.currentLevel = new JumpGame(0);
        // An up with no down before it does not jump.
        touch(MotionEvent.ACTION_UP, 400);
        assertFalse(player().jumping);
    }

    @Test
    public void landingOnTopOrKnockedBackBySide() {
        // 5.5 lies above the platform top at 5.3744526 and 5 lies below it.
        for (float z : new float[]{5.5f, 5f}) {
            JumpGame game = new JumpGame(1);
            JumpPlayer p = (JumpPlayer) game.player;
            p.jump(0.5f);
            // Position and downward speed are set directly, so a single update decides the
            // contact.
            p.state = 2;
            p.posY = 5.5f;
            p.posZ = z;
            p.velocity[2] = -0.2f;
            p.update();
            // From above, z snaps onto the top with state 3 on row 6; from below, the state
            // becomes 4.
            if (z > 5.3744526f) {
                assertEquals(3, p.state);
                assertEquals(5.3744526f, p.posZ, 0.0001f);
                assertEquals(6, p.platformRow);
            } else
                assertEquals(4, p.state);
        }
    }

    @Test
    public void aFallEndsTheGameOnceAndKeepsTheLevel() {
        int[] overs = {0};
        // Counts onGameOver calls, so the test can show the game ends only once over repeated
        // updates.
        JumpGame game = new JumpGame(0) {
            @Override
            public void onGameOver() {
                overs[0]++;
                super.onGameOver();
            }
        };
        JumpPlayer p = (JumpPlayer) game.player;
        p.jump(0.1f);
        p.state = 4;
        // Ten updates from state 4 at z -1.9 must end the game exactly once.
        p.posZ = -1.9f;
        for (int i = 0; i < 10; i++)
            p.update();
        assertEquals(1, overs[0]);
        // A loss leaves levelId at 0.
        assertEquals(0, Prefs.getInt("levelId", activity));
    }

    @Test
    public void landingOnAPlatformBeforeTheLastIsNoWin() {
        JumpGame game = new JumpGame(1);
        ((JumpPlayer) game.player).jump(0.6f);
        // At most 300 updates, so a jump that never lands still ends the loop.
        for (int i = 0; i < 300 && ((JumpPlayer) game.player).jumping; i++)
            game.player.update();
        assertEquals(6, ((JumpPlayer) game.player).platformRow);
        assertFalse(game.finished);
    }

    @Test
    public void theTimeLimitEndsTheGame() {
        JumpGame game = new JumpGame(0);
        // 1990 updates stay short of the limit and 20 more pass it, so the limit falls between
        // 1991 and 2010 updates.
        for (int i = 0; i < 1990; i++)
            game.update();
        assertFalse(game.finished);
        for (int i = 0; i < 20; i++)
            game.update();
        assertTrue(game.finished);
    }

    @Test
    public void aWinSavesTheScoreAndUnlocksOnlyForward() {
        Prefs.putInt("levelId", activity, 2);
        // Winning level 0 while levelId is 2 saves 60 for level 0 and keeps levelId at 2; winning
        // level 2 raises it to 3.
        new JumpGame(0).onWin();
        assertEquals(2, Prefs.getInt("levelId", activity));
        assertEquals(60, Prefs.getInt("level_0", activity));
        new JumpGame(2).onWin();
        assertEquals(3, Prefs.getInt("levelId", activity));
    }

    @Test
    public void aFinishedGameBringsOneStartScreen() {
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_UP, 300);
        AdHelper.getCurrentLevel().onGameOver();
        await(() -> AdHelper.currentMenu instanceof GameScreen);
        // Extra looper runs give any second start screen time to appear before the layers are
        // counted.
        for (int i = 0; i < 10; i++)
            Play.idle();
        assertEquals(1, AdHelper.getLayers().size());
        assertFalse(AdHelper.getCurrentLevel().isFinished());
    }

    @Test
    public void resumingWithAFinishedGameBringsTheStartScreen() {
        AdHelper.getCurrentLevel().onGameOver();
        // Pausing and resuming with the game over brings the start screen and a new, unfinished
        // game.
        Play.controller.pause().resume();
        Play.idle();
        assertTrue(AdHelper.currentMenu instanceof GameScreen);
        assertFalse(AdHelper.getCurrentLevel().isFinished());
    }
}
