// Stand-in for the ad SDK's request builder: gathers a flag and test devices into a d_2.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class f {
    private boolean flag;
    private final List<String> testDevices = new ArrayList<>();

    public f a(boolean flag) {
        this.flag = flag;
        return this;
    }

    /** Adds a test device. */
    public f b(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }

    /** Builds the request. */
    public d_2 a() {
        return new d_2(flag, new ArrayList<>(testDevices));
    }
}
