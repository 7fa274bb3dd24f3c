// Stand-in (small working replacement) for Play services' SafeParcelReader: reads fields written by SafeParcelWriter.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.ArrayList;

public class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** A parcel that does not hold what its headers declare: the message names the parcel position. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    /** Returns the field's payload size, reading the following int for long-form headers. */
    public static int readSize(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == SafeParcelWriter.LONG_SIZE ? parcel.readInt() : size;
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        if (getFieldId(header) != SafeParcelWriter.OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x"
                    + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /** Checks the payload stayed within its recorded size and moves to the field's end. */
    private static void finishField(Parcel parcel, int fieldEnd) {
        // Play services' reader just moves to the field's end; this stub also throws when the read
        // went past the recorded size.
        if (parcel.dataPosition() > fieldEnd) {
            throw new ParseException("Field overran its size end=" + fieldEnd, parcel);
        }
        parcel.setDataPosition(fieldEnd);
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int fieldEnd = parcel.dataPosition() + size;
        String value = parcel.readString();
        finishField(parcel, fieldEnd);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int fieldEnd = parcel.dataPosition() + size;
        ArrayList<String> value = parcel.createStringArrayList();
        finishField(parcel, fieldEnd);
        return value;
    }
}
