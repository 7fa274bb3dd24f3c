/*
 * Holds the sound settings and the SoundPoolWrapper in static fields, so all instances share them,
 * and keeps the two volumes in the "settings" preferences. loadSound returns the wrapper's index,
 * which playSound takes back. SoundItem multiplies the static volume into the stream volume on
 * each play. The constructor needs AdHelper.getActivity() to return an activity.
 */
package app.ads;

import app.bitmap.Prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {

  /**
   * Static and read by SoundItem at play time, so setVolume on any instance affects every sound
   * played afterwards.
   */
  static float volume;
  
  public  static int defaultSoundId = -1;
  public static int lastStreamId = -1;
  public static int pendingSoundId = -1;
   static List playingSounds = new ArrayList();
  public static int maxStreamsLegacy=2;//max stream count below api 14
  public static int maxStreams=5;//max stream count from api 14
  private MediaPlayer musicPlayer;
  private float musicVolume;
  static SoundPoolWrapper soundPool; 
  
  /**
   * maxStreamsLegacy and maxStreams are read only on this first call; changing them later does not
   * resize the pool.
   */
  static SoundPoolWrapper getSoundPool(){
	  if(soundPool==null){
		  soundPool=new SoundPoolWrapper(maxStreamsLegacy, maxStreams);
	  }
	  return  soundPool;
  }
  
  public static int loadSound(int soundRawId){
	 // Duration 0 makes the wrapper measure the sound, and it falls back to 1000 ms when it
	 // cannot.
	 return  getSoundPool().load(soundRawId,1,0);
  }
  
  public SoundManager() {
	SharedPreferences p=AdHelper.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
	// No stored volume means a first start. The setters write 1.0 and 0.2 so the reads below find
	// values; musicPlayer is still null, so the setters only store.
	if(!p.contains("volume")){
		//first start
		setVolume(1.0f);//to write to Prefs; 
		setMusicVolume(0.2f);//to write to Prefs; 
	}
    volume = Prefs.getFloat("volume",AdHelper.getActivity());
    musicVolume = Prefs.getFloat("musicVolume",AdHelper.getActivity());
  }



  public void setVolume(float volume) {
	this.volume = volume;
	Prefs.putFloat("volume", AdHelper.getActivity(), volume);
	if (musicPlayer != null) {
		// Music plays at master times music volume, e.g. 0.8 x 0.2 = 0.16.
		musicPlayer.setVolume(this.volume * musicVolume, this.volume * musicVolume);
	}
  }

  
  public void playSound(int soundId) {
	  playSoundAtVolume(soundId, 1);
  }




  public void playSoundAtVolume(int soundId, float volume) {
	  try{
		// Uses the field, which only getSoundPool sets, so a sound must be loaded first; before
		// that the call throws and is only logged.
		soundPool.play(soundId,volume);
	  }catch (Throwable e) {
		  e.printStackTrace();
		  Log.e("ERROR", "cant play sound "+soundId);
	}
  }

  public void stopMusic() {
	if (musicPlayer != null) {
	    musicPlayer.stop();
	    musicPlayer.release();
	    // Cleared so that the volume setters skip the released player.
	    musicPlayer = null;
	}
  }

  public void setMusicVolume(float musicVolume) {
	this.musicVolume = musicVolume;
	Prefs.putFloat("musicVolume", AdHelper.getActivity(), musicVolume);
	if (musicPlayer != null) {
	    musicPlayer.setVolume(volume * this.musicVolume, volume * this.musicVolume);
	}
  }
  
  public float getVolume() {
	return volume;
  }

  /**
   * Pauses every sound that is playing.
   */
  public void pauseAll() {
	  // Only SoundPool streams are paused, not musicPlayer, and nothing happens before a pool
	  // exists.
	  if (soundPool != null)
		  soundPool.getSoundPool().autoPause();
  }
}
