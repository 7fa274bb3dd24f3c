/*
 * Adapts the Chartboost SDK to BaseAd. The constructor registers the instance under key 3 and
 * builds its delegate. onCreate starts the SDK and begins caching. Each activity lifecycle call is
 * forwarded to the SDK with AdHelper's activity. loadAd queues LoadAdTask in the background, and
 * ChartboostListener calls it again after a close or a failed load.
 */
package app.ads;

import android.util.Log;

/**
 * Registers itself under key 3 in AdManager.ads. Loading, isReady and show all use the one
 * location "Game Over", so a change must be made in every place.
 */
public class ChartboostAd extends BaseAd {

    String appId;
    String appSignature;
    com.chartboost.sdk.ChartboostDelegate listener;
    final AdManager app;

    public ChartboostAd(AdManager app, String appId, String appSignature){
        super(app);
        this.app = app;
        this.appId = appId;
        this.appSignature = appSignature;
        // Registration happens in the constructor, so the map holds this ad before onCreate has
        // started the SDK.
        AdManager.ads.put(3, this);
        this.name = "CHARTBOOST";
        // The delegate must already exist here, because onCreate hands it to the SDK.
        listener = new ChartboostListener(this, app);
    }

    final void loadAd() {
        AdHelper.runInBackground(new LoadAdTask(this));
    }

    @Override
    public boolean isReady() {
        return com.chartboost.sdk.Chartboost.hasInterstitial("Game Over");
    }

    @Override
    public boolean show() {
        boolean result;
        // show never starts a load itself. When nothing is cached it just returns false.
        if (isReady()) {
            com.chartboost.sdk.Chartboost.showInterstitial("Game Over");
            result = true;
        } else {
            Log.d("AD Control", name + " - not ready! cant show");
            result = false;
        }
        return result;
    }

    @Override
    public void onCreate() {
        Log.d("AD Control", name + " - start initialize()");
        try {
            com.chartboost.sdk.Chartboost.startWithAppId(AdHelper.getActivity(), appId, appSignature);
            com.chartboost.sdk.Chartboost.setDelegate(listener);
            com.chartboost.sdk.Chartboost.onCreate(AdHelper.getActivity());
            Log.d("AD Control", name + " end initialize()");
        } catch (Exception | Error e) {
            AdHelper.getAnalytics().reportException(e);
            Log.d("AD Control", name + " - initialize Error");
        }
        loadAd();
    }

    @Override
    public void onStart() {
        com.chartboost.sdk.Chartboost.onStart(AdHelper.getActivity());
    }

    @Override
    public void onResume() {
        com.chartboost.sdk.Chartboost.onResume(AdHelper.getActivity());
    }

    @Override
    public void onPause() {
        com.chartboost.sdk.Chartboost.onPause(AdHelper.getActivity());
    }

    @Override
    public void onStop() {
        com.chartboost.sdk.Chartboost.onStop(AdHelper.getActivity());
    }

    @Override
    public void onDestroy() {
        com.chartboost.sdk.Chartboost.onDestroy(AdHelper.getActivity());
    }

    @Override
    public boolean isAvailable() {
        return com.chartboost.sdk.Chartboost.isSdkStarted();
    }
}
