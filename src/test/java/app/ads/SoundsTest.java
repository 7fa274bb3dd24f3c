/*
 * Robolectric tests of the sound pool wrapper. One fills the pool with five playing sounds and
 * checks which further sounds get a stream: a sound of equal priority does not, and a
 * higher-priority sound does. The other checks that the playback volume follows the manager's
 * setting and that pausing the activity pauses the pool. A shadow counts autoPause calls.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import velravan.alexey.jumping_princess.Play;
import velravan.alexey.jumping_princess.R;

/**
 * What the sounds rest on: the stream limit, a lower priority giving way to a higher one, and pause.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundsTest.PausingSoundPool.class)
public class SoundsTest {

    @Implements(SoundPool.class)
    public static class PausingSoundPool extends ShadowSoundPool {
        /**
         * Counts autoPause calls and is never reset here, so tests must read it as a difference
         * from an earlier value.
         */
        static int pauses;

        @Implementation
        protected void autoPause() {
            pauses++;
        }
    }

    @Test
    public void aFullPoolSkipsEqualPriorityAndEvictsLowerPriority() {
        Play.start();
        // Drops any pool left by an earlier test before getSoundPool is asked for one.
        SoundManager.soundPool = null;
        SoundPoolWrapper pool = SoundManager.getSoundPool();
        // Five playing sounds at priority 1 take up the whole pool, which the assertions below
        // depend on.
        for (int i = 0; i < 5; i++)
            pool.play(pool.load(R.raw.win, 1, 10000), 1);
        int bul = pool.load(R.raw.bul, 1, 10000);
        int loudBul = pool.load(R.raw.bul, 2, 10000);
        ShadowSoundPool shadow = shadowOf(pool.getSoundPool());
        assertEquals(5, shadow.getResourcePlaybacks(R.raw.win).size());
        // Same priority as every playing sound, so nothing is played.
        pool.play(bul, 1);
        assertEquals(0, shadow.getResourcePlaybacks(R.raw.bul).size());
        // Priority 2 outranks the playing sounds, so this one gets a stream.
        pool.play(loudBul, 1);
        assertEquals(1, shadow.getResourcePlaybacks(R.raw.bul).size());
        // The pool is full again, so the priority-1 sound is still refused.
        pool.play(bul, 1);
        assertEquals(1, shadow.getResourcePlaybacks(R.raw.bul).size());
    }

    @Test
    public void soundsPlayAtTheVolumeAndPauseWithTheActivity() {
        Play.start();
        SoundManager.soundPool = null;
        int win = SoundManager.loadSound(R.raw.win);
        AdHelper.getSoundManager().setVolume(0.5f);
        AdHelper.getSoundManager().playSound(win);
        ShadowSoundPool shadow = shadowOf(SoundManager.getSoundPool().getSoundPool());
        // The 0.5 set on the manager reaches the playback's left volume.
        assertEquals(0.5f, shadow.getResourcePlaybacks(R.raw.win).get(0).leftVolume, 0);
        // The counter is never reset, so the test compares it with the count taken before the
        // pause.
        int before = PausingSoundPool.pauses;
        Play.controller.pause();
        assertEquals(before + 1, PausingSoundPool.pauses);
        Play.controller.resume();
        AdHelper.getSoundManager().playSound(win);
        // A second playback after resume shows that the pool plays again.
        assertEquals(2, shadow.getResourcePlaybacks(R.raw.win).size());
    }
}
