/*
 * The single activity hosts the whole game. It applies the stored language, window mode and mute
 * settings before building its views. It then wires a title presenter and a playing presenter to
 * their WebViews, native controls, sound objects and one shared banner ad. Control passes between
 * the two presenters through WebView link interception: leaving one presenter yields a Parameter,
 * which is handed to the other presenter's startAction, and mCurrentPresenter records which one
 * owns the screen. Settings changed on the title screen come back through PresenterEventListener
 * callbacks, which update the live objects and write to one private preferences file.
 */
package jp.sellevik.rokumoku;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

import jp.sellevik.android.presenter.Parameter;
import jp.sellevik.android.presenter.Presenter;
import jp.sellevik.android.presenter.PresenterEventListener;
import jp.sellevik.android.util.AudioController;
import jp.sellevik.android.util.SoundEffector;
import jp.sellevik.rokumoku.presenter.PlayingPresenter;
import jp.sellevik.rokumoku.presenter.TitlePresenter;

public class AppMainActivity extends Activity {

	/**
	 * Logical page width used to scale the WebViews below API level 14; a display 720 pixels wide
	 * gives an initial scale of 720 * 100 / 480 = 150 percent.
	 */
	private static final int VIEW_WIDTH = 480;
	/**
	 * Opened with an ACTION_VIEW intent by both display-pickup listeners, from the title screen
	 * and from play.
	 */
	private static final String DEV_APP_LIST_URL = "market://search?q=pub:s-Ake+apps+project";

	/**
	 * Every read and write of settings in this activity uses this one private file, so the values
	 * that getEventStatus reports match the values onCreate applies.
	 */
	private static final String PREFARENCE_NAME = "rokumoku_setting";
	private static final String PREFARENCE_KEY_FULLSCREEN = "fullscreen";
	private static final String PREFARENCE_KEY_BGM_MUTE = "bgm_mute";
	private static final String PREFARENCE_KEY_SE_MUTE = "se_mute";
	private static final String PREFARENCE_KEY_LOCALE_TYPE = "locale_type";

	/**
	 * Values stored under PREFARENCE_KEY_LOCALE_TYPE; onCreate maps JP and EN to fixed locales and
	 * treats any other number as the device locale.
	 */
	private static final int LOCALE_TYPE_DEFAULT = 0;
	private static final int LOCALE_TYPE_JP = 1;
	private static final int LOCALE_TYPE_EN = 2;

	private static final String ASSETS_FONT_PATH = "font/KodomoRounded-Light.otf";

	private TitlePresenter mTitlePresenter;
	private PlayingPresenter mPlayingPresenter;
	/**
	 * Whichever presenter currently owns the screen. The WebView link handlers switch it and
	 * onKeyDown consults it; it is set to the title presenter at the end of onCreate.
	 */
	private Presenter mCurrentPresenter;

	/**
	 * One banner view shared by both presenters; its pause, resume and destroy calls follow the
	 * activity lifecycle.
	 */
	private AdView mAdView;

	/**
	 * Both sound objects are created once and handed to the presenters, so mute changes made
	 * through the title listeners also apply during play.
	 */
	private AudioController mAudioController;
	private SoundEffector mSoundEffector;

	/** Called when the activity is first created. */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The locale is applied before setContentView so that the inflated layout resolves its
		// strings in the chosen language. The link handlers reference mTitlePresenter and
		// mPlayingPresenter, which are assigned later; this works because the fields are read only
		// when a handler runs.
		super.onCreate(savedInstanceState);

		SharedPreferences prefarence = this.getSharedPreferences(PREFARENCE_NAME, Activity.MODE_PRIVATE);
		int localeType = prefarence.getInt(PREFARENCE_KEY_LOCALE_TYPE, LOCALE_TYPE_DEFAULT);
		// Starting from the device locale is what makes LOCALE_TYPE_DEFAULT and unknown stored
		// values fall through unchanged, even after an earlier start forced another one.
		Locale locale = Resources.getSystem().getConfiguration().locale; // 初期化

		if (localeType == LOCALE_TYPE_JP) {
			locale = Locale.JAPAN;

		} else if (localeType == LOCALE_TYPE_EN) {
			locale = Locale.US;
		}
		// Setting both the default locale and the resource configuration keeps Locale.getDefault()
		// and resource lookups in agreement.
		Locale.setDefault(locale);
		// The new Configuration carries only the locale, and the null metrics argument leaves the
		// display metrics as they are.
		Configuration config = new Configuration();
		config.locale = locale;
		Resources resources = getBaseContext().getResources();
		resources.updateConfiguration(config, null);

		setContentView(R.layout.activity_app_main);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display width in pixels, used only for the initial scale of each WebView below API level
		// 14.
		int deviceWidth = wm.getDefaultDisplay().getWidth();

		// One typeface is loaded from assets and applied to every native button and game-finish
		// letter below.
		final Typeface fontFace = Typeface.createFromAsset(getAssets(),	ASSETS_FONT_PATH);
		// Fullscreen defaults to true when nothing has been stored yet. Each branch sets one of
		// the two window flags and clears the other, so only one of them is set at a time.
		if (prefarence.getBoolean(PREFARENCE_KEY_FULLSCREEN, true)) {
			// フルースクリーン
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		} else {
			// ウィンドウ
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		mAudioController = new AudioController(this);
		// Both mute settings default to false, so sound plays until the user turns it off.
		mAudioController.setMute(prefarence.getBoolean(PREFARENCE_KEY_BGM_MUTE, false));

		mSoundEffector = new SoundEffector(this);
		mSoundEffector.setMute(prefarence.getBoolean(PREFARENCE_KEY_SE_MUTE, false));

		// The ad unit id comes from string resources; one request is built and loaded into the
		// banner right away.
		MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		final WebView titleView = (WebView) findViewById(R.id.TitleView);
		titleView.getSettings().setJavaScriptEnabled(true);

		// Scaling depends on the API level. From 19 up, the view uses a wide viewport and text
		// autosizing; below 14 it uses a fixed initial scale; levels 14 to 18 keep the WebView
		// defaults. The field, quit and result views repeat this pattern.
		if (Build.VERSION.SDK_INT >= 19) {
			titleView.getSettings().setUseWideViewPort(true);
			titleView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

		} else if (Build.VERSION.SDK_INT < 14) {
			titleView.setInitialScale(deviceWidth * 100 / VIEW_WIDTH);
		}

		titleView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Any title link whose URL contains rokumoku_field.html starts play, with the
				// title presenter's leaveAction result passed to the playing presenter. Every
				// other URL opens outside the app. Returning true means the title WebView never
				// navigates by itself.
				if (url.contains("rokumoku_field.html")) {
					Parameter param = mTitlePresenter.leaveAction(url);
					mCurrentPresenter = mPlayingPresenter;
					mCurrentPresenter.startAction(url, param);

				} else {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}

				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The splash overlay is hidden once a title page finishes loading, and again on
				// every later title load.
				findViewById(R.id.Splash).setVisibility(View.GONE);
			}
		});

		// タイトルプレゼンターの初期化
		mTitlePresenter = new TitlePresenter();
		// Each listener below pairs an onEventAction that applies and saves a change with a
		// getEventStatus that re-reads the stored value, using the same default onCreate uses.
		mTitlePresenter.setWebView(titleView);
		mTitlePresenter.setAudioController(mAudioController);
		mTitlePresenter.setFullScreenListener(new PresenterEventListener<Boolean>() {

			@Override
			public void onEventAction(Boolean param) {

				// param is unboxed here, so callers must pass a non-null value. The window flags
				// switch at once, and the choice is saved for the next start.
				if (param) {
					// フルースクリーン
					Window window = AppMainActivity.this.getWindow();
					window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
					window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

				} else {
					// ウィンドウ
					Window window = AppMainActivity.this.getWindow();
					window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
					window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}

				SharedPreferences prefarence = AppMainActivity.this.getSharedPreferences(PREFARENCE_NAME, Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefarence.edit();
				editor.putBoolean(PREFARENCE_KEY_FULLSCREEN, param);
				// commit writes synchronously, so the setting is stored before the callback
				// returns.
				editor.commit();
			}

			@Override
			public Boolean getEventStatus() {
				return getSharedPreferences(PREFARENCE_NAME, Activity.MODE_PRIVATE).getBoolean(PREFARENCE_KEY_FULLSCREEN, true);
			}

		});

		mTitlePresenter.setBgmListener(new PresenterEventListener<Boolean>() {

			@Override
			public void onEventAction(Boolean param) {
				mAudioController.setMute(param);

				SharedPreferences prefarence = getSharedPreferences(PREFARENCE_NAME, Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefarence.edit();
				// The controller's mute state is read back and saved instead of param, so the
				// stored value matches what the controller actually holds.
				editor.putBoolean(PREFARENCE_KEY_BGM_MUTE, mAudioController.isMute());
				editor.commit();
			}

			@Override
			public Boolean getEventStatus() {
				return getSharedPreferences(PREFARENCE_NAME, Activity.MODE_PRIVATE).getBoolean(PREFARENCE_KEY_BGM_MUTE, false);
			}
		});

		mTitlePresenter.setSeListener(new PresenterEventListener<Boolean>() {

			@Override
			public void onEventAction(Boolean param) {
				mSoundEffector.setMute(param);

				SharedPreferences prefarence = getSharedPreferences(PREFARENCE_NAME, Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefarence.edit();
				editor.putBoolean(PREFARENCE_KEY_SE_MUTE, mSoundEffector.isMute());
				editor.commit();
			}

			@Override
			public Boolean getEventStatus() {
				return getSharedPreferences(PREFARENCE_NAME, Activity.MODE_PRIVATE).getBoolean(PREFARENCE_KEY_SE_MUTE, false);
			}
		});

		// The locale choice is only saved, never applied here. onCreate reads it, so the change
		// takes effect the next time the activity is created.
		mTitlePresenter.setLocaleListener(new PresenterEventListener<Integer>() {

			@Override
			protected void onEventAction(Integer param) {
				SharedPreferences prefarence = getSharedPreferences(PREFARENCE_NAME, Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefarence.edit();
				editor.putInt(PREFARENCE_KEY_LOCALE_TYPE, param);
				editor.commit();
			}

			@Override
			public Integer getEventStatus() {
				return getSharedPreferences(PREFARENCE_NAME, Activity.MODE_PRIVATE).getInt(PREFARENCE_KEY_LOCALE_TYPE, LOCALE_TYPE_DEFAULT);
			}
		});

		mTitlePresenter.setBannerAdView(mAdView);
		// Opens the string it is given as a URI in another app. There is no state to report, so
		// getEventStatus returns null.
		mTitlePresenter.setForwardListener(new PresenterEventListener<String>() {

			@Override
			protected void onEventAction(String param) {
				Uri uri = Uri.parse(param);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}

			@Override
			public String getEventStatus() {
				return null;
			}
		});

		// Opens the developer app list in the store; the Void listener has no status.
		mTitlePresenter.setDisplayPickupListener(new PresenterEventListener<Void>() {

			@Override
			protected void onEventAction(Void param) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DEV_APP_LIST_URL));
				startActivity(intent);
			}

			@Override
			public Void getEventStatus() {
				return null;
			}
		});

		WebView fieldView = (WebView) findViewById(R.id.FieldView);
		fieldView.getSettings().setJavaScriptEnabled(true);

		if (Build.VERSION.SDK_INT >= 19) {
			fieldView.getSettings().setUseWideViewPort(true);
			fieldView.getSettings().setLayoutAlgorithm( WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

		} else if (Build.VERSION.SDK_INT < 14) {
			fieldView.setInitialScale(deviceWidth * 100 / VIEW_WIDTH);
		}

		fieldView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Any link from the field page ends play. The playing presenter's leaveAction
				// result is handed to the title presenter's startAction with the same URL, and the
				// field WebView does not navigate by itself.
				Parameter param = mPlayingPresenter.leaveAction(url);
				mCurrentPresenter = mTitlePresenter;
				mCurrentPresenter.startAction(url, param);

				return true;
			}
		});

		mPlayingPresenter = new PlayingPresenter();
		mPlayingPresenter.setWebView(fieldView);
		mPlayingPresenter.setAudioController(mAudioController);

		View playingInfoView = findViewById(R.id.PlayingInfo);
		mPlayingPresenter.setPlayingInfoView(playingInfoView);
		View image_b_one = findViewById(R.id.black_one);
		// By the resource ids, the first index is 0 for black and 1 for white, and the second
		// index is 0 for the "one" view and 1 for the "two" view.
		mPlayingPresenter.setPieceNumImage(0, 0, image_b_one);
		View image_b_two = findViewById(R.id.black_two);
		mPlayingPresenter.setPieceNumImage(0, 1, image_b_two);
		View image_w_one = findViewById(R.id.white_one);
		mPlayingPresenter.setPieceNumImage(1, 0, image_w_one);
		View image_w_two = findViewById(R.id.white_two);
		mPlayingPresenter.setPieceNumImage(1, 1, image_w_two);

		View controlView = findViewById(R.id.Control);
		mPlayingPresenter.setControlView(controlView);

		Button zoomInBtn = (Button) findViewById(R.id.zoomInBtn);
		zoomInBtn.setTypeface(fontFace);
		mPlayingPresenter.setZoomInButton(zoomInBtn);

		Button zoomOutBtn = (Button) findViewById(R.id.zoomOutBtn);
		zoomOutBtn.setTypeface(fontFace);
		mPlayingPresenter.setZoomOutButton(zoomOutBtn);

		Button undoBtn = (Button) findViewById(R.id.UndoBtn);
		undoBtn.setTypeface(fontFace);
		mPlayingPresenter.setUndoButton(undoBtn);

		View gameFinishView = findViewById(R.id.GameFinishView);
		mPlayingPresenter.setGameFinishView(gameFinishView);

		TextView gameFinishText_C = (TextView) findViewById(R.id.GameFinishText_C);
		gameFinishText_C.setTypeface(fontFace);
		// The eight letter views are added in the order C, o, n, n, e, c, t, 6, and the presenter
		// receives them in that order.
		mPlayingPresenter.addGameFinishText(gameFinishText_C);

		TextView gameFinishText_o = (TextView) findViewById(R.id.GameFinishText_o);
		gameFinishText_o.setTypeface(fontFace);
		mPlayingPresenter.addGameFinishText(gameFinishText_o);

		TextView gameFinishText_n1 = (TextView) findViewById(R.id.GameFinishText_n1);
		gameFinishText_n1.setTypeface(fontFace);
		mPlayingPresenter.addGameFinishText(gameFinishText_n1);

		TextView gameFinishText_n2 = (TextView) findViewById(R.id.GameFinishText_n2);
		gameFinishText_n2.setTypeface(fontFace);
		mPlayingPresenter.addGameFinishText(gameFinishText_n2);

		TextView gameFinishText_e = (TextView) findViewById(R.id.GameFinishText_e);
		gameFinishText_e.setTypeface(fontFace);
		mPlayingPresenter.addGameFinishText(gameFinishText_e);

		TextView gameFinishText_c = (TextView) findViewById(R.id.GameFinishText_c);
		gameFinishText_c.setTypeface(fontFace);
		mPlayingPresenter.addGameFinishText(gameFinishText_c);

		TextView gameFinishText_t = (TextView) findViewById(R.id.GameFinishText_t);
		gameFinishText_t.setTypeface(fontFace);
		mPlayingPresenter.addGameFinishText(gameFinishText_t);

		TextView gameFinishText_6 = (TextView) findViewById(R.id.GameFinishText_6);
		gameFinishText_6.setTypeface(fontFace);
		mPlayingPresenter.addGameFinishText(gameFinishText_6);

		WebView quitView = (WebView) findViewById(R.id.QuitView);
		quitView.getSettings().setJavaScriptEnabled(true);

		if (Build.VERSION.SDK_INT >= 19) {
			quitView.getSettings().setUseWideViewPort(true);
			quitView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

		} else if (Build.VERSION.SDK_INT < 14) {
			quitView.setInitialScale(deviceWidth * 100 / VIEW_WIDTH);
		}

		quitView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The quit view hides itself after each page load, so loading content into it does
				// not show it; the presenter decides when it appears.
				view.setVisibility(View.GONE);
			}
		});
		mPlayingPresenter.setQuitView(quitView);

		WebView resultView = (WebView) findViewById(R.id.ResultView);
		resultView.getSettings().setJavaScriptEnabled(true);

		if (Build.VERSION.SDK_INT >= 19) {
			resultView.getSettings().setUseWideViewPort(true);
			resultView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

		} else if (Build.VERSION.SDK_INT < 14) {
			resultView.setInitialScale(deviceWidth * 100 / VIEW_WIDTH);
		}

		resultView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Same hide-after-load rule as the quit view, applied to the result view.
				view.setVisibility(View.GONE);
			}
		});
		mPlayingPresenter.setResultView(resultView);

		mPlayingPresenter.setBannerAdView(mAdView);
		mPlayingPresenter.setForwardListener(new PresenterEventListener<String>() {

			@Override
			protected void onEventAction(String param) {
				Uri uri = Uri.parse(param);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}

			@Override
			public String getEventStatus() {
				return null;
			}
		});

		mPlayingPresenter.setDisplayPickupListener(new PresenterEventListener<Void>() {

			@Override
			protected void onEventAction(Void param) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DEV_APP_LIST_URL));
				startActivity(intent);
			}

			@Override
			public Void getEventStatus() {
				return null;
			}
		});

		Button continueGameBtn = (Button) findViewById(R.id.ContinueGameBtn);
		continueGameBtn.setTypeface(fontFace);
		mPlayingPresenter.setContinueGameButton(continueGameBtn);

		Button finishGameBtn = (Button) findViewById(R.id.FinishGameBtn);
		finishGameBtn.setTypeface(fontFace);
		mPlayingPresenter.setFinishGameButton(finishGameBtn);

		mPlayingPresenter.setSoundEffector(mSoundEffector);

		// The app starts on the title screen, with no URL and no Parameter carried over.
		mCurrentPresenter = mTitlePresenter;
		mCurrentPresenter.startAction(null, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Background music and the banner resume together with the activity.
		mAudioController.restert();
		mAdView.resume();
	}

	@Override
	public void onPause() {
		// Audio and the ad are paused before the superclass call, while the activity is still in
		// its resumed state.
		mAudioController.pause();
		mAdView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the ad view, then drops the presenter and sound references held by the
		// activity.
		mAdView.destroy();
		mTitlePresenter = null;
		mPlayingPresenter = null;
		mCurrentPresenter = null;
		mAudioController = null;
		mSoundEffector = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean returnAction;
		// The back key goes to the current presenter first. If its returnAction returns false, the
		// default Activity handling runs; other keys always get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnAction = mCurrentPresenter.returnAction();
			if (returnAction == false) {
				returnAction = super.onKeyDown(keyCode, event);
			}
		} else {
			returnAction = super.onKeyDown(keyCode, event);
		}

		return returnAction;
	}
}
