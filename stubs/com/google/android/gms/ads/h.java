// Stand-in for the ad SDK's banner view: an empty view that remembers its setup and request.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class h extends View {
    String adUnitId;
    g adSize;
    d_2 request;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    /** Loads a banner; nothing is fetched, the request is only remembered. */
    public void a(d_2 request) {
        this.request = request;
    }

    public void hide() {
        setVisibility(GONE);
    }
}
