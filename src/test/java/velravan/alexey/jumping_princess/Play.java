package velravan.alexey.jumping_princess;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.ads.AdHelper;
import app.mesh.GameRenderer;

/**
 * Starts the program as Android does, and does the GL thread's part: surface created and sized,
 * frames drawn. Servers are pointed at this machine.
 */
public class Play {
    public static ActivityController<MainActivity> controller;

    public static MainActivity start() {
        return start("http://127.0.0.1:9/", 9);
    }

    public static MainActivity start(String settingsUrl) {
        return start(settingsUrl, 9);
    }

    public static MainActivity start(int ratesPort) {
        return start("http://127.0.0.1:9/", ratesPort);
    }

    public static MainActivity start(String settingsUrl, int ratesPort) {
        // The app keeps its state in statics; each test starts as a new process would.
        for (Thread timer : Thread.getAllStackTraces().keySet())
            if (timer.getName().equals("gameControl/MyTimerThread")) {
                timer.interrupt();
                try {
                    timer.join(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        try {
            // Each test has a new data folder, so the mesh databases are copied again.
            java.lang.reflect.Field copied = app.mesh.MeshLoader.class.getDeclaredField("openedDatabases");
            copied.setAccessible(true);
            ((java.util.List) copied.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        AdHelper.currentLevel = null;
        AdHelper.titleView = null;
        AdHelper.currentMenu = null;
        AdHelper.getLayers().clear();
        AdHelper.getUpdatables().clear();
        prefs().edit().putString("settingsUrl", settingsUrl).putString("ratesHost", "127.0.0.1")
                .putInt("ratesPort", ratesPort).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        GameRenderer renderer = AdHelper.getGameView().renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, AdHelper.getScreenWidth(), AdHelper.getScreenHeight());
        waitFor(GameRenderer::isLoaded, 10000);
        renderer.onDrawFrame(null);
        idle();
        return controller.get();
    }

    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper until the condition holds or the time is up; tells whether it holds.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long millis) {
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean(); idle())
            if (System.currentTimeMillis() >= end)
                return false;
        return true;
    }

    public static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static java.util.List<Map<String, String>> hits() {
        return com.google.android.gms.analytics.GoogleAnalytics.getInstance((Context) null).newTracker(AdHelper.trackingId).hits;
    }

    public static long exceptions() {
        return hits().stream().filter(h -> "exception".equals(h.get("type"))).count();
    }
}
