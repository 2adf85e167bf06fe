package jp.sellevik.android.presenter;

import android.os.Handler;
import android.os.Looper;

/**
 * presenterEventListener用 抽象クラス
 */
public abstract class PresenterEventListener<T>
{
	/**
	 * <p>
	 * イベント状態の取得
	 * </p>
	 */
	public abstract T getEventStatus();

	/**
	 * <p>
	 * イベント実行アクション
	 * </p>
	 */
	protected abstract void onEventAction(T param);

	/**
	 * <p>
	 * イベント実行処理
	 * </p>
	 * <p>
	 * 発火させたいときに呼ばれるメソッド
	 * </p>
	 */
	public void execEventAction(final T param) {
		// Posting to the main looper makes onEventAction always run on the UI thread, after this
		// call returns, whichever thread calls it. Each post delivers its own call's param.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				PresenterEventListener.this.onEventAction(param);
			}
		});
	}
}
