/*
 * Creates and decodes Android bitmaps and passes every bitmap it produces to one shared
 * BitmapMemory tracker. The two loaders share a two-level cache of soft references: the decoded
 * source sits under a key ending in "|" and each resized copy under a key that adds its width and
 * height, so a later call at a new size reuses the decoded source and skips decoding. When
 * decoding runs out of memory, the loaders retry with a growing sample size. All members are
 * static, and the methods that need the tracker or cache create them on first use, so no call
 * order is required.
 */
package app.bitmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapLoader {


    /**
     * Stays null until the first bitmap is created, decoded or passed to trackBitmap; each method
     * that uses it checks for null first and creates it if needed.
     */
    public static BitmapMemory tracker;

    // Keys: "<source>|" for the decoded original, "<source>|<width>|<height>" for the scaled copy
    private static HashMap cache;


    /**
     * Returns null instead of throwing: a zero width or height is only logged, and anything
     * Bitmap.createBitmap throws, such as OutOfMemoryError or IllegalArgumentException for a
     * negative size, is caught as Throwable.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {

        Bitmap bitmap = null;
        try {

            if(width!=0&&height!=0)
            {
                bitmap = Bitmap.createBitmap(width, height, config);
                if (tracker == null) {
                    tracker = new BitmapMemory();
                }

                // Only a bitmap that was actually created reaches the tracker, since a failing
                // createBitmap jumps to the catch first.
                tracker.addBitmap(bitmap);
            }else {
                Log.e("UM", "width:" + width + "  height:" + height);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bitmap;

    }


    /**
     * Caches work at two levels: the full decode under "id|" and each scaled copy under "id|w|h".
     * Returns null on a zero target size, on data the decoder cannot read, after the sample-size
     * retries run out, or on an Exception.
     */
    public static Bitmap loadResourceBitmap(Context context,int resourceID,int targetWidth,int targetHeight,int step)
    {

        Bitmap bitmap = null;
        // Sample size for the decode loop; it starts at full resolution and grows only after an
        // OutOfMemoryError.
        int scale =1;

        try {
           if(targetWidth!=0&&targetHeight!=0)
           {

               if(cache==null)
               {
                   cache=new HashMap();
               }

               // The map is raw, so this cast is unchecked; a soft reference may already have been
               // cleared by the garbage collector, which get() reports as null. Example: resource
               // 42 at 200x100 is looked up as "42|200|100".
               SoftReference<Bitmap> btempReference=(SoftReference<Bitmap>) cache.get(resourceID+"|"+targetWidth+"|"+targetHeight);


               if(btempReference!=null)
               {
                   bitmap=btempReference.get();
               }

               // A cleared reference and a bitmap recycled elsewhere are both treated as misses.
               if(bitmap==null||bitmap.isRecycled())
               {


                   if(tracker==null)
                   {
                       tracker=new BitmapMemory();

                   }


                   // Second level: the decoded source, whatever its size, can be rescaled to a new
                   // target without reading the resource again.
                   SoftReference<Bitmap> temp2Reference=(SoftReference<Bitmap>) cache.get(resourceID+"|");

                   Bitmap result=null;

                   if(temp2Reference!=null)
                   {
                       result=temp2Reference.get();
                   }


                   // On out-of-memory, retry with a larger sample size
                   while (result==null||result.isRecycled())
                   {
                       // Checked before each attempt, so scales 1 through 99 are tried, at most 99
                       // decodes, before giving up.
                       if(scale==100)
                       {

                           Log.e("UM","preResult==null");
                           return null;
                       }

                       try {
                           BitmapFactory.Options options=new BitmapFactory.Options();

                           // A sample size of 2 keeps every second pixel in each direction, so a
                           // 2000x1000 source decodes to about 1000x500, a quarter of the memory.
                           options.inSampleSize = scale;
                           options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                           result = BitmapFactory.decodeResource(
                                   context.getResources(), resourceID,options);

                           // A null decode means the data could not be read, which a larger sample
                           // size will not cure, so the method returns at once instead of
                           // retrying.
                           if(result!=null)
                           {
                               tracker.addBitmap(result);
                               cache.put(resourceID+"|", new SoftReference<Bitmap>(result));

                           }
                           else
                               return null;


                       } catch (OutOfMemoryError e) {
                           // Only OutOfMemoryError advances the scale; the loop then checks result
                           // again, which is still null.
                           scale++;
                       }

                   }


                   // Stretches to exactly the target size with filtering, so the aspect ratio is
                   // not kept: a 1000x500 source asked for at 300x300 comes out squashed
                   // horizontally.
                   bitmap = Bitmap.createScaledBitmap(result,targetWidth,targetHeight,true);


                   tracker.addBitmap(bitmap);

                    // The next call with the same id and size returns this bitmap directly for as
                    // long as the soft reference survives.
                    cache.put(resourceID+"|"+targetWidth+"|"+targetHeight, new SoftReference<Bitmap>(bitmap));


               }

           }else {
               Log.e("UM","width:"+targetWidth+"  height:"+targetHeight);
           }


        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return bitmap;

    }


    /**
     * Uses the same two-level cache and sample-size retry as loadResourceBitmap, but reads the
     * named file and keys entries by file name. Because it catches Throwable, a missing file or
     * running out of memory while scaling also ends in a null return.
     */
    public static Bitmap loadFileBitmap(Context context,String fileName,int targetWidth,int targetHeight)
    {

        Bitmap bitmap = null;
        int scale =1;

        try {
            if(targetWidth!=0&&targetHeight!=0)
            {

                if(cache==null)
                {
                    cache=new HashMap();
                }

                SoftReference<Bitmap> btempReference=(SoftReference<Bitmap>) cache.get(fileName+"|"+targetWidth+"|"+targetHeight);


                if(btempReference!=null)
                {
                    bitmap=btempReference.get();
                }

                if(bitmap==null||bitmap.isRecycled())
                {


                    if(tracker==null)
                    {
                        tracker=new BitmapMemory();

                    }


                    SoftReference<Bitmap> temp2Reference=(SoftReference<Bitmap>) cache.get(fileName+"|");

                    Bitmap result=null;

                    if(temp2Reference!=null)
                    {
                        result=temp2Reference.get();
                    }
                    PackageManager m = context.getPackageManager();
                    String s = context.getPackageName();
                    try {
                        PackageInfo p = m.getPackageInfo(s, 0);
                        s = p.applicationInfo.dataDir;
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.w("yourtag", "Error Package name not found ", e);
                    }

                    // fileName is resolved relative to the app's private files directory, so
                    // "pics/a.png" becomes the file pics/a.png under getFilesDir().
                    File file = new File(context.getFilesDir() + "/" +fileName);

                    // On out-of-memory, retry with a larger sample size
                    while (result==null||result.isRecycled())
                    {
                        if(scale==100)
                        {

                            Log.e("UM","preResult==null");
                            return null;
                        }

                        try {
                            BitmapFactory.Options options=new BitmapFactory.Options();

                            options.inSampleSize = scale;
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            // try-with-resources closes the stream after every attempt, so each
                            // retry opens the file again and reads it from the start.
                            try (FileInputStream input = new FileInputStream(file)) {
                                result=BitmapFactory.decodeStream(input, null, options);
                            }
                            if(result!=null)
                            {
                                tracker.addBitmap(result);
                                cache.put(fileName+"|", new SoftReference<Bitmap>(result));

                            }

                            // As with resources, an unreadable file ends the call at once rather
                            // than retrying with a larger sample size.
                            if(result==null)
                            {

                                return null;
                            }


                        } catch (OutOfMemoryError e) {
                            scale++;

                        }

                    }


                    bitmap = Bitmap.createScaledBitmap(result,targetWidth,targetHeight,true);


                    tracker.addBitmap(bitmap);

                    cache.put(fileName+"|"+targetWidth+"|"+targetHeight, new SoftReference<Bitmap>(bitmap));


                }

            }else {
                Log.e("UM","width:"+targetWidth+"  height:"+targetHeight);
            }



        } catch (Throwable e)
        {
            e.printStackTrace();
        }


        return bitmap;

    }


    /**
     * NewApi is suppressed because Display.getSize exists only from API 13, and the runtime
     * version check below guards that call.
     */
    @SuppressLint("NewApi")
    public static Point getScreenSize(Activity activity)
    {

        Point point=new Point();
        WindowManager wm = activity.getWindowManager();

        if(Build.VERSION.SDK_INT>=13)
        {
            Display display = wm.getDefaultDisplay();
            display.getSize(point);
        }else {
            // Releases before API 13 fall back to the older getWidth and getHeight calls.
            Display display = wm.getDefaultDisplay();
            point=new Point(display.getWidth(),display.getHeight());
        }

        return point;
    }


    /**
     * Lets callers register a bitmap they made themselves with the same tracker used for loaded
     * bitmaps, creating the tracker on first use.
     */
    public static void trackBitmap(Bitmap bitmap)
    {
        if(tracker==null)
        {
            tracker=new BitmapMemory();

        }

        tracker.addBitmap(bitmap);
    }


}
