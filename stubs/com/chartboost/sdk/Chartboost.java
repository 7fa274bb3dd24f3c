// Stand-in for the Chartboost SDK's static facade: caches and shows interstitials locally; delegate calls are posted on the main Looper.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    /** Test switch: when non-null, interstitial loads fail with this error. */
    public static volatile CBImpressionError failWith;

    private static final Set<String> cached = Collections.synchronizedSet(new HashSet<String>());
    private static volatile boolean started;
    private static volatile ChartboostDelegate delegate;
    private static Handler handler;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        // Only records the start for isSdkStarted; the app id and signature are ignored.
        started = true;
    }

    public static void setDelegate(ChartboostDelegate newDelegate) {
        delegate = newDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static boolean isSdkStarted() {
        return started;
    }

    public static void cacheInterstitial(final String location) {
        final CBImpressionError error = failWith;
        post(new Runnable() {
            @Override
            public void run() {
                ChartboostDelegate target = delegate;
                if (error != null) {
                    if (target != null) {
                        target.didFailToLoadInterstitial(location, error);
                    }
                    return;
                }
                cached.add(location);
                if (target != null) {
                    target.didCacheInterstitial(location);
                }
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    /** Shows the cached interstitial for a location, then closes it. */
    public static void showInterstitial(final String location) {
        if (!cached.remove(location)) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                ChartboostDelegate target = delegate;
                if (target != null) {
                    // No ad appears: display and close are reported together, whereas the real SDK
                    // reports close only after the user dismisses the ad.
                    target.didDisplayInterstitial(location);
                    target.didCloseInterstitial(location);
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
