/*
 * Holds one matching rule for lines on the board and a running tally of how many offered lines met
 * it. The constructor fields fix the rule: piece type, start piece type, inclusive ranges for line
 * length and piece count, and a skip setting. count tests a line against them in a fixed order and
 * increments the tally on a match, and reset clears only that tally. value and the check, win and
 * end flags are carried for callers; the twelve-argument constructor copies a counter's settings
 * and flags but starts its tally at zero.
 */
package jp.sellevik.connectx.model.game;

/**
 * ボード上のライン（列ごとに判定）のカウントを管理するクラス
 */
public class LineCounter
{
	private int pieceType = 0;
	private int linePieceNum = 0;
	private int startPieceType = 0;
	/**
	 * Inclusive range of lineSquareNum that count accepts; an upper bound below Game.WIN_PIECE_NUM
	 * makes this a dead-line counter.
	 */
	private int lineSquareLowNum = 0;
	private int lineSquareUpNum = 0;
	private int linePieceLowNum = 0;
	private int linePieceUpNum = 0;
	/**
	 * Zero means only lines with no skip match; a positive value means any line with a nonzero
	 * skip matches, whatever its size.
	 */
	private int skipNum = 0;
	private int value = 0;
	private boolean checkFlg = false;
	private boolean winFlg = false;
	private boolean endFlg = false;
	private int count = 0;

	/**
	 * <p>
	 * constructor
	 * </p>
	 */
	public LineCounter(int pieceType, int linePieceNum, int startPieceType,
			int lineSquareLowNum, int lineSquareUpNum,
			int linePieceLowNum, int linePieceUpNum,
			int skipNum, int value) {
		this.pieceType = pieceType;
		this.linePieceNum = linePieceNum;
		this.startPieceType = startPieceType;
		this.lineSquareLowNum = lineSquareLowNum;
		this.lineSquareUpNum = lineSquareUpNum;
		this.linePieceLowNum = linePieceLowNum;
		this.linePieceUpNum = linePieceUpNum;
		this.skipNum = skipNum;
		this.value = value;
		this.winFlg = false;
		this.count = 0;
	}

	/**
	 * <p>
	 * constructor
	 * </p>
	 * <p>
	 * 全てのメンバー変数をセット
	 * （作成済みのオブジェクトの複製用）
	 * </p>
	 */
	public LineCounter(int pieceType, int linePieceNum, int startPieceType,
			int lineSquareLowNum, int lineSquareUpNum,
			int linePieceLowNum, int linePieceUpNum,
			int skipNum, int value,
			boolean checkFlg, boolean winFlg, boolean endFlg) {
		this.pieceType = pieceType;
		this.linePieceNum = linePieceNum;
		this.startPieceType = startPieceType;
		this.lineSquareLowNum = lineSquareLowNum;
		this.lineSquareUpNum = lineSquareUpNum;
		this.linePieceLowNum = linePieceLowNum;
		this.linePieceUpNum = linePieceUpNum;
		this.skipNum = skipNum;
		this.value = value;
		this.checkFlg = checkFlg;
		this.winFlg = winFlg;
		this.endFlg = endFlg;
		this.count = 0;
	}

	/**
	 * <p>
	 * リセット
	 * </p>
	 */
	public void reset() {
		this.count = 0;
	}

	/**
	 * <p>
	 * カウントを行う
	 * </p>
	 */
	public boolean count(int pieceType, int startPieceType, int lineSquareNum, int linePieceNum,
			int skipNum) {
		boolean bRtn = false;

		// Tests run in this order, so a dead-line counter is decided right after piece type: it
		// counts any line of its piece type whose length is in range, without looking at start
		// piece type, piece count or skip.
		if (this.pieceType != pieceType) {
			// pieceタイプが一致しない時
		} else if (isDeadLine() && this.lineSquareLowNum <= lineSquareNum
				&& this.lineSquareUpNum >= lineSquareNum) {
			// デッドラインのカウンター
			this.count++;
			bRtn = true;
		} else if (this.startPieceType != startPieceType) {
			// 開始ピースタイプが一致しない時
		} else if (this.lineSquareLowNum > lineSquareNum
				|| this.lineSquareUpNum < lineSquareNum) {
			// 範囲外のライン上の時
		} else if (this.linePieceLowNum > linePieceNum
				|| this.linePieceUpNum < linePieceNum) {
			// ピースの配置枚数が不一致の時
		} else if ((this.skipNum == 0 && this.skipNum != skipNum)
				|| (this.skipNum > 0 && skipNum == 0)) {
			// スキップ設定とスキップ状態が一致しない時
		} else {
			this.count++;
			bRtn = true;
		}

		return bRtn;
	}

	/**
	 * <p>
	 * カウント値の取得
	 * </p>
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * <p>
	 * カウントしているピースのタイプ取得
	 * </p>
	 */
	public int getPieceType() {
		return this.pieceType;
	}

	/**
	 * <p>
	 * カウント中のライン上のピース配置数を取得
	 * </p>
	 */
	public int getLinePieceNum() {
		return this.linePieceNum;
	}

	/**
	 * <p>
	 * このカウンタが持つ値を取得
	 * </p>
	 */
	public int getValue() {
		return this.value;
	}

	/**
	 * <p>
	 * デッドライン制御の有無を取得
	 * </p>
	 */
	public boolean isDeadLine() {
		boolean bRtn = false;

		if (this.lineSquareUpNum < Game.WIN_PIECE_NUM) {
			bRtn = true;
		}

		return bRtn;
	}

	/**
	 * <p>
	 * スキップ設定の有無を取得
	 * </p>
	 */
	public boolean isSkipLine() {
		boolean bRtn = false;

		if (this.skipNum > 0) {
			bRtn = true;
		}

		return bRtn;
	}

	/**
	 * <p>
	 * ピース配置制御の有無を取得
	 * </p>
	 */
	public boolean isStopLine() {
		boolean bRtn = false;

		if (this.startPieceType == Game.PIECE_TYPE_NONE) {
			// ブランクの場合は制御なし
		} else {
			bRtn = true;
		}

		return bRtn;
	}

	/**
	 * <p>
	 * 調査済フラグの取得
	 * </p>
	 */
	public boolean isCheck() {
		return this.checkFlg;
	}

	/**
	 * <p>
	 * 勝利状態フラグの取得
	 * </p>
	 */
	public boolean isWin() {
		return this.winFlg;
	}

	/**
	 * <p>
	 * 終端状態フラグの取得
	 * </p>
	 */
	public boolean isEnd() {
		return this.endFlg;
	}

	/**
	 * <p>
	 * 勝利フラグのセット
	 * </p>
	 */
	public void setWinFlg(boolean winFlg) {
		this.winFlg = winFlg;
	}

	/**
	 * <p>
	 * 勝利手順数の取得
	 * </p>
	 */
	public int getWinTurnNum() {
		// Pieces still needed on the line, raised to at least Game.TURN_PLAYING_NUM; for example,
		// a rule needing 5 with 3 already placed gives 2 before that floor.
		int turnNum = Game.WIN_PIECE_NUM - this.linePieceNum;
		if (turnNum < Game.TURN_PLAYING_NUM) {
			turnNum = Game.TURN_PLAYING_NUM;
		}

		return turnNum;
	}
}
