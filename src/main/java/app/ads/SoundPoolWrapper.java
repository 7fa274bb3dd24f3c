package app.ads;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoundPoolWrapper {

	private SoundPool soundPool;
	private final ArrayList loadedSounds = new ArrayList();
	private final CopyOnWriteArrayList activeStreams = new CopyOnWriteArrayList();
	private int maxStreams; 
	

	/**
	 * create the SoundPool
	 * 
	 * @param maxStreams
	 *          max concurrent sounds/streams
	 * @param maxStreamsLegacy
	 *          max concurrent sounds/streams for API <14
	 */
	public SoundPoolWrapper(int maxStreamsLegacy, int maxStreams) {
		if (soundPool == null) {
			if (Build.VERSION.SDK_INT < 14) {
				this.maxStreams = maxStreamsLegacy;
			} else {
				this.maxStreams = maxStreams;
			}
			if (Build.VERSION.SDK_INT < 21) {
				createLegacySoundPool();
			} else {
				createModernSoundPool();
			}
		}
	}

	/**
	 * SoundPool.Builder and AudioAttributes exist from API 21. The constructor calls this method
	 * only there.
	 */
	@SuppressLint("NewApi")
	private void createModernSoundPool() {
		AudioAttributes audioAttrib = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build();
		
		soundPool = new SoundPool.Builder()
		            .setAudioAttributes(audioAttrib)
		            .setMaxStreams(maxStreams).build();
	}

	private void createLegacySoundPool() {
		// Before API 21 the stream type is given directly. A srcQuality of 0 is the default.
		soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
	}

	// stops and drops the streams whose sound duration has passed
  private void cleanupFinishedStreams(){
  	// The loop runs backwards so removals do not shift entries still to be visited.
  	for (int i = activeStreams.size()-1; i >= 0 ; i--) {
  		SoundItem si=(SoundItem)activeStreams.get(i);
			if (System.currentTimeMillis()-si.startTime > si.duration) {
				si.stop();
				activeStreams.remove(si);
			}
		}
  }
  
	/**
	 * Loads the given resource into the SoundPool.
	 * @return the index for a later call to play the sound; this is not a SoundPool-load Id
	 */
	public int load(int resId, int priority,int duration) {
		// SoundPool loads asynchronously, so a play right after loading may be silent.
		int soundId = getSoundPool().load(AdHelper.getActivity(), resId, 0);
		if (duration <= 0) {
			duration = (int) SoundDurationReader.getSoundDuration(AdHelper.getActivity(), resId);
		}
		// When the length cannot be read, 1000 ms is used so the stream still leaves the active
		// list.
		if (duration <= 0) {
			duration = 1000;
		}
		Log.d("load sound", "duration=" + duration);

		SoundItem item = new SoundItem(soundId, priority, duration);
		loadedSounds.add(item);
		// Each call adds a new item, so loading the same resource twice yields two indexes. The
		// result equals size minus one.
		return loadedSounds.indexOf(item); 
	}

	SoundPool getSoundPool() {
		return soundPool;
	}

	public void play(int soundIndex, float volume) {
		cleanupFinishedStreams();
		
		SoundItem item = (SoundItem) loadedSounds.get(soundIndex);
		// At the limit, the lowest-priority active item is evicted only if it is strictly lower
		// than the new one. On a tie the earliest in the list is the candidate. For example, with
		// a limit of 2, active priorities 1 and 1, and a new priority of 1, the new sound is
		// skipped.
		if(activeStreams.size()>=maxStreams){//no more streams!
			
			SoundItem leastImportant=(SoundItem) activeStreams.get(0);
			for (int i = 1; i < activeStreams.size(); i++) {
				if(((SoundItem)activeStreams.get(i)).priority<leastImportant.priority){
					leastImportant=(SoundItem)activeStreams.get(i);
				}
			}
			//nothing less important playing: skip this sound
			if(leastImportant.priority>=item.priority){
				return;
			}else{
				//make new streams room
				activeStreams.remove(leastImportant);
				leastImportant.stop();
			}
		}
		//a CopyOnWriteList adds new elements at the end, so the list stays ordered by start
		activeStreams.remove(item);
		activeStreams.add(item);
		
		((SoundItem) loadedSounds.get(soundIndex)).play(volume);
	}

}
