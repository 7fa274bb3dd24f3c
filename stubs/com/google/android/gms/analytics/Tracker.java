// Stand-in for the analytics SDK's tracker: keeps and logs every hit instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** Every hit sent, in order. */
    public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    final String trackingId;
    private volatile String screen;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        screen = screenName;
    }

    /** Sends a hit; screen views get the current screen name. */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        if ("screenview".equals(sent.get("type"))) {
            sent.put("screen", screen);
        }
        hits.add(sent);
        Log.i("Analytics", trackingId + " " + sent);
    }
}
