// Stand-in for the analytics SDK's hit builders: event, screen-view and exception hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {
        private String category;
        private String action;

        public EventBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public EventBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            // The real builders key fields by Measurement Protocol parameters such as "&t"; this
            // stub uses plain keys like "type" and "action", which the tests read.
            hit.put("type", "event");
            hit.put("category", category);
            hit.put("action", action);
            return hit;
        }
    }

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("type", "screenview");
            return hit;
        }
    }

    public static class ExceptionBuilder {
        private String description;
        private boolean fatal;

        public ExceptionBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ExceptionBuilder setFatal(boolean fatal) {
            this.fatal = fatal;
            return this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("type", "exception");
            hit.put("description", description);
            hit.put("fatal", String.valueOf(fatal));
            return hit;
        }
    }
}
