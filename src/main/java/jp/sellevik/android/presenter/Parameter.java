package jp.sellevik.android.presenter;

/**
 * 画面遷移時パラメータ用クラス
 */
public class Parameter
{
	/**
	 * <p>
	 * constructor
	 * </p>
	 */
	public Parameter() {
	}

}
