package app.ads;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;

public class SoundDurationReader {
	
/** @return the duration in ms of a raw resource id, a path or a file, or 0 if it cannot be read */
public static long getSoundDuration(Context context,Object sourceRawResId)
{
    int duration = 0;
    AssetFileDescriptor afd;
    MediaPlayer mp = new MediaPlayer();
    try
    {
        // Only an exact Integer, String or File sets a data source. A null source makes getClass
        // throw, which is caught, so the result is 0.
        if(sourceRawResId.getClass()==Integer.class){
        	afd = context.getResources().openRawResourceFd((int)sourceRawResId);
        	mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        	// The descriptor can be closed as soon as setDataSource has returned.
        	afd.close();
        }else if(sourceRawResId.getClass()==String.class){
        	mp.setDataSource((String)sourceRawResId);
        }else if(sourceRawResId.getClass()==File.class){
        	mp.setDataSource(((File)sourceRawResId).getAbsolutePath());
        }
        mp.prepare();
        duration = mp.getDuration();
    }
    catch (Exception e)
    {
    	// unreadable source: duration stays 0
    }finally{
    	// The player is released on every path, including failures, so no call leaks it.
    	mp.release();
    }

    return duration;

}
}
