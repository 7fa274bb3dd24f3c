// Stand-in for the ad SDK's ad request: holds what the builder f gathered.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public class d_2 {
    public final boolean flag;
    public final List<String> testDevices;

    d_2(boolean flag, List<String> testDevices) {
        this.flag = flag;
        this.testDevices = Collections.unmodifiableList(testDevices);
    }
}
