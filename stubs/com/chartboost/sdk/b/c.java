// Stand-in for the Chartboost SDK's click error kinds.
package com.chartboost.sdk.b;

public enum c {
    INVALID_URL,
    NO_HANDLER,
    INTERNAL
}
