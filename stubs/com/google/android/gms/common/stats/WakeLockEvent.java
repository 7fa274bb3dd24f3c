// Stand-in (small working replacement) for Play services' WakeLockEvent: holds the fields that WakeLockEventCreator parcels.
package com.google.android.gms.common.stats;

import java.util.List;

/**
 * Holds one wake-lock event whose values are all set once by the constructor and read back through
 * getters. Only versionCode is public and can be changed later, and it has no getter. The
 * calling-package list is stored as passed, not copied.
 */
public class WakeLockEvent {
    public int versionCode;
    private final long timeMillis;
    private final int eventType;
    private final String wakeLockName;
    private final int wakeLockType;
    private final List<String> callingPackages;
    private final String eventKey;
    private final long elapsedRealtime;
    private final int deviceState;
    private final String secondaryWakeLockName;
    private final String hostPackage;
    private final float beginPowerPercentage;
    private final long timeout;
    private final String codePackage;

    /** Arguments by field id: 1, 2, 11, 4, 5, 6, 12, 8, 14, 10, 13, 15, 16, 17. */
    public WakeLockEvent(int versionCode, long timeMillis, int eventType, String wakeLockName, int wakeLockType,
            List<String> callingPackages, String eventKey, long elapsedRealtime, int deviceState,
            String secondaryWakeLockName, String hostPackage, float beginPowerPercentage, long timeout,
            String codePackage) {
        this.versionCode = versionCode;
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.wakeLockName = wakeLockName;
        this.wakeLockType = wakeLockType;
        this.callingPackages = callingPackages;
        this.eventKey = eventKey;
        this.elapsedRealtime = elapsedRealtime;
        this.deviceState = deviceState;
        this.secondaryWakeLockName = secondaryWakeLockName;
        this.hostPackage = hostPackage;
        this.beginPowerPercentage = beginPowerPercentage;
        this.timeout = timeout;
        this.codePackage = codePackage;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getEventType() {
        return eventType;
    }

    public String getWakeLockName() {
        return wakeLockName;
    }

    public String getSecondaryWakeLockName() {
        return secondaryWakeLockName;
    }

    public String getCodePackage() {
        return codePackage;
    }

    public int getWakeLockType() {
        return wakeLockType;
    }

    public List<String> getCallingPackages() {
        return callingPackages;
    }

    public String getEventKey() {
        return eventKey;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public String getHostPackage() {
        return hostPackage;
    }

    public float getBeginPowerPercentage() {
        return beginPowerPercentage;
    }

    public long getTimeout() {
        return timeout;
    }
}
