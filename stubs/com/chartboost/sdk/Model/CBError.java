// Stand-in for the Chartboost SDK's error kinds: click errors and load (impression) errors.
package com.chartboost.sdk.Model;

public class CBError {

    public enum CBClickError {
        INVALID_URL,
        NO_HANDLER,
        INTERNAL
    }

    public enum CBImpressionError {
        NO_AD_FOUND,
        NETWORK_FAILURE,
        INTERNAL
    }
}
