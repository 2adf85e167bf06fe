/*
 * SoundEffector is checked to play an effect only while it is unmuted and loaded. One effector
 * plays id 1 muted, then unloaded, then reloaded, and only the last play reaches the pool.
 * Robolectric's SoundPool shadow records which resource ids were played.
 */
package jp.sellevik.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import jp.sellevik.rokumoku.R;

@RunWith(RobolectricTestRunner.class)
public class SoundEffectorTest {

    @Test
    public void mutedOrUnloadedEffectIsNotPlayed() {
        SoundEffector effector = new SoundEffector(RuntimeEnvironment.getApplication());
        // The pool is read by its private field name, so renaming that field in SoundEffector
        // breaks this lookup.
        SoundPool pool = ReflectionHelpers.getField(effector, "mSoundPool");
        effector.load(1, R.raw.door_16_husuma);
        effector.setMute(true);
        effector.play(1);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.door_16_husuma));

        // Unmuting first means the second silent play can only come from the unload.
        effector.setMute(false);
        effector.unload(1);
        effector.play(1);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.door_16_husuma));

        effector.load(1, R.raw.door_16_husuma);
        effector.play(1);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.door_16_husuma));
    }
}
