package jp.sellevik.android.presenter;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import jp.sellevik.android.util.AudioController;
import jp.sellevik.android.util.SoundEffector;

/**
 * ルートPresenterクラス
 */
public abstract class Presenter
{
	// javascriptInterface用名称
	private static final String JS_INSTANCE_NAME = "RootPresenter";
	// プロパティ
	protected WebView mWebView = null;
	protected AudioController mAudioController = null;
	protected SoundEffector mSoundEffector = null;

	/**
	 * <p>
	 * WebView設定
	 * </p>
	 */
	public void setWebView(WebView webView) {
		this.mWebView = webView;
		// The object is exposed to scripts only from this call on, and a later call replaces the
		// WebView used by getWebViewWidth.
		this.mWebView.addJavascriptInterface(this, Presenter.JS_INSTANCE_NAME);
	}

	/**
	 * <p>
	 * オーディオコントローラー設定
	 * </p>
	 */
	public void setAudioController(AudioController audioController) {
		this.mAudioController = audioController;
	}

	/**
	 * <p>
	 * サウンドエフェクター設定
	 * </p>
	 */
	public void setSoundEffector(SoundEffector soundEffector) {
		this.mSoundEffector = soundEffector;
	}

	/**
	 * <p>
	 * WebViewの幅を取得する
	 * </p>
	 */
	@JavascriptInterface
	public int getWebViewWidth() {
		// Script calls run on the WebView's bridge thread rather than the UI thread, and they need
		// setWebView to have run first.
		return this.mWebView.getWidth();
	}

	/**
	 * <p>
	 * 画面表示時の初期処理
	 * </p>
	 * <p>
	 * 画面表示時に呼ばれます
	 * </p>
	 */
	public void display() {
	}

	/**
	 * <p>
	 * 開始アクション
	 * </p>
	 * <p>
	 * 画面遷移時のパラメータ引数を渡す アクション
	 * </p>
	 */
	public abstract void startAction(String action, Parameter param);

	/**
	 * <p>
	 * 復帰アクション
	 * </p>
	 * <p>
	 * Activity遷移から復帰して来る時のアクション
	 * </p>
	 */
	public abstract boolean returnAction();

	/**
	 * <p>
	 * 次画面へ渡す パラメータをセット
	 * </p>
	 */
	public abstract Parameter leaveAction(String action);
}
