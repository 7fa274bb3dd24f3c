// Stand-in for the analytics SDK's exception parser: describes a throwable in one line.
package com.google.android.gms.analytics;

import android.content.Context;

public class StandardExceptionParser {

    public StandardExceptionParser(Context context, Object extra) {
    }

    /** Returns the thread name, then the throwable's class and message. */
    public String getDescription(String threadName, Throwable t) {
        return threadName + ": " + t;
    }
}
