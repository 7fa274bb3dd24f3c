// Stand-in (small working replacement) for Play services' SafeParcelWriter: writes id/size-tagged fields.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.List;

/**
 * Field header: low 16 bits the field id, high 16 bits the payload size. Size LONG_SIZE means the
 * size follows as an int (used for variable-length fields and the object header).
 */
public class SafeParcelWriter {
    static final int OBJECT_HEADER = 0x4F45;
    static final int LONG_SIZE = 0xFFFF;

    private SafeParcelWriter() {
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /** Writes a long-form header and returns the position of its size int, to be filled in later. */
    private static int beginVariableData(Parcel parcel, int id) {
        writeHeader(parcel, id, LONG_SIZE);
        parcel.writeInt(0);
        return parcel.dataPosition() - 4;
    }

    private static void finishVariableData(Parcel parcel, int sizePosition) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(end - sizePosition - 4);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableData(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int sizePosition) {
        finishVariableData(parcel, sizePosition);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    /** A null value is written as an empty field if writeNull is set, else left out. */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int sizePosition = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, sizePosition);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int sizePosition = beginVariableData(parcel, id);
        parcel.writeStringList(value);
        finishVariableData(parcel, sizePosition);
    }
}
