/*
 * Builds a Game for a 19 by 19 board and gives each of its two players a table of LineCounter
 * weights. getInstance is the entry point: it calls init on a fresh Game, then picks a table for
 * each player independently, either the graded one or the flat one, and registers it through
 * AddLineCounter. Both tables register the same 62 counters in the same order and differ only in
 * their weight values. Nothing is kept between calls; each call builds and returns a new Game.
 */
package jp.sellevik.rokumoku.model.game;

import jp.sellevik.connectx.model.game.Game;
import jp.sellevik.connectx.model.game.LineCounter;

/**
 * All members are static, and no state carries over from one getInstance call to the next.
 */
public class GameFactory {
	/**
	 * A four-entry sequence, 0, 1, 1, 0, with the middle value repeated. It is handed to init for
	 * every Game built here, so all games receive this same array object.
	 */
	private static final int[] ROKUMOKU_TURN_ORDER = { 0, 1, 1, 0 };
	/**
	 * Row and column counts passed to init, both 19, which gives a square board of 361 cells.
	 */
	private static final int ROKUMOKU_ROW_NUM = 19;
	private static final int ROKUMOKU_COL_NUM = 19;
	public static final int TURN_PLAYING_PIECE_NUM = 2;
	/**
	 * Passed to init as its last argument; the top counter group in both tables also starts at
	 * second argument 6, matching this value.
	 */
	private static final int ROKUMKU_WIN_PIECE_NUM = 6;

	/**
	 * Only a pattern equal to LINE_COUNT_PATTERN_EASY selects the flat table. getInstance never
	 * compares against LINE_COUNT_PATTERN_NORMAL, so any other int, such as 1 or 7, selects the
	 * graded table.
	 */
	public static final int LINE_COUNT_PATTERN_EASY = 0;
	public static final int LINE_COUNT_PATTERN_NORMAL = 1;

	/**
	 * Example: getInstance(LINE_COUNT_PATTERN_NORMAL, LINE_COUNT_PATTERN_EASY) gives the first
	 * player the graded weights of setLineCounterConnect6 and the second player the flat weights
	 * of setLineCounterConnect6Easy, so the two sides carry different weight tables on the same
	 * game.
	 */
	public static Game getInstance(int fstPattern, int sndPattern) {
		Game game = new Game();
		// init runs before any AddLineCounter call, so counters are attached to a game that
		// already has its size, turn order and win count.
		game.init(ROKUMOKU_ROW_NUM, ROKUMOKU_COL_NUM, ROKUMOKU_TURN_ORDER, ROKUMKU_WIN_PIECE_NUM);

		// Each player's table is chosen on its own, so the first and second patterns may be equal
		// or may differ.
		if (fstPattern == LINE_COUNT_PATTERN_EASY)
			setLineCounterConnect6Easy(Game.PLAYER_ID_FST, game);
		else
			setLineCounterConnect6(Game.PLAYER_ID_FST, game);

		// The same test, applied to the second player id with its own argument.
		if (sndPattern == LINE_COUNT_PATTERN_EASY)
			setLineCounterConnect6Easy(Game.PLAYER_ID_SND, game);
		else
			setLineCounterConnect6(Game.PLAYER_ID_SND, game);
		// The returned game already holds 62 counters for each player.
		return game;
	}

	/**
	 * Registers the graded table for one player: 31 rows with first argument 1, then 31 mirrored
	 * rows with first argument 2. Each half opens with a single row of weight 0 whose bounds run 0
	 * to 5 instead of 6 to FIELD_COL_MAX. In every later group, the row with third argument 0
	 * carries the dominant weight, and the rows with other third arguments carry small weights of
	 * 1, 10 or 100.
	 */
	private static void setLineCounterConnect6(int playerId, Game game) {
		// Lines of piece 1 add to the score, lines of piece 2 subtract from it
        game.AddLineCounter(playerId, new LineCounter(1, 0, 0,  0, 5,                  0, 5, 0,                 0));
        // The second-argument-1 group has only three rows, all with eighth argument 0. From the
        // next group on, each third argument appears once with eighth argument 0 and once with 1.
        game.AddLineCounter(playerId, new LineCounter(1, 1, 0,  6, Game.FIELD_COL_MAX, 1, 1, 0,                10));
        game.AddLineCounter(playerId, new LineCounter(1, 1, 3,  6, Game.FIELD_COL_MAX, 1, 1, 0,                 1));
        game.AddLineCounter(playerId, new LineCounter(1, 1, 2,  6, Game.FIELD_COL_MAX, 1, 1, 0,                 1));

        // The dominant weights with eighth argument 0 rise tenfold per group, 10, 100, 1000,
        // 10000, then 50000 and 100000 for the last two groups.
        game.AddLineCounter(playerId, new LineCounter(1, 2, 0,  6, Game.FIELD_COL_MAX, 2, 2, 0,               100));
        game.AddLineCounter(playerId, new LineCounter(1, 2, 3,  6, Game.FIELD_COL_MAX, 2, 2, 0,                 1));
        game.AddLineCounter(playerId, new LineCounter(1, 2, 2,  6, Game.FIELD_COL_MAX, 2, 2, 0,                 1));
        // Eighth argument 1 halves the dominant weight in this group, from 100 to 50, while the
        // small rows stay at 1.
        game.AddLineCounter(playerId, new LineCounter(1, 2, 0,  6, Game.FIELD_COL_MAX, 2, 2, 1,                50));
        game.AddLineCounter(playerId, new LineCounter(1, 2, 3,  6, Game.FIELD_COL_MAX, 2, 2, 1,                 1));
        game.AddLineCounter(playerId, new LineCounter(1, 2, 2,  6, Game.FIELD_COL_MAX, 2, 2, 1,                 1));

        // The dominant weight here is 1000; its eighth-argument-1 counterpart three rows below is
        // 500.
        game.AddLineCounter(playerId, new LineCounter(1, 3, 0,  6, Game.FIELD_COL_MAX, 3, 3, 0,              1000));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 3,  6, Game.FIELD_COL_MAX, 3, 3, 0,                 1));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 2,  6, Game.FIELD_COL_MAX, 3, 3, 0,                 1));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 0,  6, Game.FIELD_COL_MAX, 3, 3, 1,               500));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 3,  6, Game.FIELD_COL_MAX, 3, 3, 1,                 1));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 2,  6, Game.FIELD_COL_MAX, 3, 3, 1,                 1));

        // From second argument 4 on, rows use the twelve-argument constructor with flags true,
        // false, false, and the small weights rise from 1 to 10.
        game.AddLineCounter(playerId, new LineCounter(1, 4, 0,  6, Game.FIELD_COL_MAX, 4, 4, 0,             10000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 4, 3,  6, Game.FIELD_COL_MAX, 4, 4, 0,                10, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 4, 2,  6, Game.FIELD_COL_MAX, 4, 4, 0,                10, true, false, false));
        // Eighth argument 1 again halves the dominant weight, from 10000 to 5000.
        game.AddLineCounter(playerId, new LineCounter(1, 4, 0,  6, Game.FIELD_COL_MAX, 4, 4, 1,              5000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 4, 3,  6, Game.FIELD_COL_MAX, 4, 4, 1,                10, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 4, 2,  6, Game.FIELD_COL_MAX, 4, 4, 1,                10, true, false, false));

        // The dominant weight grows only fivefold here, from 10000 to 50000, and the small weights
        // rise to 100.
        game.AddLineCounter(playerId, new LineCounter(1, 5, 0,  6, Game.FIELD_COL_MAX, 5, 5, 0,             50000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 5, 3,  6, Game.FIELD_COL_MAX, 5, 5, 0,               100, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 5, 2,  6, Game.FIELD_COL_MAX, 5, 5, 0,               100, true, false, false));
        // Unlike the earlier groups, this eighth-argument-1 row is a tenth of its partner rather
        // than half: 5000 against 50000.
        game.AddLineCounter(playerId, new LineCounter(1, 5, 0,  6, Game.FIELD_COL_MAX, 5, 5, 1,              5000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 5, 3,  6, Game.FIELD_COL_MAX, 5, 5, 1,               100, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 5, 2,  6, Game.FIELD_COL_MAX, 5, 5, 1,               100, true, false, false));

        // The top group has a different form. The seventh argument is FIELD_COL_MAX instead of
        // matching the sixth, the flags are false, false, true, and there are no eighth-argument-1
        // rows. All three rows, including those with third arguments 3 and 2, share 100000.
        game.AddLineCounter(playerId, new LineCounter(1, 6, 0,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, 100000, false, false, true));
		game.AddLineCounter(playerId, new LineCounter(1, 6, 3,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, 100000, false, false, true));
		game.AddLineCounter(playerId, new LineCounter(1, 6, 2,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, 100000, false, false, true));

		// The second half repeats the first with first argument 2, negated weights, and third
		// argument 1 wherever the first half used 2. This zero-weight row matches the one that
		// opens the first half.
		game.AddLineCounter(playerId, new LineCounter(2, 0, 0,  0, 5,                  0, 5, 0,                 0));
        // Example of the mirroring: the first-half row (1, 1, 0, ..., 10) becomes (2, 1, 0, ...,
        // -10) here, and its small partners go from 1 to -1.
        game.AddLineCounter(playerId, new LineCounter(2, 1, 0,  6, Game.FIELD_COL_MAX, 1, 1, 0,               -10));
        game.AddLineCounter(playerId, new LineCounter(2, 1, 3,  6, Game.FIELD_COL_MAX, 1, 1, 0,                -1));
        game.AddLineCounter(playerId, new LineCounter(2, 1, 1,  6, Game.FIELD_COL_MAX, 1, 1, 0,                -1));

		// As in the first half, the eighth-argument-1 dominant row below is half of this one, -50
		// against -100.
		game.AddLineCounter(playerId, new LineCounter(2, 2, 0,  6, Game.FIELD_COL_MAX, 2, 2, 0,              -100));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 3,  6, Game.FIELD_COL_MAX, 2, 2, 0,                -1));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 1,  6, Game.FIELD_COL_MAX, 2, 2, 0,                -1));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 0,  6, Game.FIELD_COL_MAX, 2, 2, 1,               -50));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 3,  6, Game.FIELD_COL_MAX, 2, 2, 1,                -1));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 1,  6, Game.FIELD_COL_MAX, 2, 2, 1,                -1));

		// The dominant weight is -1000 here, with -500 for its eighth-argument-1 counterpart.
		game.AddLineCounter(playerId, new LineCounter(2, 3, 0,  6, Game.FIELD_COL_MAX, 3, 3, 0,             -1000));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 3,  6, Game.FIELD_COL_MAX, 3, 3, 0,                -1));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 1,  6, Game.FIELD_COL_MAX, 3, 3, 0,                -1));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 0,  6, Game.FIELD_COL_MAX, 3, 3, 1,              -500));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 3,  6, Game.FIELD_COL_MAX, 3, 3, 1,                -1));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 1,  6, Game.FIELD_COL_MAX, 3, 3, 1,                -1));

		// The flags true, false, false return from this group on, as in the first half, and the
		// small weights become -10.
		game.AddLineCounter(playerId, new LineCounter(2, 4, 0,  6, Game.FIELD_COL_MAX, 4, 4, 0,            -10000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 3,  6, Game.FIELD_COL_MAX, 4, 4, 0,               -10, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 1,  6, Game.FIELD_COL_MAX, 4, 4, 0,               -10, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 0,  6, Game.FIELD_COL_MAX, 4, 4, 1,             -5000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 3,  6, Game.FIELD_COL_MAX, 4, 4, 1,               -10, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 1,  6, Game.FIELD_COL_MAX, 4, 4, 1,               -10, true, false, false));

		// Here too the eighth-argument-1 dominant row is a tenth of its partner, -5000 against
		// -50000.
		game.AddLineCounter(playerId, new LineCounter(2, 5, 0,  6, Game.FIELD_COL_MAX, 5, 5, 0,            -50000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 3,  6, Game.FIELD_COL_MAX, 5, 5, 0,              -100, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 1,  6, Game.FIELD_COL_MAX, 5, 5, 0,              -100, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 0,  6, Game.FIELD_COL_MAX, 5, 5, 1,             -5000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 3,  6, Game.FIELD_COL_MAX, 5, 5, 1,              -100, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 1,  6, Game.FIELD_COL_MAX, 5, 5, 1,              -100, true, false, false));

		// Every row of the top group shares -100000, the exact negation of the first half's
		// 100000.
		game.AddLineCounter(playerId, new LineCounter(2, 6, 0,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, -100000, false, false, true));
		game.AddLineCounter(playerId, new LineCounter(2, 6, 3,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, -100000, false, false, true));
		game.AddLineCounter(playerId, new LineCounter(2, 6, 1,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, -100000, false, false, true));
    }


	/**
	 * Registers the flat table: the same 62 rows in the same order, with the same non-weight
	 * arguments as setLineCounterConnect6. Only the weight values differ.
	 */
	private static void setLineCounterConnect6Easy(int playerId, Game game) {
		// Same lines as the normal pattern, with one weight per line length
        game.AddLineCounter(playerId, new LineCounter(1, 0, 0,  0, 5,                  0, 5, 0,                 0));
        // The graded table gives 10, 1, 1 across the three rows of this group; this table gives
        // 10, 10, 10.
        game.AddLineCounter(playerId, new LineCounter(1, 1, 0,  6, Game.FIELD_COL_MAX, 1, 1, 0,                10));
        game.AddLineCounter(playerId, new LineCounter(1, 1, 3,  6, Game.FIELD_COL_MAX, 1, 1, 0,                10));
        game.AddLineCounter(playerId, new LineCounter(1, 1, 2,  6, Game.FIELD_COL_MAX, 1, 1, 0,                10));

        game.AddLineCounter(playerId, new LineCounter(1, 2, 0,  6, Game.FIELD_COL_MAX, 2, 2, 0,               100));
        game.AddLineCounter(playerId, new LineCounter(1, 2, 3,  6, Game.FIELD_COL_MAX, 2, 2, 0,               100));
        game.AddLineCounter(playerId, new LineCounter(1, 2, 2,  6, Game.FIELD_COL_MAX, 2, 2, 0,               100));
        // Eighth argument 1 no longer lowers the weight here: 100, where the graded table has 50.
        game.AddLineCounter(playerId, new LineCounter(1, 2, 0,  6, Game.FIELD_COL_MAX, 2, 2, 1,               100));
        game.AddLineCounter(playerId, new LineCounter(1, 2, 3,  6, Game.FIELD_COL_MAX, 2, 2, 1,               100));
        game.AddLineCounter(playerId, new LineCounter(1, 2, 2,  6, Game.FIELD_COL_MAX, 2, 2, 1,               100));

        // Each group's shared weight equals the dominant weight of the matching graded group: 10,
        // 100, 1000, 10000, 50000 and 100000.
        game.AddLineCounter(playerId, new LineCounter(1, 3, 0,  6, Game.FIELD_COL_MAX, 3, 3, 0,              1000));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 3,  6, Game.FIELD_COL_MAX, 3, 3, 0,              1000));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 2,  6, Game.FIELD_COL_MAX, 3, 3, 0,              1000));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 0,  6, Game.FIELD_COL_MAX, 3, 3, 1,              1000));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 3,  6, Game.FIELD_COL_MAX, 3, 3, 1,              1000));
        game.AddLineCounter(playerId, new LineCounter(1, 3, 2,  6, Game.FIELD_COL_MAX, 3, 3, 1,              1000));

        // All six rows carry 10000, where the graded table gives 10 to the rows with third
        // arguments 3 and 2.
        game.AddLineCounter(playerId, new LineCounter(1, 4, 0,  6, Game.FIELD_COL_MAX, 4, 4, 0,             10000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 4, 3,  6, Game.FIELD_COL_MAX, 4, 4, 0,             10000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 4, 2,  6, Game.FIELD_COL_MAX, 4, 4, 0,             10000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 4, 0,  6, Game.FIELD_COL_MAX, 4, 4, 1,             10000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 4, 3,  6, Game.FIELD_COL_MAX, 4, 4, 1,             10000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 4, 2,  6, Game.FIELD_COL_MAX, 4, 4, 1,             10000, true, false, false));

        // Worked comparison: the row with third argument 3 and eighth argument 1 weighs 50000 here
        // but 100 in the graded table, a factor of 500.
        game.AddLineCounter(playerId, new LineCounter(1, 5, 0,  6, Game.FIELD_COL_MAX, 5, 5, 0,             50000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 5, 3,  6, Game.FIELD_COL_MAX, 5, 5, 0,             50000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 5, 2,  6, Game.FIELD_COL_MAX, 5, 5, 0,             50000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 5, 0,  6, Game.FIELD_COL_MAX, 5, 5, 1,             50000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 5, 3,  6, Game.FIELD_COL_MAX, 5, 5, 1,             50000, true, false, false));
        game.AddLineCounter(playerId, new LineCounter(1, 5, 2,  6, Game.FIELD_COL_MAX, 5, 5, 1,             50000, true, false, false));

        // The top group matches the graded table row for row, at 100000 each.
        game.AddLineCounter(playerId, new LineCounter(1, 6, 0,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, 100000, false, false, true));
		game.AddLineCounter(playerId, new LineCounter(1, 6, 3,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, 100000, false, false, true));
		game.AddLineCounter(playerId, new LineCounter(1, 6, 2,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, 100000, false, false, true));

        // The second half mirrors the first with first argument 2, negated weights, and third
        // argument 1 in place of 2, exactly as in the graded table.
        game.AddLineCounter(playerId, new LineCounter(2, 0, 0,  0, 5,                  0, 5, 0,                 0));
        game.AddLineCounter(playerId, new LineCounter(2, 1, 0,  6, Game.FIELD_COL_MAX, 1, 1, 0,               -10));
        game.AddLineCounter(playerId, new LineCounter(2, 1, 3,  6, Game.FIELD_COL_MAX, 1, 1, 0,               -10));
        game.AddLineCounter(playerId, new LineCounter(2, 1, 1,  6, Game.FIELD_COL_MAX, 1, 1, 0,               -10));

		// All six rows carry -100, where the graded table's dominant rows are -100 and -50 and its
		// small rows are -1.
		game.AddLineCounter(playerId, new LineCounter(2, 2, 0,  6, Game.FIELD_COL_MAX, 2, 2, 0,              -100));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 3,  6, Game.FIELD_COL_MAX, 2, 2, 0,              -100));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 1,  6, Game.FIELD_COL_MAX, 2, 2, 0,              -100));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 0,  6, Game.FIELD_COL_MAX, 2, 2, 1,              -100));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 3,  6, Game.FIELD_COL_MAX, 2, 2, 1,              -100));
		game.AddLineCounter(playerId, new LineCounter(2, 2, 1,  6, Game.FIELD_COL_MAX, 2, 2, 1,              -100));

		// Worked comparison: the rows with third argument 1 weigh -1000 here, where the graded
		// table has -1.
		game.AddLineCounter(playerId, new LineCounter(2, 3, 0,  6, Game.FIELD_COL_MAX, 3, 3, 0,             -1000));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 3,  6, Game.FIELD_COL_MAX, 3, 3, 0,             -1000));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 1,  6, Game.FIELD_COL_MAX, 3, 3, 0,             -1000));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 0,  6, Game.FIELD_COL_MAX, 3, 3, 1,             -1000));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 3,  6, Game.FIELD_COL_MAX, 3, 3, 1,             -1000));
		game.AddLineCounter(playerId, new LineCounter(2, 3, 1,  6, Game.FIELD_COL_MAX, 3, 3, 1,             -1000));

		// Every row is -10000, so eighth argument 1 brings no reduction from -10000 to -5000 as it
		// does in the graded table.
		game.AddLineCounter(playerId, new LineCounter(2, 4, 0,  6, Game.FIELD_COL_MAX, 4, 4, 0,            -10000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 3,  6, Game.FIELD_COL_MAX, 4, 4, 0,            -10000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 1,  6, Game.FIELD_COL_MAX, 4, 4, 0,            -10000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 0,  6, Game.FIELD_COL_MAX, 4, 4, 1,            -10000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 3,  6, Game.FIELD_COL_MAX, 4, 4, 1,            -10000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 4, 1,  6, Game.FIELD_COL_MAX, 4, 4, 1,            -10000, true, false, false));

		// All six rows carry -50000, where the graded table keeps -5000 for the eighth-argument-1
		// row with third argument 0.
		game.AddLineCounter(playerId, new LineCounter(2, 5, 0,  6, Game.FIELD_COL_MAX, 5, 5, 0,            -50000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 3,  6, Game.FIELD_COL_MAX, 5, 5, 0,            -50000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 1,  6, Game.FIELD_COL_MAX, 5, 5, 0,            -50000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 0,  6, Game.FIELD_COL_MAX, 5, 5, 1,            -50000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 3,  6, Game.FIELD_COL_MAX, 5, 5, 1,            -50000, true, false, false));
		game.AddLineCounter(playerId, new LineCounter(2, 5, 1,  6, Game.FIELD_COL_MAX, 5, 5, 1,            -50000, true, false, false));

		// The closing three rows are identical to those of the graded table, at -100000 each.
		game.AddLineCounter(playerId, new LineCounter(2, 6, 0,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, -100000, false, false, true));
		game.AddLineCounter(playerId, new LineCounter(2, 6, 3,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, -100000, false, false, true));
		game.AddLineCounter(playerId, new LineCounter(2, 6, 1,  6, Game.FIELD_COL_MAX, 6, Game.FIELD_COL_MAX, 0, -100000, false, false, true));
    }
}
