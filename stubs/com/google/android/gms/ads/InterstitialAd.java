// Stand-in for the ad SDK's interstitial: loads and closes locally, results posted on the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Test switch: when >= 0, loads fail with this error code. */
    public static int failWith = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public synchronized boolean isLoaded() {
        return loaded;
    }

    public synchronized void loadAd(AdRequest request) {
        loading = true;
        final int error = failWith;
        // Unlike the real SDK, no ad is requested: the result is posted to the main Looper and
        // fails only if failWith was set when loadAd was called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (InterstitialAd.this) {
                    loading = false;
                    loaded = error < 0;
                }
                if (listener == null) {
                    return;
                }
                if (error < 0) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public synchronized void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
