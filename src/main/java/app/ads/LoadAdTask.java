/*
 * Asks the Chartboost SDK to cache an interstitial for the "Game Over" location. ChartboostAd runs
 * it through AdHelper.runInBackground.
 */
package app.ads;

import android.util.Log;

class LoadAdTask implements Runnable {

    final ChartboostAd ad;

    LoadAdTask(ChartboostAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        Log.d("AD Control", ad.name + " -  start load()");
        com.chartboost.sdk.Chartboost.cacheInterstitial("Game Over");
    }
}
