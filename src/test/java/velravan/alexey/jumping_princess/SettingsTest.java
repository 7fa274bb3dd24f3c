/*
 * Drives the settings overlay in a Robolectric run: open clicks the main menu's settings button
 * and takes the newest layer, and all collects the views of one type by walking the overlay's tree
 * with find. The single test checks the overlay's texts, text size and on-screen bounds. It then
 * moves the volume bar and expects the sound manager, the saved preference and an analytics hit to
 * follow, and finally closes the overlay, first with the Close button and, after reopening, with
 * back.
 */
package velravan.alexey.jumping_princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdHelper;
import app.bitmap.Prefs;
import app.menu.MenuOverlay;

/**
 * The settings button opens the overlay with the version and the volume bar; the bar sets
 * and saves the volume; close and back hide it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * This relies on the click adding the overlay synchronously as the last entry of getLayers().
     */
    static MenuOverlay open() {
        AdHelper.currentMenu.settingsButton.view.performClick();
        return (MenuOverlay) AdHelper.getLayers().get(AdHelper.getLayers().size() - 1);
    }

    /**
     * This is a depth-first walk that visits the view itself before its children, so the list
     * follows tree order and get(0) is the first match in that order.
     */
    static void find(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view))
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                find(((ViewGroup) view).getChildAt(i), type, found);
    }

    static <T extends View> List<T> all(View root, Class<T> type) {
        List<View> found = new ArrayList<>();
        find(root, type, found);
        return (List<T>) (List<?>) found;
    }

    @Test
    public void theVolumeBarSetsAndSavesTheVolume() {
        MainActivity activity = Play.start();
        MenuOverlay overlay = open();
        assertTrue(overlay.root.getParent() != null);
        List<String> texts = new ArrayList<>();
        for (TextView t : all(overlay.root, TextView.class))
            texts.add(t.getText().toString());
        assertTrue(texts.toString(), texts.contains("Version:  1.0") && texts.contains("Volume"));
        // Play.idle() runs before the height and screen position are read, which the text checks
        // above did not need.
        Play.idle();
        TextView version = all(overlay.root, TextView.class).stream()
                .filter(t -> "Version:  1.0".contentEquals(t.getText())).findFirst().get();
        // The version text size must be 70% of its view's height, within half a pixel.
        assertEquals(version.getHeight() * 0.7f, version.getTextSize(), 0.5f);
        View panel = overlay.root.getChildAt(0);
        int[] at = new int[2];
        panel.getLocationOnScreen(at);
        assertTrue(at[0] >= 0 && at[0] + panel.getWidth() <= AdHelper.getScreenWidth()
                && at[1] >= 0 && at[1] + panel.getHeight() <= AdHelper.getScreenHeight());
        SeekBar bar = all(overlay.root, SeekBar.class).get(0);
        assertEquals(100, bar.getProgress());
        bar.setProgress(40);
        // setProgress alone is not enough: the stop-tracking callback is invoked directly, as at
        // the end of a drag, and the volume checks below expect the change to be applied by then.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(0.4f, AdHelper.getSoundManager().getVolume(), 0.0001f);
        assertEquals(0.4f, Prefs.getFloat("volume", activity), 0.0001f);
        assertTrue(Play.hits().stream().anyMatch(h -> "All vol=4/10".equals(h.get("action"))));
        // The click goes to the Close text's parent view, not to the text itself.
        all(overlay.root, TextView.class).stream().filter(t -> "Close".contentEquals(t.getText()))
                .map(t -> (View) t.getParent()).findFirst().get().performClick();
        assertFalse(AdHelper.getLayers().contains(overlay));
        assertNull(overlay.root.getParent());

        MenuOverlay again = open();
        // The reopened bar shows 40, so the changed volume is read back, not reset to 100.
        assertEquals(40, all(again.root, SeekBar.class).get(0).getProgress());
        activity.onBackPressed();
        assertFalse(AdHelper.getLayers().contains(again));
        assertNull(again.root.getParent());
    }
}
