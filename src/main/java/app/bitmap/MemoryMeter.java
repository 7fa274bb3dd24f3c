package app.bitmap;

/**
 * Counts the bytes of the bitmaps handed to its BitmapMemory.
 */
public class MemoryMeter {
    final BitmapMemory memory;
    public long total;

    public MemoryMeter(BitmapMemory memory) {
        this.memory = memory;
    }

    public void add(long size) {
        total += size;
    }
}
