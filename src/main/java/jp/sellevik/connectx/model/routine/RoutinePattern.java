/*
 * Holds one candidate move in the search tree: its player, column, row and depth packed into one
 * int, five small counters packed into a second int, per-turn-count tallies for each side in two
 * arrays, a win flag, an evaluation value and a list of child patterns. Each packed field is read
 * by masking and then shifting right, and written by clearing its mask and then OR-ing in the
 * shifted value. compareTo orders patterns by value, in a direction set by the player id.
 */
package jp.sellevik.connectx.model.routine;

import java.util.ArrayList;

import jp.sellevik.connectx.model.game.CountStatus;
import jp.sellevik.connectx.model.game.Game;

public class RoutinePattern implements Comparable<RoutinePattern>, CountStatus {
	
	// プレイヤーID playerIdの位置調整 20
	private static final int BIT_SHIFT_PLAYER_ID = 20;
	/**
	 * Player id occupies bits 20–23 of patternBitmap, so it holds 0–15.
	 */
	private static final int BIT_MASK_PLAYER_ID = 15 << BIT_SHIFT_PLAYER_ID;
	// 列 colの位置調整 12
	private static final int BIT_SHIFT_COL = 12;
	/**
	 * Column occupies bits 12–19 (0–255); setCol does not mask its argument, so a value above 255
	 * spills into the player id bits.
	 */
	private static final int BIT_MASK_COL = 255 << BIT_SHIFT_COL;
	// 行 rowの位置調整 4
	private static final int BIT_SHIFT_ROW = 4;
	/**
	 * Row occupies bits 4–11 (0–255), directly below the column field.
	 */
	private static final int BIT_MASK_ROW = 255 << BIT_SHIFT_ROW;
	// 探索深さ testDepthの位置調整 0
	private static final int BIT_SHIFT_TEST_DEPTH = 0;
	/**
	 * Search depth occupies bits 0–3 (0–15).
	 */
	private static final int BIT_MASK_TEST_DEPTH = 15 << BIT_SHIFT_TEST_DEPTH;
	// 第1手チェックライン配置数 fstCheckCountの位置調整 16
	private static final int BIT_SHIFT_FST_CHECK_COUNT = 16;
	/**
	 * The five counters share countBitmap at four bits each (bits 16–19, 12–15, 8–11, 4–7 and
	 * 0–3), so each one holds 0–15.
	 */
	private static final int BIT_MASK_FST_CHECK_COUNT = 15 << BIT_SHIFT_FST_CHECK_COUNT;
	// 第2手チェックライン配置数 sndCheckCountの位置調整 12
	private static final int BIT_SHIFT_SND_CHECK_COUNT = 12;
	private static final int BIT_MASK_SND_CHECK_COUNT = 15 << BIT_SHIFT_SND_CHECK_COUNT;
	// 第1手勝利数 fstWinCountの位置調整 8
	private static final int BIT_SHIFT_FST_WIN_COUNT = 8;
	private static final int BIT_MASK_FST_WIN_COUNT = 15 << BIT_SHIFT_FST_WIN_COUNT;
	// 第2手勝利数 sndWinCountの位置調整 4
	private static final int BIT_SHIFT_SND_WIN_COUNT = 4;
	private static final int BIT_MASK_SND_WIN_COUNT = 15 << BIT_SHIFT_SND_WIN_COUNT;
	// 終了チェックライン数 endCountの位置調整 0
	private static final int BIT_SHIFT_END_COUNT = 0;
	private static final int BIT_MASK_END_COUNT = 15 << BIT_SHIFT_END_COUNT;
	
	// プレイヤーID, 列, 行, 探索深さ
	private int patternBitmap;

	// 各種手数カウンタ
	private int countBitmap;
	
	// このパターンが勝利かどうか
	private boolean winFlg = false;
	
	// 第1手で勝利到達に必要な手数ごとの配置パターン数
	private int[] fstTurnNumCount = new int[Game.WIN_PIECE_NUM + 1];
	// 第2手で勝利到達に必要な手数ごとの配置パターン数
	private int[] sndTurnNumCount = new int[Game.WIN_PIECE_NUM + 1];

	// 最終評価値
	private int value;
	
	// 自身を探索のルートとした次手の評価リスト
	private ArrayList<RoutinePattern> routinePatternList;
	
	public RoutinePattern() {
		
	}
	
	public int getPlayerId() {
		// Example: patternBitmap 0x203045 decodes to player 2, column 3, row 4 and depth 5.
		return (patternBitmap & BIT_MASK_PLAYER_ID) >> BIT_SHIFT_PLAYER_ID;
	}

	public void setPlayerId(int playerId) {
		int tempBitmap = (playerId << BIT_SHIFT_PLAYER_ID);
		// Clearing the old bits first lets a field be overwritten, because OR on its own can only
		// add bits.
		this.patternBitmap &= ~BIT_MASK_PLAYER_ID;
		this.patternBitmap |= tempBitmap;
	}

	/**
	 * Set only by setValue, so isCount tells whether a final value has been assigned; this flag is
	 * separate from countValue.
	 */
	private boolean countFlg = false;
	
	// このパターンのルーチン数値
	private int countValue;
	
	public boolean isCount() {
		return countFlg;
	}
	
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
		// Marks the pattern as counted for isCount.
		this.countFlg = true;
	}

	public boolean isWin() {
		return winFlg;
	}

	public void setWinFlg(boolean winFlg) {
		// setCountWinFlg writes the same flag, so either setter changes both isWin and isCountWin.
		this.winFlg = winFlg;
	}

	public int getCol() {
		return (patternBitmap & BIT_MASK_COL) >> BIT_SHIFT_COL;
	}

	public void setCol(int col) {
		// Example: setCol(3) stores 3 << 12 = 0x3000.
		int tempBitmap = (col << BIT_SHIFT_COL);
		this.patternBitmap &= ~BIT_MASK_COL;
		this.patternBitmap |= tempBitmap;
	}

	public int getRow() {
		return (patternBitmap & BIT_MASK_ROW) >> BIT_SHIFT_ROW;
	}

	public void setRow(int row) {
		int tempBitmap = (row << BIT_SHIFT_ROW);
		this.patternBitmap &= ~BIT_MASK_ROW;
		this.patternBitmap |= tempBitmap;
	}

	public void setChildRoutinePattern(ArrayList<RoutinePattern> patternList) {
		// Keeps the caller's list itself, so later changes to that list are seen here.
		this.routinePatternList = patternList;
	}
	
	public ArrayList<RoutinePattern> getChildRoutinePatternList() {
		return routinePatternList;
	}

	public int getTestDepth() {
		return (patternBitmap & BIT_MASK_TEST_DEPTH) >> BIT_SHIFT_TEST_DEPTH;
	}

	public void setTestDepth(int testDepth) {
		int tempBitmap = (testDepth << BIT_SHIFT_TEST_DEPTH);
		this.patternBitmap &= ~BIT_MASK_TEST_DEPTH;
		this.patternBitmap |= tempBitmap;
	}
	
	@Override
	public int compareTo(RoutinePattern pattern) {
		// Sorting with this puts higher values first; for the second player the sign flips, so
		// lower values come first. The direction follows the receiver's player id only.
		int compValue = pattern.value - this.value;
		if (((patternBitmap & BIT_MASK_PLAYER_ID) >> BIT_SHIFT_PLAYER_ID) == Game.PLAYER_ID_SND) {
			compValue = compValue * -1;
		}
		return compValue;
	}
	
	@Override
	public int getFstCheckCount() {
		return (countBitmap & BIT_MASK_FST_CHECK_COUNT) >> BIT_SHIFT_FST_CHECK_COUNT;	
	}

	@Override
	public void setFstCheckCount(int fstCheckCount) {
		int tempBitmap = (fstCheckCount << BIT_SHIFT_FST_CHECK_COUNT);
		this.countBitmap &= ~BIT_MASK_FST_CHECK_COUNT;
		this.countBitmap |= tempBitmap;
	}

	@Override
	public int getSndCheckCount() {
		return (countBitmap & BIT_MASK_SND_CHECK_COUNT) >> BIT_SHIFT_SND_CHECK_COUNT;	
	}

	@Override
	public void setSndCheckCount(int sndCheckCount) {
		int tempBitmap = (sndCheckCount << BIT_SHIFT_SND_CHECK_COUNT);
		this.countBitmap &= ~BIT_MASK_SND_CHECK_COUNT;
		this.countBitmap |= tempBitmap;
	}

	@Override
	public int getFstWinCount() {
		return (countBitmap & BIT_MASK_FST_WIN_COUNT) >> BIT_SHIFT_FST_WIN_COUNT;	
	}

	@Override
	public void setFstWinCount(int fstWinCount) {
		int tempBitmap = (fstWinCount << BIT_SHIFT_FST_WIN_COUNT);
		this.countBitmap &= ~BIT_MASK_FST_WIN_COUNT;
		this.countBitmap |= tempBitmap;
	}
	
	@Override
	public int getSndWinCount() {
		return (countBitmap & BIT_MASK_SND_WIN_COUNT) >> BIT_SHIFT_SND_WIN_COUNT;	
	}

	@Override
	public void setSndWinCount(int sndWinCount) {
		int tempBitmap = (sndWinCount << BIT_SHIFT_SND_WIN_COUNT);
		this.countBitmap &= ~BIT_MASK_SND_WIN_COUNT;
		this.countBitmap |= tempBitmap;
	}

	@Override
	public int getFstLeastTurnNum() {
		int turnNum = Game.WIN_PIECE_NUM;
		// Returns the smallest index with a positive tally; for example, counts {0,0,1,3,...} give
		// 2. If every tally is zero it returns Game.WIN_PIECE_NUM, the last index.
		for (int ii = 0; ii < fstTurnNumCount.length; ii++) {
			if (fstTurnNumCount[ii] > 0) {
				turnNum = ii;
				break;
			}
		}
		return turnNum;
	}

	@Override
	public void countFstTurnNum(int turnNum, int countNum) {
		// turnNum must be 0..Game.WIN_PIECE_NUM or the array access throws; a negative countNum
		// subtracts.
		fstTurnNumCount[turnNum] += countNum;
	}
	
	@Override
	public int[] getFstTurnNumList() {
		// Returns the internal array, not a copy, so writes by the caller change this pattern.
		return fstTurnNumCount;
	}
	
	@Override
	public void setFstTurnNumList(int[] turnNumList) {
		// Copies element by element into the existing array, so turnNumList must be at least
		// Game.WIN_PIECE_NUM + 1 long.
		for (int ii = 0; ii < fstTurnNumCount.length; ii++) {
			fstTurnNumCount[ii] = turnNumList[ii];
		}
	}

	@Override
	public int getSndLeastTurnNum() {
		int turnNum = Game.WIN_PIECE_NUM;
		// Same search as getFstLeastTurnNum, run over the second-move tallies.
		for (int ii = 0; ii < sndTurnNumCount.length; ii++) {
			if (sndTurnNumCount[ii] > 0) {
				turnNum = ii;
				break;
			}
		}
		return turnNum;
	}

	@Override
	public void countSndTurnNum(int turnNum, int countNum) {
		sndTurnNumCount[turnNum] += countNum;
	}

	@Override
	public int[] getSndTurnNumList() {
		return sndTurnNumCount;
	}
	
	@Override
	public void setSndTurnNumList(int[] turnNumList) {
		for (int ii = 0; ii < sndTurnNumCount.length; ii++) {
			sndTurnNumCount[ii] = turnNumList[ii];
		}
	}

	@Override
	public int getEndCount() {
		return (countBitmap & BIT_MASK_END_COUNT) >> BIT_SHIFT_END_COUNT;	
	}

	@Override
	public void setEndCount(int endCount) {
		int tempBitmap = (endCount << BIT_SHIFT_END_COUNT);
		this.countBitmap &= ~BIT_MASK_END_COUNT;
		this.countBitmap |= tempBitmap;
	}

	@Override
	public boolean isCountWin() {
		return winFlg;
	}

	@Override
	public boolean setCountWinFlg(boolean countWinFlg) {
		winFlg = countWinFlg;
		return winFlg;
	}

	@Override
	public int getCountValue() {
		return countValue;
	}

	@Override
	public void setCoundValue(int value) {
		// Writes countValue, which is independent of value and countFlg.
		this.countValue = value;
	}
}
