// Stand-in for the analytics SDK's event hit builder.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class h {
    private String category;
    private String action;

    /** Sets the category. */
    public h a(String category) {
        this.category = category;
        return this;
    }

    /** Sets the action. */
    public h b(String action) {
        this.action = action;
        return this;
    }

    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("type", "event");
        hit.put("category", category);
        hit.put("action", action);
        return hit;
    }
}
