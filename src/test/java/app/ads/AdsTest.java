package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Arrays;

import velravan.alexey.jumping_princess.MainActivity;
import velravan.alexey.jumping_princess.Play;

/** What job 7 rests on: ad order and interval, settings file, reload cap, feedback, error reports. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static MainActivity start() {
        return Play.start();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean sent(String category, String action) {
        return AdHelper.getAnalytics().getTracker().hits.stream()
                .anyMatch(h -> category.equals(h.get("category")) && h.get("action").contains(action));
    }

    static class Ad extends BaseAd {
        boolean ready;
        int shown;
        Ad(boolean ready) {
            super(null);
            this.ready = ready;
        }

        public boolean isReady() { return ready; }
        public boolean show() { return ++shown > 0; }
        public void onCreate() { }
        public void onStart() { }
        public void onResume() { }
        public void onPause() { }
        public void onStop() { }
        public void onDestroy() { }
    }

    @Test
    public void showAdTakesTheFirstReadyByPriorityOncePerInterval() {
        start();
        AdManager manager = new AdManager();
        Ad unready = new Ad(false), first = new Ad(true), second = new Ad(true);
        AdManager.ads.put(101, unready);
        AdManager.ads.put(102, first);
        AdManager.ads.put(103, second);
        try {
            manager.priorities.addAll(Arrays.asList(100, 101, 102, 103));
            manager.showAd();
            idle();
            manager.showAd();
            idle();
            assertEquals(Arrays.asList(0, 1, 0), Arrays.asList(unready.shown, first.shown, second.shown));
            manager.lastShowTime -= manager.showInterval;
            first.ready = false;
            manager.showAd();
            idle();
            assertEquals(Arrays.asList(0, 1, 1), Arrays.asList(unready.shown, first.shown, second.shown));
        } finally {
            AdManager.ads.keySet().removeAll(Arrays.asList(101, 102, 103));
        }
    }

    @Test
    public void settingsFileSetsPrioritiesAndPromotedApp() throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("ad_settings.txt", 0)) {
            out.write(("=velravan.alexey.jumping_princess[interstitial]3\n=other.app[interstitial]5\na[interstitial]0\n"
                    + "=velravan.alexey.jumping_princess[exit]settings.promoted\n=other.app[exit]other.promoted\n"
                    + "broken line\n=velravan.alexey.jumping_princess[interstitial]x\n").getBytes());
        }
        MainActivity activity = start();
        AdManager manager = AdHelper.getAdScheduler();
        Play.waitFor(() -> manager.priorities.equals(Arrays.asList(3, 0)), 5000);
        assertEquals(Arrays.asList(3, 0), manager.priorities);
        assertEquals("settings.promoted", manager.promoBanner.packageName);
        activity.onBackPressed(); // no image: no valid promo
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClosedAdLoadsAgainAndFailuresStopAfterFifty() {
        start();
        AdUnit unit = (AdUnit) AdManager.ads.get(0);
        assertTrue(unit.isReady());
        InterstitialAd.failWith = 3;
        try {
            unit.show();
            idle();
        } finally {
            InterstitialAd.failWith = -1;
        }
        assertEquals(51, unit.loadCount);
        assertFalse(unit.isReady() || unit.interstitial.isLoading());
    }

    @Test
    public void feedbackOnTheEleventhCallOnly() {
        MainActivity activity = start();
        for (String answer : new String[]{"yes", "no"}) {
            int dialogs = ShadowDialog.getShownDialogs().size();
            app.bitmap.Prefs.putBoolean("feedback", activity, false);
            app.bitmap.Prefs.putInt("feedback_count", activity, 9);
            AdHelper.maybeShowFeedback();
            idle();
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            AdHelper.maybeShowFeedback();
            AdHelper.maybeShowFeedback();
            idle();
            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(answer.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(sent("Feedback", answer));
        }
        assertEquals("market://details?id=velravan.alexey.jumping_princess",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUncaughtExceptionIsReportedFromCausedBy() throws Exception {
        start();
        Thread thread = new Thread(() -> {
            throw new RuntimeException("outer", new IllegalStateException("the cause"));
        });
        thread.start();
        thread.join();
        assertTrue(sent("ERROR", "Caused by: java.lang.IllegalStateException: the cause"));
        assertFalse(sent("ERROR", "outer"));
    }
}
