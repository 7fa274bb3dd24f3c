package app.ads;

import android.util.Log;

import com.chartboost.sdk.b.c;
import com.chartboost.sdk.b.d;

/**
 * Nearly every callback only logs. The interstitial load failure retries through owner.loadAd(),
 * and a closed interstitial loads the next one the same way.
 */
class ChartboostListener extends com.chartboost.sdk.v {
    final ChartboostAd owner;
    final AdManager app;

    ChartboostListener(ChartboostAd owner, AdManager app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public boolean a(String location) {
        // Null locations are logged as "null".
        Log.i(owner.name, "SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"));
        return true;
    }

    @Override
    public void a(String event, c error) {
        String eventString = event == null ? "null" : event;
        Log.i(owner.name, "DID FAILED TO RECORD CLICK " + eventString + ", error: " + error.name());
    }

    @Override
    public boolean b(String location) {
        Log.i(owner.name, "SHOULD DISPLAY INTERSTITIAL '" + (location != null ? location : "null"));
        return true;
    }

    @Override
    public void c(String location) {
        Log.i(owner.name, "DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
        // loadCount is not reset here, so the 50 limit counts every failure since construction.
        Log.d("AD Control", owner.name + " - loaded and ready");
    }

    @Override
    public void d(String location) {
        Log.i(owner.name, "DID DISMISS INTERSTITIAL: " + (location != null ? location : "null"));
    }

    @Override
    public void e(String location) {
        Log.i(owner.name, "DID CLOSE INTERSTITIAL: " + (location != null ? location : "null"));
        // The next ad is loaded as soon as this one is closed.
        owner.loadAd();
    }

    @Override
    public void f(String location) {
        Log.i(owner.name, "DID CLICK INTERSTITIAL: " + (location != null ? location : "null"));
    }


    @Override
    public void g(String location) {
        Log.i(owner.name, "DID DISPLAY INTERSTITIAL: " + (location != null ? location : "null"));
    }

    @Override
    public boolean h(String location) {
        Log.i(owner.name, "SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
        return true;
    }

    @Override
    public boolean i(String location) {
        Log.i(owner.name, "SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"));
        return true;
    }

    @Override
    public void j(String location) {
        Log.i(owner.name, "DID CACHE MORE APPS: " + (location != null ? location : "null"));
    }

    @Override
    public void k(String location) {
        Log.i(owner.name, "DID DISMISS MORE APPS " + (location != null ? location : "null"));
    }

    @Override
    public void l(String location) {
        Log.i(owner.name, "DID CLOSE MORE APPS: " + (location != null ? location : "null"));
    }

    @Override
    public void m(String location) {
        Log.i(owner.name, "DID CLICK MORE APPS: " + (location != null ? location : "null"));
    }

    @Override
    public void n(String location) {
        Log.i(owner.name, "DID DISPLAY MORE APPS: " + (location != null ? location : "null"));
    }

    @Override
    public boolean o(String location) {
        String eventString = location == null ? "null" : location;
        Log.i(owner.name, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", eventString));
        return true;
    }

    @Override
    public void p(String location) {
        String eventString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID CACHE REWARDED VIDEO: '%s'", eventString));
    }

    @Override
    public void q(String location) {
        String eventString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID DISMISS REWARDED VIDEO '%s'", eventString));
    }

    @Override
    public void r(String location) {
        String eventString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID CLOSE REWARDED VIDEO '%s'", eventString));
    }

    @Override
    public void s(String location) {
        String locationString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID CLICK REWARDED VIDEO '%s'", locationString));
    }

    @Override
    public void t(String location) {
        // String.format prints a null %s argument as "null", so this call needs no guard.
        Log.i(owner.name, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
    }

    @Override
    public void a(String location, int reward) {
        String locationString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", locationString, reward));
    }

    /**
     * a, b and c all take (String, d) and differ only by name. Only a retries, so keep each
     * override matched to its log text.
     */
    @Override
    public void b(String location, d error) {
        String locationString = location == null ? "null" : location;
        Log.i(owner.name, "DID FAIL TO LOAD MOREAPPS " + locationString + " Error: " + error.name());
    }

    @Override
    public void c(String location, d error) {
        String locationString = location == null ? "null" : location;
        Log.i(owner.name, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", locationString, error.name()));
    }

    @Override
    public void u(String location) {
        Log.i(owner.name, String.format("WILL DISPLAY VIDEO '%s", location));
    }

    @Override
    public void a(String location, d error) {
        Log.i(owner.name, "DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null") + " Error: " + error.name());
        Log.d("AD Control", owner.name + " - failed load()");
        // Shares the counter with every earlier failure. The 51st failure logs Stop and returns,
        // leaving the ad unloaded.
        owner.loadCount++;
        if (owner.loadCount > 50) {
            Log.d("AD Control", owner.name + " -too many loads. Stop!");
            return;
        }
        // The retry goes through loadAd, so it runs in the background like the first load.
        owner.loadAd();
    }
}
