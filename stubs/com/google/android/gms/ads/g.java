// Stand-in for the ad SDK's ad size.
package com.google.android.gms.ads;

public class g {
    /** Standard banner. */
    public static final g e = new g(320, 50);

    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
