/*
 * Tracks a two-tap square selection against the board in game. A first tap on an empty square
 * selects it, a second tap on the same square confirms it, and any other tap clears the selection.
 */
package jp.sellevik.connectx.model.status;

import jp.sellevik.connectx.model.game.Game;

/**
 * マス目を選択時の状態を保持するクラス
 */
public class SquareChoiceStatus {


	/** 状態：未選択 */
	public static final int STATUS_NONE = 0;

	/** 状態：選択中 */
	public static final int STATUS_CHOICE = 1;

	/** 状態：選択確定 */
	public static final int STATUS_DONE = 2;


	/**
	 * マス目の列数
	 */
	private int col;

	/**
	 * マス目の行数
	 */
	private int row;

	/**
	 * マス目の状態
	 */
	private int status = SquareChoiceStatus.STATUS_NONE;

	/**
	 * 状態確認用ゲームデータ
	 */
	private Game game;
	

	
	/** コンストラクタ */
	public SquareChoiceStatus(Game game) {
		this.game = game;
	}
	
	
	/**
	 * 選択中のマス目の列数を取得
	 * 
	 * @return マスの列数
	 */
	public int getCol() {
		return col;
	}

	/**
	 * 選択中のマス目の行数を取得
	 * 
	 * @return マスの行数
	 */
	public int getRow() {
		return row;
	}
	

	/**
	 * 指定されたマス目の状態を更新する。
	 * 
	 * @param col マス目の列数
	 * @param row マス目の行数
	 * @return 更新後の状態データ
	 */
	public int updateStatus(int col, int row) {
		int piece = game.getPiece(col, row);
		// 駒が置かれていないマスのみ選択できる
		if (status == STATUS_NONE && piece == Game.PIECE_TYPE_NONE) {
			this.col = col;
			this.row = row;
			status = STATUS_CHOICE;
		} else if (status == STATUS_CHOICE && this.col == col && this.row == row) {
			status = STATUS_DONE;
		} else {
			this.col = 0;
			this.row = 0;
			status = STATUS_NONE;
		}
		return status;
	}



	/**
	 * 状態をリセットする。
	 */
	public void reset() {
		col = 0;
		row = 0;
		status = STATUS_NONE;
	}
}
