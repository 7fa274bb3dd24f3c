// Stand-in for the ad SDK's ad request and its builder: the request holds what the builder gathered.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    public final boolean flag;
    public final List<String> testDevices;

    AdRequest(boolean flag, List<String> testDevices) {
        this.flag = flag;
        this.testDevices = Collections.unmodifiableList(testDevices);
    }

    public static class Builder {
        private boolean flag;
        private final List<String> testDevices = new ArrayList<>();

        /** Sets the request's flag, under the name the code calls. */
        public Builder a(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder addTestDevice(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(flag, new ArrayList<>(testDevices));
        }
    }
}
