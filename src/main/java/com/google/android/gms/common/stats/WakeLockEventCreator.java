/*
 * Writes and reads WakeLockEvent objects in the SafeParcel tagged-field format. writeToParcel
 * emits each value under a numeric field id inside one object header. createEvent reads the
 * headers back in any order and dispatches on the field id. The two methods must agree on ids, so
 * a value written under id 11 has to be read under id 11; ids 3, 7 and 9 appear in neither. The
 * Parcelable.Creator methods only delegate to the typed createEvent and newEventArray.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class WakeLockEventCreator implements Parcelable.Creator {
    static void writeToParcel(WakeLockEvent wakeLockEvent, Parcel parcel, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader later uses to record the
        // object's length, so every field write must sit between those two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, wakeLockEvent.versionCode);
        SafeParcelWriter.writeLong(parcel, 2, wakeLockEvent.getTimeMillis());
        // With false as the last argument, a null string or list writes no field at all, so
        // createEvent keeps its null default for that id.
        SafeParcelWriter.writeString(parcel, 4, wakeLockEvent.getWakeLockName(), false);
        SafeParcelWriter.writeInt(parcel, 5, wakeLockEvent.getWakeLockType());
        SafeParcelWriter.writeStringList(parcel, 6, wakeLockEvent.getCallingPackages(), false);
        SafeParcelWriter.writeLong(parcel, 8, wakeLockEvent.getElapsedRealtime());
        SafeParcelWriter.writeString(parcel, 10, wakeLockEvent.getSecondaryWakeLockName(), false);
        SafeParcelWriter.writeInt(parcel, 11, wakeLockEvent.getEventType());
        SafeParcelWriter.writeString(parcel, 12, wakeLockEvent.getEventKey(), false);
        SafeParcelWriter.writeString(parcel, 13, wakeLockEvent.getHostPackage(), false);
        SafeParcelWriter.writeInt(parcel, 14, wakeLockEvent.getDeviceState());
        SafeParcelWriter.writeFloat(parcel, 15, wakeLockEvent.getBeginPowerPercentage());
        SafeParcelWriter.writeLong(parcel, 16, wakeLockEvent.getTimeout());
        SafeParcelWriter.writeString(parcel, 17, wakeLockEvent.getCodePackage(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Reads fields until the end offset taken from the object header. Fields may arrive in any
     * order, and any that are absent keep the defaults declared below (0, 0.0f or null).
     */
    public WakeLockEvent createEvent(Parcel parcel) {
        float floatField15 = 0.0f;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intField1 = 0;
        long longField2 = 0;
        int intField11 = 0;
        String stringField4 = null;
        int intField5 = 0;
        ArrayList listField6 = null;
        String stringField12 = null;
        long longField8 = 0;
        int intField14 = 0;
        String stringField10 = null;
        String stringField13 = null;
        long longField16 = 0;
        String stringField17 = null;
        // Each pass consumes one field header plus its payload, so the position always moves
        // toward end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    longField2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    listField6 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    longField8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    intField11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    stringField13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    intField14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    floatField15 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    longField16 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    stringField17 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids not listed above are skipped using the length in their header, so the
                    // next readHeader starts at a field boundary.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Landing exactly on end means the consumed bytes match the declared size; running past it
        // throws ParseException instead.
        if (parcel.dataPosition() == end) {
            // Arguments follow the WakeLockEvent constructor order, not the id order: the event
            // type read under id 11 is the third argument, before the name under id 4.
            return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, listField6,
                    stringField12, longField8, intField14, stringField10, stringField13, floatField15,
                    longField16, stringField17);
        }
        throw new SafeParcelReader.ParseException(new StringBuilder(37)
                .append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public WakeLockEvent[] newEventArray(int size) {
        return new WakeLockEvent[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createEvent(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newEventArray(size);
    }
}
