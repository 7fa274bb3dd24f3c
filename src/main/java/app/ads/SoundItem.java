package app.ads;

public class SoundItem {
	final int soundId;
	final int priority;
	 /**
	  * This is -1 until the first play, so the first stop call passes an id that matches no
	  * stream.
	  */
	 int streamId=-1;
	 /**
	  * 0 means not playing. SoundPoolWrapper treats a stream as finished once now minus this
	  * exceeds duration, so 0 always counts as finished.
	  */
	 long startTime;
	 final int duration;

	public  SoundItem(int soundId,int priority,int duration) {
		super();
		this.soundId = soundId;
		this.priority = priority;
		this.duration = duration;
	}
	

/** stop an active stream and reset the start time*/	
    public void stop(){
		SoundManager.getSoundPool().getSoundPool().stop(streamId);
		startTime=0;
	}
    
    /** stops the active stream and start the playback from the beginning*/
	public void play(float volume){
		stop();//always stop the old stream and reset startTime
		// The final volume is the shared SoundManager.volume times the per-call factor. Loop 0
		// plays once and rate 1.0 is normal speed.
		streamId = SoundManager.getSoundPool().getSoundPool().play(soundId, SoundManager.volume * volume, SoundManager.volume * volume, priority, 0, 1.0f);
		startTime=System.currentTimeMillis();
	}

}
