/*
 * Drives the title screen shown in a WebView. The page calls this object through a JavaScript
 * bridge to record each side's player setup and to read or change the full-screen, BGM,
 * sound-effect and locale settings, which are passed on to injected listeners. setWebView
 * registers the bridge and loads the Japanese or English page. startAction fades the page in with
 * music and a banner ad, and leaveAction hides them and returns the recorded setup as a
 * GameStartParameter. The listeners and the banner view must be set before the page or the
 * lifecycle calls use them, since none are null-checked.
 */
package jp.sellevik.rokumoku.presenter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import java.util.Locale;

import jp.sellevik.android.presenter.Parameter;
import jp.sellevik.android.presenter.Presenter;
import jp.sellevik.android.presenter.PresenterEventListener;
import jp.sellevik.rokumoku.R;

/**
 * タイトルコントローラー
 */
public class TitlePresenter extends Presenter {
    public static final String ASSET_HTML_URL_EN = "file:///android_asset/en/rokumoku_title.html";
    public static final String ASSET_HTML_URL_JP = "file:///android_asset/jp/rokumoku_title.html";
    public static final String FORWARD_URL_TITLE = "./rokumoku_title.html";

    private static final String JS_INSTANCE_NAME = "titlePresenter";

    private AdView mBannerAdView;
    private PresenterEventListener<Boolean> mFullScreenListener;
    private PresenterEventListener<Boolean> mBgmListener;
    private PresenterEventListener<Boolean> mSeListener;
    private PresenterEventListener<Integer> mLocaleListener;
    private PresenterEventListener<Void> mDisplayPickupListener;
    private PresenterEventListener<String> mForwardListener;

    /**
     * Set by setFullScreenFlg and cleared by the next isMoreSetting call, so the page sees true
     * once per full-screen change.
     */
    private boolean mMoreSettingFlg;
    /**
     * Player setup written by the page through the setters below; each stays 0 until its setter is
     * called and is read only in leaveAction.
     */
    private int mFstPlayerType;
    private int mFstCpuLevel;
    private int mFstCpuDept;
    private int mSndPlayerType;
    private int mSndCpuLevel;
    private int mSndCpuDept;

    @JavascriptInterface
    public void setFstPlayerType(int fstPlayerType) {
        mFstPlayerType = fstPlayerType;
    }

    @JavascriptInterface
    public void setFstCpuLevel(int fstCpuLevel) {
        mFstCpuLevel = fstCpuLevel;
    }

    @JavascriptInterface
    public void setFstCpuDept(int dept) {
        mFstCpuDept = dept;
    }

    @JavascriptInterface
    public void setSndPlayerType(int sndPlayerType) {
        mSndPlayerType = sndPlayerType;
    }

    @JavascriptInterface
    public void setSndCpuLevel(int sndCpuLevel) {
        mSndCpuLevel = sndCpuLevel;
    }

    @JavascriptInterface
    public void setSndCpuDept(int dept) {
        mSndCpuDept = dept;
    }

    @JavascriptInterface
    public boolean isFullScreen() {
        // Passes the listener's state through unchanged, unlike the BGM and SE getters below.
        return mFullScreenListener.getEventStatus();
    }

    @JavascriptInterface
    public void setFullScreenFlg(boolean fullScreenFlg) {
        mMoreSettingFlg = true;
        mFullScreenListener.execEventAction(fullScreenFlg);
    }

    @JavascriptInterface
    public boolean isPlayBgm() {
        // The listener's status means the opposite of playing: a status of true makes the page see
        // false, and setPlayBgmFlg(true) sends false back, so the two negations keep the page's
        // view consistent.
        return !mBgmListener.getEventStatus();
    }

    @JavascriptInterface
    public void setPlayBgmFlg(boolean playBgmFlg) {
        mBgmListener.execEventAction(!playBgmFlg);
    }

    @JavascriptInterface
    public boolean isPlaySE() {
        return !mSeListener.getEventStatus();
    }

    @JavascriptInterface
    public void setPlaySEFlg(boolean playSeFlg) {
        // Same inversion as BGM: a playSeFlg of false sends true to the listener.
        mSeListener.execEventAction(!playSeFlg);
    }

    @JavascriptInterface
    public int getLocaleType() {
        return mLocaleListener.getEventStatus();
    }

    @JavascriptInterface
    public void setLocaleType(int localeType) {
        mLocaleListener.execEventAction(localeType);
    }

    @JavascriptInterface
    public void forwardUrl(String url) {
        mForwardListener.execEventAction(url);
    }

    @JavascriptInterface
    public void displayPickupList() {
        // The listener is typed Void, so null is the only value it can receive.
        mDisplayPickupListener.execEventAction(null);
    }

    @JavascriptInterface
    public boolean isMoreSetting() {
        // Read then clear: the first call after setFullScreenFlg returns true, and later calls
        // return false until the flag is set again.
        boolean moreSettingFlg = mMoreSettingFlg;
        mMoreSettingFlg = false;
        return moreSettingFlg;
    }

    public void setBannerAdView(AdView bannerAdView) {
        mBannerAdView = bannerAdView;
    }

    public void setFullScreenListener(PresenterEventListener<Boolean> eventListener) {
        mFullScreenListener = eventListener;
    }

    public void setBgmListener(PresenterEventListener<Boolean> eventListener) {
        mBgmListener = eventListener;
    }

    public void setSeListener(PresenterEventListener<Boolean> eventListener) {
        mSeListener = eventListener;
    }

    public void setLocaleListener(PresenterEventListener<Integer> eventListener) {
        mLocaleListener = eventListener;
    }

    public void setForwardListener(PresenterEventListener<String> eventListener) {
        mForwardListener = eventListener;
    }

    public void setDisplayPickupListener(PresenterEventListener<Void> eventListener) {
        mDisplayPickupListener = eventListener;
    }

    @Override
    public void setWebView(WebView webView) {
        // The super call sets mWebView, which the next lines use; the bridge is added before
        // loading so the page can reach titlePresenter from its first script.
        super.setWebView(webView);
        // Javascriptブリッジ設定
        mWebView.addJavascriptInterface(this, JS_INSTANCE_NAME);
        // 画面指定
        if(Locale.getDefault().equals(Locale.JAPAN)) {
            // Only an exact match with Locale.JAPAN, language ja and country JP, picks the
            // Japanese page; ja with any other country or none gets English.
            mWebView.loadUrl(ASSET_HTML_URL_JP);
        } else {
            mWebView.loadUrl(ASSET_HTML_URL_EN);
        }
    }

    @Override
    public void startAction(String url, Parameter param) {
        // 音声の再生
        mAudioController.start(R.raw.goraku_iinkai, true);
        // 画面表示
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        // Fades the page in over 1000 ms as it becomes visible, then shows and resumes the banner
        // that leaveAction paused.
        alpha.setDuration(1000);
        mWebView.startAnimation(alpha);
        mWebView.setVisibility(View.VISIBLE);
        mBannerAdView.setVisibility(View.VISIBLE);
        mBannerAdView.resume();
    }

    @Override
    public Parameter leaveAction(String url) {
        // 音声停止
        mAudioController.stop();
        // 画面非表示
        mBannerAdView.pause();
        // The banner is paused before it is hidden, the reverse of startAction's show-then-resume
        // order.
        mBannerAdView.setVisibility(View.GONE);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        // The fade-out lasts 100 ms, against 1000 ms for the fade-in.
        alpha.setDuration(100);
        mWebView.startAnimation(alpha);
        mWebView.setVisibility(View.GONE);

        // Copies the six values recorded from the page, so any setter the page never called leaves
        // 0 in the parameter.
        GameStartParameter param = new GameStartParameter();
        param.setFstPlayerType(mFstPlayerType);
        param.setFstCpuLevel(mFstCpuLevel);
        param.setFstCpuDept(mFstCpuDept);
        param.setSndPlayerType(mSndPlayerType);
        param.setSndCpuLevel(mSndCpuLevel);
        param.setSndCpuDept(mSndCpuDept);
        return param;
    }

    @Override
    public boolean returnAction() {
        // Returns false unconditionally, reading and changing no state.
        return false;
    }
}
