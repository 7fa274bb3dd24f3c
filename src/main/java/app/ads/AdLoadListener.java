/*
 * Handles the Google Mobile Ads callbacks for one AdUnit. A failed load counts toward a cap of 50
 * and then loads again. A closed interstitial at once builds a fresh request for
 * owner.interstitial.
 */
package app.ads;

import android.util.Log;

/**
 * Retries on failure go through owner.loadAd(); successful loads only log and defer to the
 * superclass.
 */
class AdLoadListener extends com.google.android.gms.ads.AdListener {

    @Override
    public void onAdLoaded() {
        Log.i("AD Control", owner.name + "loaded and ready");
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("AD Control", owner.name + " onAdFailedToLoad. errorCode= " + errorCode);
        // loadCount persists on the owner across callbacks. With the check below, failures 1 to 50
        // retry, and the 51st returns early, skipping both loadAd and the superclass call.
        owner.loadCount++;
        if (owner.loadCount > 50) {
            Log.d("AD Control", owner.name + " -too many loads. Stop!");
            return;
        }
        owner.loadAd();
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        try {
            Log.d("AD Control", owner.name + " -  start load()");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            // Each id in the controller's testDeviceIds is added to the request before it is
            // built.
            for (String test_device : owner.controller.testDeviceIds)
                builder.addTestDevice(test_device);
            builder.a(true);
            com.google.android.gms.ads.AdRequest adRequest = builder.build();
            owner.interstitial.loadAd(adRequest);
        } catch (Throwable e) {
            Log.d("AD Control", owner.name + " - load Error");
        }
    }

    final AdUnit owner;
    final AdManager app;

    AdLoadListener(AdUnit owner, AdManager app) {
        this.owner = owner;
        this.app = app;
    }

}
