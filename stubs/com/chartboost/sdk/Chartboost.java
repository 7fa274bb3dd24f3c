// Stand-in for the Chartboost SDK's static facade: caches and shows interstitials locally; delegate calls are posted on the main Looper.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.b.d;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class c_2 {
    /** Test switch: when non-null, interstitial loads fail with this error. */
    public static volatile d failWith;

    private static final Set<String> cached = Collections.synchronizedSet(new HashSet<String>());
    private static volatile boolean started;
    private static volatile v delegate;
    private static Handler handler;

    /** Starts the SDK. */
    public static void a(Activity activity, String appId, String appSignature) {
        started = true;
    }

    /** Sets the delegate. */
    public static void a(v newDelegate) {
        delegate = newDelegate;
    }

    /** onCreate. */
    public static void a(Activity activity) {
    }

    /** onStart. */
    public static void b(Activity activity) {
    }

    /** onResume. */
    public static void d(Activity activity) {
    }

    /** onPause. */
    public static void e(Activity activity) {
    }

    /** onStop. */
    public static void f(Activity activity) {
    }

    /** onDestroy. */
    public static void g(Activity activity) {
    }

    /** Whether the SDK has been started. */
    public static boolean d() {
        return started;
    }

    /** Caches an interstitial for a location. */
    public static void b(final String location) {
        final d error = failWith;
        post(new Runnable() {
            @Override
            public void run() {
                v target = delegate;
                if (error != null) {
                    if (target != null) {
                        target.a(location, error);
                    }
                    return;
                }
                cached.add(location);
                if (target != null) {
                    target.c(location);
                }
            }
        });
    }

    /** Whether an interstitial is cached for a location. */
    public static boolean a(String location) {
        return cached.contains(location);
    }

    /** Shows the cached interstitial for a location, then closes it. */
    public static void c(final String location) {
        if (!cached.remove(location)) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                v target = delegate;
                if (target != null) {
                    target.g(location);
                    target.e(location);
                }
            }
        });
    }

    private static synchronized void post(Runnable task) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }
}
