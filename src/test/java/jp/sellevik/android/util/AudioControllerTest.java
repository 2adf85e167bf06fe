/*
 * AudioController is checked against Robolectric's shadow MediaPlayer. The looping track plays on
 * start, muting pauses it, restert leaves it paused while muted, and unmuting plays it again.
 * After stop, a restert call does not set it starting again. The shadow's create listener keeps
 * the player AudioController builds, so its playing state can be read directly.
 */
package jp.sellevik.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import jp.sellevik.rokumoku.R;

@RunWith(RobolectricTestRunner.class)
public class AudioControllerTest {

    private MediaPlayer music;

    @Test
    public void muteAndUnmuteAndResumeWhileMuted() {
        // The shadow player can only prepare a source it has media info for, so every source is
        // given a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music = player);
        AudioController audio = new AudioController(RuntimeEnvironment.getApplication());
        audio.start(R.raw.goraku_iinkai, true);
        assertTrue(music.isPlaying());

        audio.setMute(true);
        assertFalse(music.isPlaying());
        audio.restert();
        assertFalse(music.isPlaying());
        audio.setMute(false);
        assertTrue(music.isPlaying());

        audio.stop();
        assertFalse(audio.isStarting());
        audio.restert();
        assertFalse(audio.isStarting());
    }
}
