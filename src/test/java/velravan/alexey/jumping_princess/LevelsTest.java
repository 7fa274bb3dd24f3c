/*
 * Seeds the settings preferences, starts the game and inspects the levels strip in the menu's
 * levels panel. It checks which children are numbered text and which are locked frames holding an
 * image. It checks the text colour each level gets from its saved score and bonus count. It also
 * checks how a tap changes the current level and title, and how the level button changes the saved
 * panel target.
 */
package velravan.alexey.jumping_princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdHelper;
import app.bitmap.Prefs;
import app.menu.LevelsPanel;

/**
 * The levels strip shows the unlocked levels and two locked slots, a tap selects a level
 * and makes it the game, and the level button slides the panel between its bounds.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    static ViewGroup strip() {
        // The strip is the first child of the level scroll view.
        return (ViewGroup) AdHelper.currentMenu.levelsView.levelScroll.getChildAt(0);
    }

    @Test
    public void theStripShowsUnlockedAndLockedLevelsAndATapSelectsOne() {
        Play.prefs().edit().putInt("levelId", 2).commit();
        Play.start();
        ViewGroup strip = strip();
        // With levelId 2, children 1 to 3 are the levels labelled 1 to 3 and children 4 and 5 are
        // the two locked slots, six children in all.
        assertEquals(6, strip.getChildCount());
        for (int i = 1; i <= 3; i++)
            assertEquals(String.valueOf(i), ((TextView) strip.getChildAt(i)).getText().toString());
        assertTrue(strip.getChildAt(4) instanceof FrameLayout && strip.getChildAt(5) instanceof FrameLayout);
        assertTrue(((ViewGroup) strip.getChildAt(4)).getChildAt(0) instanceof ImageView);
        LevelsPanel panel = AdHelper.currentMenu.levelsView;
        int[] at = new int[2];
        panel.container.getLocationOnScreen(at);
        // The panel container lies wholly within the screen width.
        assertTrue(at[0] >= 0 && at[0] + panel.container.getWidth() <= AdHelper.getScreenWidth());
        assertEquals(2, AdHelper.getCurrentLevel().level);
        // The child labelled "2" selects level 1, and the title then reads "1".
        strip.getChildAt(2).performClick();
        Play.idle();
        assertEquals(1, AdHelper.currentLevel());
        assertEquals(1, AdHelper.getCurrentLevel().level);
        assertEquals("1", AdHelper.titleView.getText().toString());
    }

    @Test
    public void levelColoursFollowTheSavedScoreShareOfTheBonuses() {
        // Level 0 has a score of 5 against 10 bonuses and shows red; level 1 has 10 of 10 and
        // shows green. Levels 2 and 3 have no saved score and also show green.
        Play.prefs().edit().putInt("levelId", 3).putInt("level_0", 5).putInt("bonusesCount_0", 10)
                .putInt("level_1", 10).putInt("bonusesCount_1", 10).commit();
        Play.start();
        ViewGroup strip = strip();
        int[] expected = {Color.RED, Color.GREEN, Color.GREEN, Color.GREEN};
        for (int i = 0; i < 4; i++)
            assertEquals(expected[i], ((TextView) strip.getChildAt(i + 1)).getCurrentTextColor());
    }

    @Test
    public void theLevelButtonTogglesSavesAndSlidesThePanel() {
        Play.start();
        LevelsPanel panel = AdHelper.currentMenu.levelsView;
        // A fresh start places the panel at bound 0.
        assertEquals(0, panel.index);
        panel.levelButton.view.performClick();
        // Each click flips levelsTarget between 0 and 1 and saves it at once.
        assertEquals(1, Prefs.getInt("levelsTarget", AdHelper.getActivity()));
        // The top margin reaches bound 1 only as the looper runs, so the test waits for it.
        PlayTest.await(() -> panel.params.topMargin == panel.bounds[1].top);
        panel.levelButton.view.performClick();
        assertEquals(0, Prefs.getInt("levelsTarget", AdHelper.getActivity()));
    }
}
