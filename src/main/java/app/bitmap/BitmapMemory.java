/*
 * Tallies bitmap memory by passing byte sizes to a MemoryMeter; addBitmap takes row bytes times
 * height and ignores null.
 */
package app.bitmap;

import android.graphics.Bitmap;

/**
 * Memory for bitmaps.
 */
public class BitmapMemory {
    public MemoryMeter meter = new MemoryMeter(this);

    public void add(long size) {
        meter.add(size);
    }

    public void addBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            long len = bitmap.getRowBytes() * bitmap.getHeight();
            add(len);
        }
    }

}
