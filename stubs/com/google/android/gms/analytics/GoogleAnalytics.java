// Stand-in for the analytics SDK's entry point: one instance, one tracker per tracking id.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class f {
    private static f instance;
    private final Map<String, n> trackers = new HashMap<>();

    public static synchronized f a(Context context) {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    /** Returns the tracker for a tracking id. */
    public synchronized n a(String trackingId) {
        n tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new n(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
