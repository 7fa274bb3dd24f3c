/*
 * Checks that parcelling a WakeLockEvent works both ways. An event written and read back keeps the
 * value of every getter. A parcel whose object size has been shrunk makes the reader throw
 * ParseException.
 */
package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WakeLockEventParcelTest {
    /**
     * Every field gets a distinct value, so a value read back into the wrong field fails an
     * assertion.
     */
    private static WakeLockEvent event() {
        return new WakeLockEvent(1, 2L, 11, "four", 5, Arrays.asList("six", "seven"), "twelve", 8L, 14,
                "ten", "thirteen", 15.5f, 16L, "seventeen");
    }

    @Test
    public void roundTripKeepsEveryField() {
        Parcel parcel = Parcel.obtain();
        WakeLockEventCreator.writeToParcel(event(), parcel, 0);
        // Rewinds so the reader starts at the object header.
        parcel.setDataPosition(0);
        WakeLockEvent read = new WakeLockEventCreator().createEvent(parcel);
        // A second event built the same way serves as the expected values.
        WakeLockEvent in = event();
        assertEquals(in.versionCode, read.versionCode);
        assertEquals(in.getTimeMillis(), read.getTimeMillis());
        assertEquals(in.getEventType(), read.getEventType());
        assertEquals(in.getWakeLockName(), read.getWakeLockName());
        assertEquals(in.getSecondaryWakeLockName(), read.getSecondaryWakeLockName());
        assertEquals(in.getCodePackage(), read.getCodePackage());
        assertEquals(in.getWakeLockType(), read.getWakeLockType());
        assertEquals(in.getCallingPackages(), read.getCallingPackages());
        assertEquals(in.getEventKey(), read.getEventKey());
        assertEquals(in.getElapsedRealtime(), read.getElapsedRealtime());
        assertEquals(in.getDeviceState(), read.getDeviceState());
        assertEquals(in.getHostPackage(), read.getHostPackage());
        assertEquals(in.getBeginPowerPercentage(), read.getBeginPowerPercentage(), 0f);
        assertEquals(in.getTimeout(), read.getTimeout());
        // Returns the parcel to its pool.
        parcel.recycle();
    }

    @Test(expected = SafeParcelReader.ParseException.class)
    public void fieldOverrunningObjectSizeIsRefused() {
        Parcel parcel = Parcel.obtain();
        WakeLockEventCreator.writeToParcel(event(), parcel, 0);
        // The object's size int follows its 4-byte header; shrinking it ends the object inside the last field.
        parcel.setDataPosition(4);
        // Reads the size as written, so the new value is relative to it.
        int size = parcel.readInt();
        // readInt moved past the size, so the test rewinds before overwriting it.
        parcel.setDataPosition(4);
        // Overwrites in place: the field bytes stay as they were, and only the declared end moves.
        parcel.writeInt(size - 4);
        // Reading starts from the header again, as in the round trip.
        parcel.setDataPosition(0);
        new WakeLockEventCreator().createEvent(parcel);
    }
}
