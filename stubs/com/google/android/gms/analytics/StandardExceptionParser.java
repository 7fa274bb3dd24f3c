// Stand-in for the analytics SDK's exception parser: describes a throwable in one line.
package com.google.android.gms.analytics;

import android.content.Context;

public class m {

    public m(Context context, Object extra) {
    }

    /** Returns the thread name, then the throwable's class and message. */
    public String a(String threadName, Throwable t) {
        return threadName + ": " + t;
    }
}
