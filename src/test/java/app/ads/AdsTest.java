/*
 * Robolectric tests for the ad layer and the services around it. They cover which ad AdManager
 * shows and how often, how the ad settings file sets priorities and the promoted app, the reload
 * cap after failed loads, when feedback is asked for, how uncaught exceptions and returned intents
 * reach analytics, and how BitmapLoader treats recycled or undecodable bitmaps. Tests start the
 * activity first and drain the main looper with idle wherever posted work must finish before an
 * assertion.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import app.bitmap.BitmapLoader;
import velravan.alexey.jumping_princess.MainActivity;
import velravan.alexey.jumping_princess.Play;
import velravan.alexey.jumping_princess.R;

/** What the ads, the back button and the reports rest on: ad order and interval, settings file, reload cap, feedback, error reports. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Returns the started MainActivity, which tests use both as the activity and as an AdHelper.
     */
    static MainActivity start() {
        return Play.start();
    }

    /**
     * Runs every task queued on the main looper, so work that a show, a dialog click or a load has
     * posted there is done before the next check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when any hit recorded so far has exactly this category and an action containing the
     * given text, as a substring match.
     */
    static boolean sent(String category, String action) {
        return AdHelper.getAnalytics().getTracker().hits.stream()
                .anyMatch(h -> category.equals(h.get("category")) && h.get("action").contains(action));
    }

    /**
     * A stub ad whose readiness is a flag the test can flip and whose show counts its calls and
     * returns true; none of its methods read the null manager.
     */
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
        // These ids go into the shared static ads map and are removed in finally, so no other test
        // sees them.
        AdManager.ads.put(101, unready);
        AdManager.ads.put(102, first);
        AdManager.ads.put(103, second);
        try {
            // Id 100 has no entry in the map; the expected counts show that 100 and the unready
            // 101 are passed over and 102 is shown.
            manager.priorities.addAll(Arrays.asList(100, 101, 102, 103));
            manager.showAd();
            idle();
            // This call falls within showInterval of the first show, so no ad is shown and the
            // counts stay 0, 1, 0.
            manager.showAd();
            idle();
            assertEquals(Arrays.asList(0, 1, 0), Arrays.asList(unready.shown, first.shown, second.shown));
            // Moving lastShowTime back by one interval makes the next call due; with 102 no longer
            // ready, 103 is the first ready ad.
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
        // The file mixes lines for this app and for another package, a line without the leading
        // "=", a broken line and a non-numeric priority; the expected result is priorities [3, 0]
        // and the promoted package settings.promoted.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("ad_settings.txt", 0)) {
            out.write(("=velravan.alexey.jumping_princess[interstitial]3\n=other.app[interstitial]5\na[interstitial]0\n"
                    + "=velravan.alexey.jumping_princess[exit]settings.promoted\n=other.app[exit]other.promoted\n"
                    + "broken line\n=velravan.alexey.jumping_princess[interstitial]x\n").getBytes());
        }
        MainActivity activity = start();
        AdManager manager = AdHelper.getAdManager();
        // The settings are applied asynchronously, so the test polls for up to 5000 ms before it
        // checks them.
        Play.waitFor(() -> manager.priorities.equals(Arrays.asList(3, 0)), 5000);
        assertEquals(Arrays.asList(3, 0), manager.priorities);
        assertEquals("settings.promoted", manager.promoBanner.packageName);
        activity.onBackPressed(); // no image: no valid promo
        // With no promo shown, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClosedAdLoadsAgainAndFailuresStopAfterFifty() {
        start();
        // Entry 0 of the ads map is expected to be an AdUnit that is already loaded once start
        // returns.
        AdUnit unit = (AdUnit) AdManager.ads.get(0);
        assertTrue(unit.isReady());
        // The stub InterstitialAd fails its loads with this code until the finally block sets it
        // back to -1.
        InterstitialAd.failWith = 3;
        try {
            unit.show();
            idle();
        } finally {
            InterstitialAd.failWith = -1;
        }
        // loadCount ends at 51, and the unit is neither ready nor loading, so the failed reloads
        // have stopped.
        assertEquals(51, unit.loadCount);
        assertFalse(unit.isReady() || unit.interstitial.isLoading());
    }

    @Test
    public void feedbackOnTheEleventhCallOnly() {
        MainActivity activity = start();
        // The loop runs once per answer, and each round resets feedback to false and the count to
        // 9.
        for (String answer : new String[]{"yes", "no"}) {
            int dialogs = ShadowDialog.getShownDialogs().size();
            app.bitmap.Prefs.putBoolean("feedback", activity, false);
            app.bitmap.Prefs.putInt("feedback_count", activity, 9);
            // The first call after the reset shows nothing; the two calls after it add exactly one
            // dialog, which the test name places at the eleventh call.
            AdHelper.maybeShowFeedback();
            idle();
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            AdHelper.maybeShowFeedback();
            AdHelper.maybeShowFeedback();
            idle();
            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Clicking yes or no is expected to send a Feedback hit whose action contains that
            // answer.
            dialog.getButton(answer.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(sent("Feedback", answer));
        }
        // The yes round opened this package's store page, which is the next activity started after
        // both rounds.
        assertEquals("market://details?id=velravan.alexey.jumping_princess",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUncaughtExceptionIsReportedFromCausedByThenHandedOn() throws Exception {
        // The previous default handler is saved and restored in finally. A recording handler is
        // installed before start, so the app's handler has it to pass the exception on to.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        try {
            start();
            Thread thread = new Thread(() -> {
                throw new RuntimeException("outer", new IllegalStateException("the cause"));
            });
            thread.start();
            thread.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // The report is built from the Caused by line, so the ERROR hit names the cause and not
        // the outer message, while the outer exception itself still reaches the previous handler.
        assertTrue(sent("ERROR", "Caused by: java.lang.IllegalStateException: the cause"));
        assertFalse(sent("ERROR", "outer"));
        assertEquals("outer", handedOn[0].getMessage());
    }

    @Test
    public void aReturnedIntentIsLoggedOnlyWithItsResult() {
        AdHelper activity = start();
        // An intent with no result extra logs nothing; only the one carrying result "closed" adds
        // an AD hit with that action.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", "closed"));
        assertEquals(Arrays.asList("closed"), AdHelper.getAnalytics().getTracker().hits.stream()
                .filter(h -> "AD".equals(h.get("category"))).map(h -> h.get("action")).collect(java.util.stream.Collectors.toList()));
    }

    /** BitmapFactory as on a device for data it cannot read: no bitmap. */
    @Implements(BitmapFactory.class)
    public static class Undecodable extends ShadowBitmapFactory {
        /**
         * Returns null for every resource, the way a device decoder does for data it cannot read.
         */
        @Implementation
        protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
            return null;
        }
    }

    /** The art of the menus and the promo image: a recycled cached copy is made again, undecodable art gives none. */
    @Test
    @Config(shadows = Undecodable.class)
    public void bitmapsRebuildRecycledCopiesAndGiveUpOnUndecodableData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = context.openFileOutput("recycled.jpg", 0)) {
            out.write(Files.readAllBytes(Paths.get("stubs/ad_settings/com.example.promoted.jpg")));
        }
        // The first load is expected to be cached; recycling it and loading again must return a
        // bitmap that is not recycled.
        BitmapLoader.loadFileBitmap(context, "recycled.jpg", 8, 8).recycle();
        assertFalse(BitmapLoader.loadFileBitmap(context, "recycled.jpg", 8, 8).isRecycled());

        // Loading undecodable resource art must end within 5000 ms; the thread is a daemon, so one
        // still running cannot hold up the JVM when it exits.
        Thread load = new Thread(() -> BitmapLoader.loadResourceBitmap(context, R.raw.bonus, 8, 8, 0));
        load.setDaemon(true);
        load.start();
        load.join(5000);
        assertFalse(load.isAlive());
    }
}
