package jp.sellevik.connectx.model.game;

/**
 * 勝利なしのカウント状態を示したinterface
 */
public interface CountStatus
{
	// カウント値のプラス増加
	public static final int COUNTVALUE_INC = 1;
	// カウント値のマイナス
	public static final int COUNTVALUE_DEC = -1;

	/**
	 * <p>
	 * 勝利なしのカウント回数を取得
	 * </p>
	 */
	public int getCountValue();

	/**
	 * <p>
	 * 勝利なしのカウント回数を設定
	 * </p>
	 */
	public void setCoundValue(int countValue);

	/**
	 * <p>
	 * 先攻プレイヤーが手を付け終わった状態のカウント値取得
	 * </p>
	 */
	public int getFstCheckCount();

	/**
	 * <p>
	 * 先攻プレイヤーが手を付け終わった状態のカウント値設定
	 * </p>
	 */
	public void setFstCheckCount(int checkCount);

	/**
	 * <p>
	 * 先攻プレイヤーの勝利数カウント値取得
	 * </p>
	 */
	public int getFstWinCount();

	/**
	 * <p>
	 * 先攻プレイヤーの勝利数カウント値設定
	 * </p>
	 */
	public void setFstWinCount(int winCount);

	/**
	 * <p>
	 * 後攻プレイヤーが手を付け終わった状態のカウント値取得
	 * </p>
	 */
	public int getSndCheckCount();

	/**
	 * <p>
	 * 後攻プレイヤーが手を付け終わった状態のカウント値設定
	 * </p>
	 */
	public void setSndCheckCount(int checkCount);

	/**
	 * <p>
	 * 後攻プレイヤーの勝利数カウント値取得
	 * </p>
	 */
	public int getSndWinCount();

	/**
	 * <p>
	 * 後攻プレイヤーの勝利数カウント値設定
	 * </p>
	 */
	public void setSndWinCount(int winCount);

	/**
	 * <p>
	 * 終了状態のカウント値取得
	 * </p>
	 */
	public int getEndCount();

	/**
	 * <p>
	 * 終了状態のカウント値設定
	 * </p>
	 */
	public void setEndCount(int endCount);

	/**
	 * <p>
	 * 勝利なしの手順数リスト
	 * </p>
	 */
	public int[] getFstTurnNumList();

	/**
	 * <p>
	 * 勝利なしの手順数リスト
	 * </p>
	 */
	public void setFstTurnNumList(int[] turnNumList);

	/**
	 * <p>
	 * 勝利なしの手順数リスト
	 * </p>
	 */
	public int[] getSndTurnNumList();

	/**
	 * <p>
	 * 勝利なしの手順数リスト
	 * </p>
	 */
	public void setSndTurnNumList(int[] turnNumList);

	/**
	 * <p>
	 * 先攻プレイヤーの勝利なしの手順数カウント
	 * </p>
	 */
	public void countFstTurnNum(int turnNum, int count);

	/**
	 * <p>
	 * 後攻プレイヤーの勝利なしの手順数カウント
	 * </p>
	 */
	public void countSndTurnNum(int turnNum, int count);

	/**
	 * <p>
	 * 先攻プレイヤーの最少手順数の取得
	 * </p>
	 */
	public int getFstLeastTurnNum();

	/**
	 * <p>
	 * 後攻プレイヤーの最少手順数の取得
	 * </p>
	 */
	public int getSndLeastTurnNum();

	/**
	 * <p>
	 * 勝敗判定 フラグの取得
	 * </p>
	 */
	public boolean isCountWin();

	/**
	 * <p>
	 * 勝敗判定 フラグのセット
	 * </p>
	 */
	public boolean setCountWinFlg(boolean winFlg);

}
