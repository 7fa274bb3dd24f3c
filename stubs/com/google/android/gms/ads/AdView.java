// Stand-in for the ad SDK's banner view: an empty view that remembers its setup and request.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    String adUnitId;
    AdSize adSize;
    AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads a banner; nothing is fetched, the request is only remembered. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
