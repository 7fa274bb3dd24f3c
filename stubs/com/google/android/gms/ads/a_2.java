// Stand-in for the ad SDK's ad listener base class: every callback is a no-op.
package com.google.android.gms.ads;

public class a_2 {

    /** Ad loaded. */
    public void a() {
    }

    /** Ad failed to load. */
    public void a(int errorCode) {
    }

    /** Ad closed. */
    public void b() {
    }
}
