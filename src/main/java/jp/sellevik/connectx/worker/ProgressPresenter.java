/*
 * Receives countdown seconds and the chosen move from the search worker.
 */
package jp.sellevik.connectx.worker;

/**
 * 思考時間などの進捗（中）を表示するためのプレゼンタ
 *
 */
public interface ProgressPresenter {

	public void noticeProgress(int progress);
	
	public void finishThinking(int col, int row, int playerId);
}
