/*
 * Picks a move for the player to turn by iterative-deepening alpha-beta search over a shared Game
 * board. execute scores the current board into the root pattern and wraps search between
 * watcher.start and watcher.finish. search caches candidates from pickup on the parent pattern,
 * places each on the board, scores it with countLine, recurses with turn and player advanced, then
 * undoes the move. Raw values favour the first player, and negaValue flips comparisons so the
 * second player minimises. setRoutineWatcher and setDepth must come before execute; a time-out
 * turns into a null result.
 */
package jp.sellevik.connectx.model.routine;

import java.util.ArrayList;
import java.util.Collections;

import jp.sellevik.connectx.model.game.CountStatus;
import jp.sellevik.connectx.model.game.Game;

/**
 * アルファ・ベータ枝刈りを行うための検索タスク処理
 */
public class Routine
{
	private RoutineWatcher watcher = null;
	private int depth = 0;

	/**
	 * <p>
	 * 緊急停止用ウォッチャーのセット
	 * </p>
	 */
	public void setRoutineWatcher(RoutineWatcher watcher) {
		this.watcher = watcher;
	}

	/**
	 * <p>
	 * 検索深度のセット
	 * </p>
	 */
	public void setDepth(int depth) {
		this.depth = depth;
	}

	/**
	 * <p>
	 * DFS実行
	 * </p>
	 */
	public RoutinePattern execute(Game game, RoutinePattern rootPattern) {

		// VALUE_LOSE_MAX and VALUE_WIN_MAX act as infinities, so line values must stay strictly
		// inside them for the max tracking and pruning to work.
		int alpha = Game.VALUE_LOSE_MAX;
		int beta = Game.VALUE_WIN_MAX;

		// 後攻プレイヤー（id 1）の場合は符号を反転
		if (game.getTurnPlayerId() == Game.PLAYER_ID_SND) {
			// For the second player both bounds are negated, so alpha stays the mover's worst
			// value and beta the best.
			alpha = alpha * -1;
			beta = beta * -1;
		}

		rootPattern.setValue(game.countLine(rootPattern));
		this.watcher.start();
		RoutinePattern result = this.search(rootPattern, game, this.depth, alpha, beta, true);
		this.watcher.finish();

		return result;
	}

	/**
	 * <p>
	 * DFS
	 * </p>
	 * <p>
	 * アルファーベータ枝刈りを行う
	 * </p>
	 */
	public RoutinePattern search(RoutinePattern parentPattern, Game game, int depth,
			int alpha, int beta, boolean rootFlg) {
		RoutinePattern bestPattern = null;

		// Checked once at each node's entry; the null returned here is what callers treat as an
		// interruption.
		if (this.watcher.checkLimitTime()) {
			bestPattern = null;

		} else {
			ArrayList<RoutinePattern> patternList = null;
			// The list is kept on the parent, so later passes and later visits reuse the same
			// patterns with their values and sorted order.
			if (parentPattern.getChildRoutinePatternList() == null) {
				// 候補の列挙
				patternList = this.pickup(game);
				parentPattern.setChildRoutinePattern(patternList);

			} else {
				patternList = parentPattern.getChildRoutinePatternList();
			}

			int turnPlayerId = game.getTurnPlayerId();
			ArrayList<RoutinePattern> maxList = new ArrayList<RoutinePattern>();
			int negaValue = 1;
			if (turnPlayerId == Game.PLAYER_ID_SND) {
				negaValue = -1;
			}

			// With one candidate it is returned unevaluated. A full board leaves no candidate, and
			// then no pattern is returned.
			if (patternList.size() > 1) {

				depthLoop:
				for (int testDepth = parentPattern.getTestDepth(); testDepth <= depth; testDepth++) {
					maxList.clear();
					int maxValue = Game.VALUE_LOSE_MAX * negaValue;

					for (int ii = 0; ii < patternList.size(); ii++) {
						RoutinePattern pattern = patternList.get(ii);

						// A pattern scored on an earlier pass keeps its value and is only placed;
						// otherwise its square is counted out with COUNTVALUE_DEC before the piece
						// goes down and counted again with COUNTVALUE_INC after.
						if (pattern.isCount()) {
							// カウント済みの場合は配置のみ行う
							game.setPlayerPiece(pattern.getCol(), pattern.getRow(), turnPlayerId);

						} else {
							// リンク数カウント（プレイヤーid無し）
							game.countLine(pattern.getCol(), pattern.getRow(),
									parentPattern, pattern, CountStatus.COUNTVALUE_DEC);
							// 仮想配置
							game.setPlayerPiece(pattern.getCol(), pattern.getRow(), turnPlayerId);

							// 価値の検討
							pattern.setValue(game.countLine(pattern.getCol(), pattern.getRow(),
									pattern, pattern, CountStatus.COUNTVALUE_INC));
						}

						if (testDepth <= 0) {
							// 検索深度以下の時は検索を行わない
						} else if (pattern.isWin()) {
							// 勝利が決定している場合は検索を行わない
						} else {
							// 子供の深堀
							game.changeNextTurn();
							game.changeNextTurnPlayer();
							// Alpha and beta are passed swapped, since the child searches for the
							// other side with negaValue flipped.
							RoutinePattern result = this.search(pattern, game, testDepth - 1,
									beta, alpha, false);
							game.changePrevTurn();
							game.changePrevTurnPlayer();

							// The move is undone before leaving, so the board matches its state on
							// entry. Below the root the interruption is passed up; the root drops
							// this unfinished pass and keeps the order of the last finished one.
							if (result == null) {
								// 緊急中断要請の場合、processを一気に抜ける
								game.undo();
								if (!rootFlg) {
									return null;
								}
								maxList.clear();
								break depthLoop;
							}

							// The pattern takes the value of the reply chosen below it, replacing
							// its static score.
							pattern.setValue(result.getValue());
						}

						// 元に戻す
						game.undo();

						// Compared in the mover's direction: for the second player a value of -30
						// beats -20.
						if ((pattern.getValue() * negaValue) > (maxValue * negaValue)) {
							maxList.clear();
							maxList.add(pattern);
							maxValue = pattern.getValue();
							// Pruning and alpha updates happen only on the final pass, so
							// shallower passes score every candidate for the sort. With negaValue
							// 1 and beta 50, a candidate worth 60 ends the node, and that pass
							// skips the sort and setTestDepth.
							if (testDepth == depth) {
								// アルファベータ枝刈り判定
								if ((maxValue * negaValue) > (beta * negaValue)) {
									// 枝刈りに成功！後の候補は切り捨て
									break depthLoop;
								} else if ((maxValue * negaValue) > (alpha * negaValue)) {
									alpha = maxValue;
								}
							}

						} else if (pattern.getValue() == maxValue) {
							maxList.add(pattern);
						}
					}

					// Reorders candidates by RoutinePattern's ordering and records the finished
					// depth, so the next pass or visit starts from them.
					Collections.sort(patternList);
					parentPattern.setTestDepth(testDepth);
				}
			}

			if (maxList.size() > 0) {
				// Chooses among tied best patterns: a number from 0 to 999 modulo the tie count,
				// e.g. 742 % 3 picks index 1.
				int pos = (int) (Math.random() * 1000) % maxList.size();
				bestPattern = maxList.get(pos);
			} else if (patternList.size() > 0) {
				// Reached with a single candidate or after an interrupted root pass, giving the
				// first pattern in its current order, which is the last sort's if a pass has
				// finished.
				bestPattern = patternList.get(0);
			}
		}

		return bestPattern;
	}

	/**
	 * <p>
	 * 場に存在しているピースをもとに いずれかのピースの付近に配置したパターンを列挙
	 * </p>
	 */
	private ArrayList<RoutinePattern> pickup(Game game) {
		int[] COURSE_X = { -1, 0, 1, -1, 1, -1, 0, 1};
		int[] COURSE_Y = { -1, -1, -1, 0, 0, 1, 1, 1};

		boolean[][] checkPickup = new boolean[Game.FIELD_COL_MAX + 1][Game.FIELD_ROW_MAX + 1];
		for (int ii = 0; ii < checkPickup.length; ii++) {
			for (int jj = 0; jj < checkPickup[ii].length; jj++) {
				checkPickup[ii][jj] = false;
			}
		}

		// 特定のパターンを検出した時に一マス置くと置けるslipパターン管理配列
		int[][] checkSkipPrev = new int[Game.FIELD_COL_MAX + 1][Game.FIELD_ROW_MAX + 1];
		for (int ii = 0; ii < checkSkipPrev.length; ii++) {
			for (int jj = 0; jj < checkSkipPrev[ii].length; jj++) {
				checkSkipPrev[ii][jj] = 0;
			}
		}

		ArrayList<RoutinePattern> patternList = new ArrayList<RoutinePattern>();
		int playerPieceType = game.getTurnPlayerPieceType();

		// 配置済みピースの真隣を置く（１つ飛ばしでも置く）という候補の作り方
		int pieceCount = 0;
		for (int col = Game.FIELD_COL_MIN; col <= Game.FIELD_COL_MAX; col++) {
			for (int row = Game.FIELD_ROW_MIN; row <= Game.FIELD_ROW_MAX; row++) {

				int checkPieceType = game.getPiece(col, row);
				if (Game.isPlayerPiece(checkPieceType)) {
					// ピースが存在した場合
					pieceCount++;

					// 近場を調べて、パターンを吐き出す
					for (int ii = 0; ii < 8; ii++) {
						int courceX = COURSE_X[ii];
						int courseY = COURSE_Y[ii];

						int startPieceCol = col + courceX;
						int startPieceRow = row + courseY;
						int startPieceType = game.getPiece(startPieceCol, startPieceRow);

						if (startPieceType == Game.PIECE_TYPE_NONE) {
							// 隣は空っぽ
							if (!checkPickup[startPieceCol][startPieceRow]) {
								// 候補作成
								RoutinePattern newPattern = new RoutinePattern();
								newPattern.setPlayerId(game.getTurnPlayerId());
								newPattern.setCol(startPieceCol);
								newPattern.setRow(startPieceRow);
								patternList.add(newPattern);
								checkPickup[startPieceCol][startPieceRow] = true;
							}

							// さらにおおきく左右をチェック
							// 隣が空白で、さらにその先も空白の場合、置く候補とする
							int prevPieceCol = col + (courceX * 2);
							int prevPieceRow = row + (courseY * 2);
							int prevPieceType = game.getPiece(prevPieceCol, prevPieceRow);

							if (prevPieceType == Game.PIECE_TYPE_NONE
									&& !checkPickup[prevPieceCol][prevPieceRow]) {
								// 空白の向こうも空
								// 繋げれば幅は３のラインスキップが出来ると判定
								// 点数が３以上積みあがったら候補にあげてみる（ここの判定は甘め）
								if (checkPieceType == playerPieceType) {
									// 自陣ピースの場合、ポイントが高いので２点
									checkSkipPrev[prevPieceCol][prevPieceRow] += 2;
								} else {
									// 敵陣ピースの場合、１点ずつ計算
									checkSkipPrev[prevPieceCol][prevPieceRow]++;
								}
								// An own piece adds 2 and an opponent's 1, so 3 is reached by,
								// e.g., one own and one opponent piece, or two own pieces,
								// pointing at the same square; once added, the checkPickup guard
								// stops further scoring.
								if (checkSkipPrev[prevPieceCol][prevPieceRow] >= 3) {
									// 候補作成
									RoutinePattern newPattern = new RoutinePattern();
									newPattern.setPlayerId(game.getTurnPlayerId());
									newPattern.setCol(prevPieceCol);
									newPattern.setRow(prevPieceRow);
									patternList.add(newPattern);

									// 置くので一応チェック済
									checkPickup[prevPieceCol][prevPieceRow] = true;
								}
							}
						}
					}
				}
			}
		}

		// With no piece on the board the only candidate is the centre, (FIELD_COL_MAX / 2) + 1 and
		// (FIELD_ROW_MAX / 2) + 1 by integer division, so search returns it unevaluated.
		if (pieceCount == 0) {
			// ボード上にまだピースが存在しない場合は中心に置く候補をセット
			RoutinePattern newPattern = new RoutinePattern();
			newPattern.setPlayerId(game.getTurnPlayerId());
			newPattern.setCol((Game.FIELD_COL_MAX / 2) + 1);
			newPattern.setRow((Game.FIELD_ROW_MAX / 2) + 1);
			patternList.add(newPattern);
		}

		return patternList;
	}
}
