package velravan.alexey.jumping_princess;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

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
class Play {
    static ActivityController<MainActivity> controller;

    static MainActivity start() {
        return start(9);
    }

    static MainActivity start(int ratesPort) {
        prefs().edit().putString("settingsUrl", "http://127.0.0.1:9/").putString("ratesHost", "127.0.0.1")
                .putInt("ratesPort", ratesPort).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        GameRenderer renderer = AdHelper.getGameView().renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, AdHelper.getScreenWidth(), AdHelper.getScreenHeight());
        for (long end = SystemClock.uptimeMillis() + 10000; !GameRenderer.isLoaded() && SystemClock.uptimeMillis() < end; )
            idle();
        renderer.onDrawFrame(null);
        idle();
        return controller.get();
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static java.util.List<Map<String, String>> hits() {
        return com.google.android.gms.analytics.f.a((Context) null).a(AdHelper.trackingId).hits;
    }

    static long exceptions() {
        return hits().stream().filter(h -> "exception".equals(h.get("type"))).count();
    }
}
