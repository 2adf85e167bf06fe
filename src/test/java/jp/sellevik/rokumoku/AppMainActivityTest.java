package jp.sellevik.rokumoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts AppMainActivity as Android would and drives each job as a user and the pages' script do.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMainActivityTest {

    private MediaPlayer music;
    private AppMainActivity activity;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music = player);
    }

    private void start() {
        activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebView web(int id) {
        return activity.findViewById(id);
    }

    private String lastUrl(int id) {
        return shadowOf(web(id)).getLastLoadedUrl();
    }

    private int musicResId() {
        return shadowOf(music).getSourceResId();
    }

    @Test
    public void startShowsTitlePageWithMusicAndBanner() {
        start();
        assertEquals("file:///android_asset/en/rokumoku_title.html", lastUrl(R.id.TitleView));
        assertEquals(View.VISIBLE, web(R.id.TitleView).getVisibility());
        assertEquals(R.raw.goraku_iinkai, musicResId());
        assertTrue(music.isPlaying());
        AdView ad = activity.findViewById(R.id.adView);
        assertTrue(ad.isLoaded());
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertFalse(ad.isPaused());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Splash).getVisibility());

        shadowOf(web(R.id.TitleView)).getWebViewClient().onPageFinished(web(R.id.TitleView), lastUrl(R.id.TitleView));
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.Splash).getVisibility());
    }
}
