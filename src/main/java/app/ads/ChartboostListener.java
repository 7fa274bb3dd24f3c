/*
 * Receives Chartboost SDK callbacks for one ChartboostAd. Every "should" method approves the SDK's
 * request or display by returning true. The "did" callbacks log the location under the owner's
 * name, with null written as "null". Only an interstitial close and an interstitial load failure
 * act, and both call owner.loadAd(). The failure path shares the owner's loadCount to stop after
 * 50 failures.
 */
package app.ads;

import android.util.Log;

import com.chartboost.sdk.Model.CBError.CBClickError;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

/**
 * Nearly every callback only logs. The interstitial load failure retries through owner.loadAd(),
 * and a closed interstitial loads the next one the same way.
 */
class ChartboostListener extends com.chartboost.sdk.ChartboostDelegate {
    /**
     * owner supplies the log tag (its name) and the retry counter used by the failure handler.
     */
    final ChartboostAd owner;
    final AdManager app;

    ChartboostListener(ChartboostAd owner, AdManager app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public boolean shouldRequestInterstitial(String location) {
        Log.i(owner.name, "SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"));
        // Returning true lets the SDK go ahead with caching for this location.
        return true;
    }

    @Override
    public void didFailToRecordClick(String event, CBClickError error) {
        String eventString = event == null ? "null" : event;
        // Only event is replaced by "null". error is dereferenced directly, so the SDK must pass
        // one.
        Log.i(owner.name, "DID FAILED TO RECORD CLICK " + eventString + ", error: " + error.name());
    }

    @Override
    public boolean shouldDisplayInterstitial(String location) {
        Log.i(owner.name, "SHOULD DISPLAY INTERSTITIAL '" + (location != null ? location : "null"));
        // Approving every display means show() is never vetoed by this delegate.
        return true;
    }

    @Override
    public void didCacheInterstitial(String location) {
        Log.i(owner.name, "DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
        // The second line uses the shared "AD Control" tag that the other ad classes use to log
        // load state.
        Log.d("AD Control", owner.name + " - loaded and ready");
    }

    @Override
    public void didDismissInterstitial(String location) {
        // Dismissal only logs. The next load is started from didCloseInterstitial.
        Log.i(owner.name, "DID DISMISS INTERSTITIAL: " + (location != null ? location : "null"));
    }

    @Override
    public void didCloseInterstitial(String location) {
        Log.i(owner.name, "DID CLOSE INTERSTITIAL: " + (location != null ? location : "null"));
        // The next ad is loaded as soon as this one is closed.
        owner.loadAd();
    }

    @Override
    public void didClickInterstitial(String location) {
        Log.i(owner.name, "DID CLICK INTERSTITIAL: " + (location != null ? location : "null"));
    }


    @Override
    public void didDisplayInterstitial(String location) {
        Log.i(owner.name, "DID DISPLAY INTERSTITIAL: " + (location != null ? location : "null"));
    }

    @Override
    public boolean shouldRequestMoreApps(String location) {
        Log.i(owner.name, "SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
        // More-apps requests and displays are all approved, though nothing in these classes asks
        // for more-apps content.
        return true;
    }

    @Override
    public boolean shouldDisplayMoreApps(String location) {
        Log.i(owner.name, "SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"));
        return true;
    }

    @Override
    public void didCacheMoreApps(String location) {
        Log.i(owner.name, "DID CACHE MORE APPS: " + (location != null ? location : "null"));
    }

    @Override
    public void didDismissMoreApps(String location) {
        Log.i(owner.name, "DID DISMISS MORE APPS " + (location != null ? location : "null"));
    }

    @Override
    public void didCloseMoreApps(String location) {
        Log.i(owner.name, "DID CLOSE MORE APPS: " + (location != null ? location : "null"));
    }

    @Override
    public void didClickMoreApps(String location) {
        Log.i(owner.name, "DID CLICK MORE APPS: " + (location != null ? location : "null"));
    }

    @Override
    public void didDisplayMoreApps(String location) {
        Log.i(owner.name, "DID DISPLAY MORE APPS: " + (location != null ? location : "null"));
    }

    @Override
    public boolean shouldDisplayRewardedVideo(String location) {
        String eventString = location == null ? "null" : location;
        Log.i(owner.name, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", eventString));
        // Rewarded-video callbacks only log, and no reward is granted or stored here.
        return true;
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        String eventString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID CACHE REWARDED VIDEO: '%s'", eventString));
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        String eventString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID DISMISS REWARDED VIDEO '%s'", eventString));
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        String eventString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID CLOSE REWARDED VIDEO '%s'", eventString));
    }

    @Override
    public void didClickRewardedVideo(String location) {
        String locationString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID CLICK REWARDED VIDEO '%s'", locationString));
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        // Unlike the others, location is passed unchecked. String.format's %s prints a null as
        // "null" anyway.
        Log.i(owner.name, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        String locationString = location == null ? "null" : location;
        // The reward amount is only logged, through %d.
        Log.i(owner.name, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", locationString, reward));
    }

    /**
     * The three load failures take the same arguments; only didFailToLoadInterstitial retries.
     */
    @Override
    public void didFailToLoadMoreApps(String location, CBImpressionError error) {
        String locationString = location == null ? "null" : location;
        Log.i(owner.name, "DID FAIL TO LOAD MOREAPPS " + locationString + " Error: " + error.name());
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
        String locationString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", locationString, error.name()));
    }

    @Override
    public void willDisplayVideo(String location) {
        Log.i(owner.name, String.format("WILL DISPLAY VIDEO '%s", location));
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBImpressionError error) {
        Log.i(owner.name, "DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null") + " Error: " + error.name());
        Log.d("AD Control", owner.name + " - failed load()");
        // Trace: on the 50th failure loadCount becomes 50, which is not above 50, so loadAd still
        // runs. On the 51st it becomes 51, the method returns, and retries end.
        owner.loadCount++;
        if (owner.loadCount > 50) {
            Log.d("AD Control", owner.name + " -too many loads. Stop!");
            return;
        }
        // Each retry queues another LoadAdTask at once, with no delay, so failures can chain
        // quickly up to the cap.
        owner.loadAd();
    }
}
