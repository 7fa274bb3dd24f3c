/*
 * Drives the dress colour panel on the start screen. Opening it takes the start screen off the
 * layers. Picking a swatch stores its colour under "dress" and sets the renderer tint. Closing it,
 * or pressing back, removes the panel and leads to a new start screen. Helpers restart the game,
 * run the looper, and return the new start screen or the topmost layer.
 */
package velravan.alexey.jumping_princess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdHelper;
import app.bitmap.Prefs;
import velravan.alexey.jumping_princess.render.GameRenderer;

/**
 * The start screen's start button opens the dress colour panel; a picked colour is saved
 * and tints the dress; close or back restarts through a new start screen with the same game.
 */
@RunWith(RobolectricTestRunner.class)
public class DressTest {

    static GameScreen startScreen(MainActivity activity) {
        // The looper is run before currentMenu is read, which must then be a GameScreen.
        activity.restartGame();
        Play.idle();
        return (GameScreen) AdHelper.currentMenu;
    }

    static ButtonOverlay openPanel(GameScreen screen) {
        // The first child of the screen root is taken as the start button, and the panel as the
        // layer added last.
        screen.root.getChildAt(0).performClick();
        return (ButtonOverlay) AdHelper.getLayers().get(AdHelper.getLayers().size() - 1);
    }

    @Test
    public void aPickedColourIsSavedAndTintsTheDress() {
        MainActivity activity = Play.start();
        GameScreen screen = startScreen(activity);
        Object game = AdHelper.getCurrentLevel();
        ButtonOverlay panel = openPanel(screen);
        assertFalse(AdHelper.getLayers().contains(screen));
        // The colour rows sit two levels down in the container; row 2, child 4 is simply one
        // swatch among them.
        ViewGroup rows = (ViewGroup) ((ViewGroup) panel.container.getChildAt(0)).getChildAt(0);
        View option = ((ViewGroup) rows.getChildAt(2)).getChildAt(4);
        int color = ((ColorDrawable) option.getBackground()).getColor();
        option.performClick();
        assertEquals(color, Prefs.getInt("dress", activity));
        // Each tint channel is the 0..255 component divided by 256, so a green of 122 gives about
        // 0.4766.
        assertEquals(Color.green(color) / 256f, GameRenderer.tintColor[1], 0);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        assertFalse(AdHelper.getLayers().contains(panel));
        Play.idle();
        // The container is detached only after the looper runs, hence the idle first.
        assertNull(panel.container.getParent());
        assertNotSame(screen, AdHelper.currentMenu);
        assertTrue(AdHelper.currentMenu instanceof GameScreen);
        // The same level object remains: closing brings a new screen but keeps the game.
        assertSame(game, AdHelper.getCurrentLevel());
        assertEquals(color, Prefs.getInt("dress", activity));
    }

    @Test
    public void backClosesThePanelAndNoSavedColourGivesTheFallback() {
        MainActivity activity = Play.start();
        GameScreen screen = startScreen(activity);
        // With no saved colour the tint is rgb(1, 122, 242), with each channel divided by 256.
        assertArrayEquals(new float[]{1 / 256f, 122 / 256f, 242 / 256f}, new float[]{GameRenderer.tintColor[0],
                GameRenderer.tintColor[1], GameRenderer.tintColor[2]}, 0);
        ButtonOverlay panel = openPanel(screen);
        // Opening the panel already stores the fallback colour under "dress", before any pick.
        assertEquals(Color.rgb(1, 122, 242), Prefs.getInt("dress", activity));
        activity.onBackPressed();
        assertFalse(AdHelper.getLayers().contains(panel));
        Play.idle();
        // After back and a looper run, the current menu is a layer again.
        assertTrue(AdHelper.getLayers().contains(AdHelper.currentMenu));
    }
}
