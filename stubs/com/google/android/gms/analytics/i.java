// Stand-in for the analytics SDK's exception hit builder.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class i {
    private String description;
    private boolean fatal;

    /** Sets the description. */
    public i a(String description) {
        this.description = description;
        return this;
    }

    /** Sets whether the exception was fatal. */
    public i a(boolean fatal) {
        this.fatal = fatal;
        return this;
    }

    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("type", "exception");
        hit.put("description", description);
        hit.put("fatal", String.valueOf(fatal));
        return hit;
    }
}
