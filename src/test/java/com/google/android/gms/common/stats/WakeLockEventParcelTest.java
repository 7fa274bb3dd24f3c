package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WakeLockEventParcelTest {
    private static WakeLockEvent event() {
        return new WakeLockEvent(1, 2L, 11, "four", 5, Arrays.asList("six", "seven"), "twelve", 8L, 14,
                "ten", "thirteen", 15.5f, 16L, "seventeen");
    }

    @Test
    public void roundTripKeepsEveryField() {
        Parcel parcel = Parcel.obtain();
        i.a(event(), parcel, 0);
        parcel.setDataPosition(0);
        WakeLockEvent read = new i().a(parcel);
        WakeLockEvent in = event();
        assertEquals(in.a, read.a);
        assertEquals(in.a(), read.a());
        assertEquals(in.b(), read.b());
        assertEquals(in.c(), read.c());
        assertEquals(in.d(), read.d());
        assertEquals(in.e(), read.e());
        assertEquals(in.f(), read.f());
        assertEquals(in.g(), read.g());
        assertEquals(in.h(), read.h());
        assertEquals(in.j(), read.j());
        assertEquals(in.k(), read.k());
        assertEquals(in.m(), read.m());
        assertEquals(in.n(), read.n(), 0f);
        assertEquals(in.o(), read.o());
        parcel.recycle();
    }

    @Test(expected = b.class)
    public void fieldOverrunningObjectSizeIsRefused() {
        Parcel parcel = Parcel.obtain();
        i.a(event(), parcel, 0);
        // The object's size int follows its 4-byte header; shrinking it ends the object inside the last field.
        parcel.setDataPosition(4);
        int size = parcel.readInt();
        parcel.setDataPosition(4);
        parcel.writeInt(size - 4);
        parcel.setDataPosition(0);
        new i().a(parcel);
    }
}
