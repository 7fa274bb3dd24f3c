// Stand-in for the Chartboost SDK's load error kinds.
package com.chartboost.sdk.b;

public enum d {
    NO_AD_FOUND,
    NETWORK_FAILURE,
    INTERNAL
}
