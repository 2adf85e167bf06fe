/*
 * Holds a connect-N game on a rectangular board and scores positions by walking every line of
 * pieces. The board is an int grid with two wall cells outside each edge, so every scan stops at a
 * wall instead of checking bounds. setPiece and setPlayerPiece write a cell and record it in the
 * history slot for the current turn. The turn number and turn player move only through the
 * changeNext and changePrev methods. getGameStatus looks for a winning run of the current player,
 * while the three countLine overloads pass each run to the registered LineCounter objects and turn
 * the results into a signed score. Board size, win length and TURN_PLAYING_NUM are static, so init
 * on any instance changes them for all instances.
 */
package jp.sellevik.connectx.model.game;

import java.util.ArrayList;

public class Game {
    // 盤、マスの余白
    private static final int FIELD_ARRAY_COL_MARGIN = 2;
    /**
     * Two padding cells per side: board column c maps to array index c + 2 - 1, so column 1 lands
     * at index 2, and a 15-wide board needs 15 + 2 * 2 = 19 array cells.
     */
    private static final int FIELD_ARRAY_ROW_MARGIN = 2;
    private static final int FIELD_ARRAY_ROW_MIN = 0;

    /**
     * Used as the size of the player array and as the divisor that turns the order length into
     * TURN_PLAYING_NUM.
     */
    public static final int PLAYER_NUM = 2;
    public static final int PLAYER_ID_FST = 0;
    public static final int PLAYER_ID_SND = 1;
    /**
     * WALL fills the padding; every scan treats a cell that is neither the checked type nor NONE
     * as the end of a line.
     */
    public static final int PIECE_TYPE_NONE = 0;
    public static final int PIECE_TYPE_BLK = 1;
    public static final int PIECE_TYPE_WHT = 2;
    public static final int PIECE_TYPE_WALL = 3;

    public static final int GAME_STATUS_CONTINUE = 0;
    /**
     * Win codes are looked up by player id through GAME_STATUS_PLAYER_WIN, so id 0 gives 11 and id
     * 1 gives 12.
     */
    public static final int GAME_STATUS_FST_WIN = 11;
    public static final int GAME_STATUS_SND_WIN = 12;
    public static final int GAME_STATUS_DRAW = 99;

    /**
     * countLine returns VALUE_WIN_MAX minus the turn number for an end, and VALUE_WIN_PROBABLE
     * minus the turn number for a forced result, negated when it favors the second player;
     * subtracting the turn makes an earlier result larger in magnitude.
     */
    public static final int VALUE_WIN_MAX = 999999;
    public static final int VALUE_WIN_PROBABLE = 555555;
    public static final int VALUE_LOSE_PROBABLE = -555555;
    public static final int VALUE_LOSE_MAX = -999999;
    /**
     * Upper bound for turnNum in changeNextTurn.
     */
    static final int TURN_NUM_MAX = 999;
    private static final int START_TURN_NUM = 1;

    /**
     * Set by init to the order length divided by PLAYER_NUM: {0, 1} gives 1, a four-entry order
     * gives 2. countLine uses it both as the gap budget inside a line and as the look-back
     * distance behind a line's start.
     */
    public static int TURN_PLAYING_NUM;
    /**
     * Board bounds in board coordinates, overwritten by every init call.
     */
    public static int FIELD_COL_MIN = 1;
    public static int FIELD_COL_MAX = 15;
    public static int FIELD_ROW_MIN = 1;
    public static int FIELD_ROW_MAX = 15;
    /**
     * Run length that wins; init replaces it with its winPieceNum argument.
     */
    public static int WIN_PIECE_NUM = 5;

    /**
     * Indexed by player id, so GAME_STATUS_PLAYER_WIN[turnPlayerId] is that player's win code.
     */
    private static final int[] GAME_STATUS_PLAYER_WIN = new int[]{
            GAME_STATUS_FST_WIN, GAME_STATUS_SND_WIN
    };

    // 盤、マスの開始終端
    private static int FIELD_ARRAY_COL_MAX = FIELD_COL_MAX + FIELD_ARRAY_COL_MARGIN * 2;
    /**
     * These initial values match the default 15 by 15 board until init recomputes them for the
     * real size.
     */
    private static int FIELD_ARRAY_ROW_MAX = FIELD_ROW_MAX + FIELD_ARRAY_ROW_MARGIN * 2;

    /**
     * START and END are the first and last playable array indices, both inclusive; with 15 columns
     * they are 2 and 16.
     */
    private static int FIELD_ARRAY_COL_START = 2;
    private static int FIELD_ARRAY_COL_END = FIELD_COL_MAX + 1;
    private static int FIELD_ARRAY_ROW_START = 2;
    private static int FIELD_ARRAY_ROW_END = FIELD_ROW_MAX + 1;

    /**
     * Indexed as field[arrayCol][arrayRow], padding included.
     */
    private int[][] field;
    private int turnNum;
    private int turnPlayerId;
    /**
     * Player ids in playing order, cycled by turnPlayerOrderPos; a player may hold several
     * consecutive slots.
     */
    private int[] turnPlayerOrder;
    private int turnPlayerOrderPos;
    /**
     * Piece type for each player id: 0 holds BLK and 1 holds WHT after init.
     */
    private int[] player;
    /**
     * The entry for turn t sits at index t - 1 and is created on demand by createPieceHistory.
     */
    private ArrayList<PieceHistory> historyList = new ArrayList<PieceHistory>();
    /**
     * Alias for the first or the second player's list, chosen by changeLineCounter; it stays null
     * until init runs.
     */
    private ArrayList<LineCounter> lineCounterList;
    private ArrayList<LineCounter> fstLineCounterList = new ArrayList<LineCounter>();
    private ArrayList<LineCounter> sndLineCounterList = new ArrayList<LineCounter>();
    /**
     * Set by each countLine call when a forced result was chosen, and read through isCountWin.
     */
    private boolean countWinFlg = false;

    /**
     * Only BLK and WHT count as player pieces; NONE and WALL return false.
     */
    public static boolean isPlayerPiece(int pieceType) {
        boolean bRtn = false;
        if (pieceType == PIECE_TYPE_BLK ||
                pieceType == PIECE_TYPE_WHT) {
            bRtn = true;
        }
        return bRtn;
    }

    /**
     * Maps BLK to 0 and WHT to 1; any other value, walls included, yields -1.
     */
    public static int getPiecePlayerId(int pieceId) {
        int playerId = -1;

        if (pieceId == PIECE_TYPE_BLK) {
            playerId = PLAYER_ID_FST;
        } else if (pieceId == PIECE_TYPE_WHT) {
            playerId = PLAYER_ID_SND;
        }

        return playerId;
    }

    /**
     * 列からField配列列に変換
     *
     * @param col 列
     * @return Field配列列
     */
    private static int convertFieldArrayCol(int col) {
        // With a margin of 2 this is col + 1: column 1 maps to index 2, and column 0 maps to wall
        // index 1.
        return col + FIELD_ARRAY_COL_MARGIN - 1;
    }

    /**
     * 行からField配列行に変換
     *
     * @param row 行
     * @return Field配列行
     */
    private static int convertFieldArrayRow(int row) {
        // Same mapping as columns: row + 1.
        return row + FIELD_ARRAY_ROW_MARGIN - 1;
    }

    /**
     * 盤の開始地点をチェック（垂直）
     *
     * @param pieceType 駒種別
     * @param arrayCol Field配列列
     * @param arrayRow Field配列行
     * @return 開始地点の場合：true、それ以外：false
     */
    private boolean isCheckStartPieceVertical(
            int pieceType, int arrayCol, int arrayRow) {

        boolean bRtn = false;

        // A cell starts a vertical run when it holds the type and the cell one index lower in row
        // does not; on the first playable row the wall below always makes this true.
        if (field[arrayCol][arrayRow] == pieceType &&
                field[arrayCol][arrayRow - 1] != pieceType) {

            bRtn = true;
        }

        return bRtn;
    }

    /**
     * 盤の開始地点をチェック（水平）
     *
     * @param pieceType 駒種別
     * @param arrayCol Field配列列
     * @param arrayRow Field配列行
     * @return 開始地点の場合：true、それ以外：false
     */
    private boolean isCheckStartPieceHorizon(
            int pieceType, int arrayCol, int arrayRow) {

        boolean bRtn = false;

        // Same test with the cell one index lower in column as the predecessor.
        if (field[arrayCol][arrayRow] == pieceType &&
                field[arrayCol - 1][arrayRow] != pieceType) {

            bRtn = true;
        }

        return bRtn;
    }

    /**
     * 盤の開始地点をチェック（左上斜め）
     *
     * @param pieceType 駒種別
     * @param arrayCol Field配列列
     * @param arrayRow Field配列行
     * @return 開始地点の場合：true、それ以外：false
     */
    private boolean isCheckStartPieceLeftUpSlant
        (int pieceType, int arrayCol, int arrayRow) {

        boolean bRtn = false;

        // The predecessor is one index lower in both column and row, so the run grows with both
        // indices rising.
        if (field[arrayCol][arrayRow] == pieceType &&
                field[arrayCol - 1][arrayRow - 1] != pieceType) {

            bRtn = true;
        }

        return bRtn;
    }

    /**
     * 盤の開始地点をチェック（右上斜め）
     *
     * @param pieceType 駒種別
     * @param arrayCol Field配列列
     * @param arrayRow Field配列行
     * @return 開始地点の場合：true、それ以外：false
     */
    private boolean isCheckStartPieceRightUpSlant
        (int pieceType, int arrayCol, int arrayRow) {

        boolean bRtn = false;

        // The predecessor is at column - 1, row + 1, so the run grows with column rising and row
        // falling, the same way the scan in getGameStatus walks it.
        if (field[arrayCol][arrayRow] == pieceType &&
                field[arrayCol - 1][arrayRow + 1] != pieceType) {

            bRtn = true;
        }

        return bRtn;
    }

    /**
     * Must run before any method that reads the board, the player array, the order or the active
     * counter list, since all of them stay null until here.
     */
    public void init(
            int col, int row,
            int[] turnPlayerOrder,
            int winPieceNum) {

        // Columns and rows must be positive; the win length and the order array are not checked.
        if ((col <= 0)) {
            throw new IllegalArgumentException();
        }

        if ((row <= 0)) {
            throw new IllegalArgumentException();
        }

        // Restarts at turn 1 with the first player, whatever turnPlayerOrder[0] holds.
        turnNum = START_TURN_NUM;
        turnPlayerId = PLAYER_ID_FST;
        player = new int[PLAYER_NUM];
        player[PLAYER_ID_FST] = PIECE_TYPE_BLK;
        player[PLAYER_ID_SND] = PIECE_TYPE_WHT;

        // These are static, so every other Game instance now sees this board size.
        FIELD_COL_MIN = 1;
        FIELD_COL_MAX = col;
        FIELD_ROW_MIN = 1;
        FIELD_ROW_MAX = row;

        // 盤の開始終端
        FIELD_ARRAY_COL_MAX = FIELD_COL_MAX + FIELD_ARRAY_COL_MARGIN * 2;
        // Example: init(15, 15) gives a 19 by 19 array whose playable indices run from 2 to 16 in
        // each direction.
        FIELD_ARRAY_ROW_MAX = FIELD_ROW_MAX + FIELD_ARRAY_ROW_MARGIN * 2;

        FIELD_ARRAY_COL_START = convertFieldArrayCol(FIELD_COL_MIN);
        FIELD_ARRAY_COL_END = convertFieldArrayCol(FIELD_COL_MAX);
        FIELD_ARRAY_ROW_START = convertFieldArrayRow(FIELD_ROW_MIN);
        FIELD_ARRAY_ROW_END = convertFieldArrayRow(FIELD_ROW_MAX);

        // A new array replaces the old board, so pieces from an earlier game do not carry over.
        field = new int[FIELD_ARRAY_COL_MAX][FIELD_ARRAY_ROW_MAX];

        // Walls go in first over the whole array, and the playable area is then cleared, so only
        // the two-cell padding keeps WALL.
        for (int i = 0; i < FIELD_ARRAY_COL_MAX; i++) {
            for (int j = 0; j < FIELD_ARRAY_ROW_MAX; j++) {
                field[i][j] = PIECE_TYPE_WALL;
            }
        }

        for (int i = FIELD_ARRAY_COL_START; i <= FIELD_ARRAY_COL_END; i++) {
            for (int j = FIELD_ARRAY_ROW_START; j <= FIELD_ARRAY_ROW_END; j++) {
                // 盤初期化
                field[i][j] = PIECE_TYPE_NONE;
            }
        }

        // The caller's array is kept by reference, so changes made to it later affect turn order
        // here.
        this.turnPlayerOrder = turnPlayerOrder;
        turnPlayerOrderPos = 0;
        // Integer division: an odd length such as 3 gives 1.
        TURN_PLAYING_NUM = this.turnPlayerOrder.length / PLAYER_NUM;

        WIN_PIECE_NUM = winPieceNum;

        // Counters already added stay in both per-player lists; only the active alias is reset to
        // the first player's list.
        lineCounterList = fstLineCounterList;
    }

    /**
     * Default setup: alternating order {0, 1}, which gives TURN_PLAYING_NUM 1, and five in a row
     * to win.
     */
    public void init(int col, int row) {

        int[] turnPlayerOrder = {PLAYER_ID_FST, PLAYER_ID_SND};
        init(col, row, turnPlayerOrder, 5);
    }

    public int getTurnNum() {
        return turnNum;
    }

    public int getTurnPlayerId() {
        return turnPlayerId;
    }

    /**
     * Piece type of the player whose turn it is, taken from the player array.
     */
    public int getTurnPlayerPieceType() {
        return player[turnPlayerId];
    }

    /**
     * Counts the current player's consecutive slots in turnPlayerOrder from the current position,
     * wrapping at the end. Example: order {0, 1, 1} at position 1 for player 1 reads slot 2
     * (player 1, num 2), then slot 0 (player 0, stop), and returns 2. The order needs an entry for
     * another player for the loop to stop.
     */
    public int getTurnPlayerCanPlayPieceNum() {

        int num = 1;
        int pos = turnPlayerOrderPos;

        while (true) {

            pos++;

            // Wraps to the first slot so that runs crossing the end of the order are counted.
            if (pos >= turnPlayerOrder.length) {
                pos = 0;
            }

            if (turnPlayerOrder[pos] != turnPlayerId) {
                break;
            }

            num++;
        }

        return num;
    }

    /**
     * 盤上の指定した列、行の点の駒を取得
     *
     * @param col 列
     * @param row 行
     * @return 盤上の指定した列、行の点の駒
     */
    public int getPiece(int col, int row) {

        // Padding cells return WALL; coordinates more than two cells outside the board fall
        // outside the array and throw ArrayIndexOutOfBoundsException.
        return field[convertFieldArrayCol(col)][convertFieldArrayRow(row)];
    }

    /**
     * 盤上の指定した列、行の点に駒を置く
     *
     * @param col 列
     * @param row 行
     * @param pieceType 駒種別
     */
    public void setPiece(int col, int row, int pieceType) {

        // Rejects occupied cells, walls and any type other than BLK or WHT before writing; the
        // turn number is not advanced here.
        if (field[convertFieldArrayCol(col)][convertFieldArrayRow(row)]
                != PIECE_TYPE_NONE || isPlayerPiece(pieceType) == false) {
            throw new IllegalArgumentException();
        }

        field[convertFieldArrayCol(col)][convertFieldArrayRow(row)] = pieceType;
        // The history slot for the current turn is reused, so a second placement in the same turn
        // overwrites the record while both pieces stay on the board.
        PieceHistory history = createPieceHistory(turnNum);
        history.setPieceType(pieceType);
        history.setCol(col);
        history.setRow(row);
    }

    /**
     * 盤上の指定した列、行の点にプレイヤーの駒を置く
     *
     * @param col 列
     * @param row 行
     * @param playerId プレイヤーID
     */
    public void setPlayerPiece(int col, int row, int playerId) {
        // playerId indexes the player array, so 0 places BLK and 1 places WHT.
        int pieceType = player[playerId];
        setPiece(col, row, pieceType);
    }

    /**
     * Clears one cell without touching the history.
     */
    public void removePiece(int col, int row) {
        int arrayCol = convertFieldArrayCol(col);
        int arrayRow = convertFieldArrayRow(row);

        // Walls may not be cleared; an empty cell is accepted and simply stays empty.
        if (field[arrayCol][arrayRow] == PIECE_TYPE_WALL) {
            throw new IllegalArgumentException();
        }

        field[arrayCol][arrayRow] = PIECE_TYPE_NONE;
    }

    /**
     * ゲームの状態を取得する
     *
     * @return ゲームの状態
     */
    public int getGameStatus() {

        int status = GAME_STATUS_CONTINUE;

        // Draw once turnNum reaches the number of cells, e.g. 225 on 15 by 15; the scan still runs
        // afterward and a win found there replaces the draw.
        if (turnNum >= FIELD_COL_MAX * FIELD_ROW_MAX) {
            status = GAME_STATUS_DRAW;
        }

        // 最初の駒から次の駒まで調べていく。
        // 途中に別の色の駒があるか、
        // 次の駒が盤の外にあるか、
        // 次の駒がなければ、5コマみたすまで、勝利判定を終える
        int pieceType = player[turnPlayerId];

        // Only runs of the current turn player's piece type are checked, so the other player's
        // lines never produce a win here.
        for (int arrayCol = FIELD_ARRAY_COL_START;
                arrayCol <= FIELD_ARRAY_COL_END;
                arrayCol++) {

            for (int arrayRow = FIELD_ARRAY_ROW_START;
                    arrayRow <= FIELD_ARRAY_ROW_END;
                    arrayRow++) {

                // Counting starts only at the head of a run, and the walk moves up the rows until
                // a different cell; the padding wall always ends it.
                if (isCheckStartPieceVertical(
                        pieceType, arrayCol, arrayRow)) {

                    // The head counts as 1, so with WIN_PIECE_NUM 5 the return happens on the
                    // fourth matching cell after the head.
                    int targetPieceNum = 1;

                    for (int checkRow = arrayRow + 1;
                            checkRow < FIELD_ARRAY_ROW_MAX;
                            checkRow++) {

                        if (field[arrayCol][checkRow]
                                != pieceType) {
                            break;
                        }

                        targetPieceNum++;

                        if (targetPieceNum >= WIN_PIECE_NUM) {
                            status = GAME_STATUS_PLAYER_WIN[turnPlayerId];
                            return status;
                        }
                    }
                }

                // Same count walking along rising columns.
                if (isCheckStartPieceHorizon(
                        pieceType, arrayCol, arrayRow)) {

                    int targetPieceNum = 1;

                    for (int checkCol = arrayCol + 1;
                            checkCol < FIELD_ARRAY_COL_MAX;
                            checkCol++) {

                        if (field[checkCol][arrayRow]
                                != pieceType) {
                            break;
                        }

                        targetPieceNum++;

                        if (targetPieceNum >= WIN_PIECE_NUM) {
                            status = GAME_STATUS_PLAYER_WIN[turnPlayerId];
                            return status;
                        }
                    }
                }

                // Walks with both column and row rising; the loop ends through the break when it
                // reaches a wall, because a wall never matches a player type.
                if (isCheckStartPieceLeftUpSlant(
                        pieceType, arrayCol, arrayRow)) {

                    int targetPieceNum = 1;
                    int checkRow = arrayRow + 1;

                    for (int checkCol = arrayCol + 1;
                            (checkCol < FIELD_ARRAY_COL_MAX) ||
                                    (checkRow < FIELD_ARRAY_ROW_MAX);
                            checkCol++, checkRow++) {

                        if (field[checkCol][checkRow]
                                != pieceType) {
                            break;
                        }

                        targetPieceNum++;

                        if (targetPieceNum >= WIN_PIECE_NUM) {
                            status = GAME_STATUS_PLAYER_WIN[turnPlayerId];
                            return status;
                        }
                    }
                }

                // Walks with column rising and row falling, the direction that matches
                // isCheckStartPieceRightUpSlant.
                if (isCheckStartPieceRightUpSlant(
                        pieceType, arrayCol, arrayRow)) {

                    int targetPieceNum = 1;
                    int checkRow = arrayRow - 1;

                    for (int checkCol = arrayCol + 1;
                            (checkCol < FIELD_ARRAY_COL_MAX) ||
                                    (checkRow > 0);
                            checkCol++, checkRow--) {

                        if (field[checkCol][checkRow]
                                != pieceType) {
                            break;
                        }

                        targetPieceNum++;

                        if (targetPieceNum >= WIN_PIECE_NUM) {
                            status = GAME_STATUS_PLAYER_WIN[turnPlayerId];
                            return status;
                        }
                    }
                }
            }
        }

        // CONTINUE or DRAW when no run of the required length was found.
        return status;
    }

    /**
     * 必勝状態かどうかを判定する
     *
     * @return 必勝状態の場合：true、それ以外：false
     */
    public boolean isCountWin() {

        // Reports the flag set by the most recent countLine call of any overload.
        return countWinFlg;
    }

    /**
     * ラインをカウントした値を取得する
     *
     * @return ラインをカウントした値
     */
    public int countLine() {

        // Sum of getValue() over every counter that matched a line; it is replaced when a forced
        // result is found at the end.
        int value = 0;

        // Eight unit directions as (x, y) pairs; the opposite of index i is index 7 - i, so each
        // line is walked once from each of its ends.
        final int[] COURSE_X = {-1, 0, 1, -1, 1, -1, 0, 1};
        final int[] COURSE_Y = {-1, -1, -1, 0, 0, 1, 1, 1};

        // Counters are reset before the scan so that no state carries over from an earlier count.
        for (int i = 0; i < lineCounterList.size(); i++) {
            lineCounterList.get(i).reset();
        }

        countWinFlg = false;

        // Check, win and end hits per side; pieces that are not BLK are counted for the second
        // player.
        int fstCheckCount = 0;
        int sndCheckCount = 0;
        int fstWinCount = 0;
        int sndWinCount = 0;
        int endCount = 0;

        // 最初の駒から次の駒まで調べていく。
        // 途中に別の色の駒があるか、
        // 次の駒が盤の外にあるか、
        // 次の駒がなければ、5コマみたすまで、勝利判定を終える
        for (int col = FIELD_ARRAY_COL_START;
                col <= FIELD_ARRAY_COL_END;
                col++) {

            for (int row = FIELD_ARRAY_ROW_START;
                    row <= FIELD_ARRAY_ROW_END;
                    row++) {

                // Only cells holding BLK or WHT start a walk.
                if (isPlayerPiece(field[col][row]) == false) {
                    continue;
                }

                int checkPieceType = field[col][row];

                courseLoop:
                for (int i = 0; i < COURSE_X.length; i++) {

                    final int courceX = COURSE_X[i];
                    final int courseY = COURSE_Y[i];

                    // 開始点に同じ種別の駒がある場合は除外
                    int startPieceType = field[col + courceX * -1][row + courseY * -1];

                    int joinPieceNum = 1;
                    int lineSquareNum = 1;
                    int linePieceNum = 1;
                    int skipNum = 0;
                    int spaceNum = 0;

                    // Skips a direction when the cell behind the start holds the same type, so a
                    // run is walked only from its first piece. Otherwise startPieceType (NONE, the
                    // other type or WALL) is passed to the counters as the state of the cell
                    // behind.
                    if (startPieceType == checkPieceType) {
                        continue;
                    }

                    // With an empty cell behind, the cells 2 to TURN_PLAYING_NUM + 1 behind are
                    // checked too; a same-type piece there means this piece is inside a gapped
                    // line that is walked from that earlier piece. Example with TURN_PLAYING_NUM
                    // 1: in X _ X the second X sees the first one two cells back and skips this
                    // direction.
                    if (startPieceType == PIECE_TYPE_NONE) {

                        // 開始点の手前、ターンプレイ数分に
                        // 同じ種別の駒があれば除外
                        for (int j = 0; j < TURN_PLAYING_NUM; j++) {

                            int prevPieceType = field[col + (j + 2) * courceX * -1][row + (j + 2) * courseY * -1];

                            if (prevPieceType == checkPieceType) {
                                continue courseLoop;
                            }
                        }
                    }

                    // No bound is needed: the walk ends at the first cell that is neither the same
                    // type nor empty, and the padding wall is such a cell.
                    for (int pos = 1; ; pos++) {

                        int nextPieceType = field[col + courceX * pos][row + courseY * pos];

                        // 次の駒が同じ種別ならば、判定数を数える
                        if (nextPieceType != checkPieceType) {

                            // 次の駒が無い場合は、
                            // LineCounterオブジェクトがチェック出来るだけ調べたら終了
                            if (nextPieceType == PIECE_TYPE_NONE) {

                                // While the current consecutive stretch is shorter than the win
                                // length, an empty cell is counted as a space and the walk goes
                                // on; joinPieceNum restarts so it counts only the next stretch.
                                if (joinPieceNum < WIN_PIECE_NUM) {

                                    spaceNum++;
                                    lineSquareNum++;
                                    joinPieceNum = 0;
                                    continue;

                                } else {

                                    // A stretch of at least win length followed by an empty cell
                                    // ends the walk: it is reported as linePieceNum with no skips.
                                    // Example: five in a row and then an empty cell reach the
                                    // counters as 5 pieces and skip 0.
                                    skipNum = 0;
                                    linePieceNum = joinPieceNum;
                                }
                            }

                            // Counters are asked in list order and the first whose count returns
                            // true is the only one applied, so the order in which they are added
                            // decides priority.
                            for (int j = 0; j < lineCounterList.size(); j++) {

                                LineCounter listCounter = lineCounterList.get(j);

                                if (listCounter.count(
                                        checkPieceType,
                                        startPieceType,
                                        lineSquareNum,
                                        linePieceNum,
                                        skipNum)) {

                                    value += listCounter.getValue();

                                    if (listCounter.isCheck()) {

                                        if (listCounter.getPieceType() == PIECE_TYPE_BLK) {
                                            fstCheckCount++;
                                        } else {
                                            sndCheckCount++;
                                        }
                                    }

                                    if (listCounter.isWin()) {

                                        if (listCounter.getPieceType() == PIECE_TYPE_BLK) {
                                            fstWinCount++;
                                        } else {
                                            sndWinCount++;
                                        }
                                    }

                                    if (listCounter.isEnd()) {
                                        endCount++;
                                    }

                                    break;
                                }
                            }

                            // One counter pass ends this direction whether or not any counter
                            // matched.
                            break;

                        } else {

                            // Every same or empty cell widens lineSquareNum. Trace with
                            // TURN_PLAYING_NUM 1 on X X _ X followed by a wall: after the second X
                            // the counts are 2 squares and 2 pieces; the empty makes 3 squares and
                            // 1 space; the last X makes 4 squares, skip 1 and 3 pieces; the wall
                            // sends (4, 3, 1) to the counters.
                            lineSquareNum++;

                            // A gap is absorbed only while the total skipped cells stay within
                            // TURN_PLAYING_NUM.
                            if (skipNum + spaceNum <= TURN_PLAYING_NUM) {

                                skipNum += spaceNum;
                                spaceNum = 0;
                            }

                            // The piece counts only if its gap was absorbed. Once a gap is too
                            // wide spaceNum stays above zero, so later pieces widen lineSquareNum
                            // without adding to linePieceNum.
                            if (skipNum <= TURN_PLAYING_NUM && spaceNum == 0) {

                                linePieceNum++;
                                joinPieceNum++;
                            }
                        }
                    }
                }
            }
        }

        // The next slot in the order, wrapping, is used to tell whether the other player moves
        // next.
        int nextOrderPos = turnPlayerOrderPos + 1;

        if (nextOrderPos >= turnPlayerOrder.length) {
            nextOrderPos = 0;
        }

        // The branches are checked in priority order: any end hit first, then a win for one side
        // with no check for the other, then a check by the player who moves next.
        if (endCount > 0) {

            // 終了は可能な限り優先
            // （列挙されていない可能性もあるため、最初に行う）
            countWinFlg = true;
            // Example at turn 12: 999987, or -999987 when the second player is on turn.
            value = VALUE_WIN_MAX - turnNum;

            if (turnPlayerId == PLAYER_ID_SND) {
                value *= -1;
            }

        } else if (fstWinCount > 0 && sndCheckCount == 0) {

            // 必勝で先手、後手得
            countWinFlg = true;
            // The first player has a win hit and the second player has no check hit.
            value = VALUE_WIN_PROBABLE - turnNum;

        } else if (fstCheckCount == 0 && sndWinCount > 0) {

            // 必勝で後手、先手得
            countWinFlg = true;
            // The mirror case scores negative, in the second player's favor.
            value = (VALUE_WIN_PROBABLE - turnNum) * -1;

        } else if ((turnPlayerOrder[nextOrderPos]) != turnPlayerId) {

            // Applies only when the next slot belongs to the other player; if the current player
            // moves again, the raw sum is kept.
            if (turnPlayerId == PLAYER_ID_FST && sndCheckCount > 0) {

                // 先手の次の手が、後手のリーチで負け確定
                countWinFlg = true;
                value = (VALUE_WIN_PROBABLE - turnNum) * -1;

            } else if (turnPlayerId == PLAYER_ID_SND && fstCheckCount > 0) {

                // 後手の次の手が、先手のリーチで負け確定
                countWinFlg = true;
                value = VALUE_WIN_PROBABLE - turnNum;
            }
        }

        // When no branch matched, this is the raw sum and countWinFlg stays false.
        return value;
    }

    /**
     * ラインをカウントした値を取得する
     *
     * @return ラインをカウントした値
     */
    public int countLine(CountStatus status) {

        // Runs the same scan as countLine(), but also reports each matched counter's
        // getWinTurnNum() to status by piece type. It decides forced results by comparing the
        // least turn numbers that status returns.
        int value = 0;

        final int[] COURSE_X = {-1, 0, 1, -1, 1, -1, 0, 1};
        final int[] COURSE_Y = {-1, -1, -1, 0, 0, 1, 1, 1};

        for (int i = 0; i < lineCounterList.size(); i++) {
            lineCounterList.get(i).reset();
        }

        countWinFlg = false;

        int fstCheckCount = 0;
        int sndCheckCount = 0;
        int fstWinCount = 0;
        int sndWinCount = 0;
        int endCount = 0;

        // 最初の駒から次の駒まで調べていく。
        // 途中に別の色の駒があるか、
        // 次の駒が盤の外にあるか、
        // 次の駒がなければ、5コマみたすまで、勝利判定を終える
        for (int col = FIELD_ARRAY_COL_START;
                col <= FIELD_ARRAY_COL_END;
                col++) {

            for (int row = FIELD_ARRAY_ROW_START;
                    row <= FIELD_ARRAY_ROW_END;
                    row++) {

                if (isPlayerPiece(field[col][row]) == false) {
                    continue;
                }

                int checkPieceType = field[col][row];

                courseLoop:
                for (int i = 0; i < COURSE_X.length; i++) {

                    final int courceX = COURSE_X[i];
                    final int courseY = COURSE_Y[i];

                    // 開始点に同じ種別の駒がある場合は除外
                    int startPieceType = field[col + courceX * -1][row + courseY * -1];

                    int joinPieceNum = 1;
                    int lineSquareNum = 1;
                    int linePieceNum = 1;
                    int skipNum = 0;
                    int spaceNum = 0;

                    if (startPieceType == checkPieceType) {
                        continue;
                    }

                    if (startPieceType == PIECE_TYPE_NONE) {

                        // 開始点の手前、ターンプレイ数分に
                        // 同じ種別の駒があれば除外
                        for (int j = 0; j < TURN_PLAYING_NUM; j++) {

                            int prevPieceType = field[col + (j + 2) * courceX * -1][row + (j + 2) * courseY * -1];

                            if (prevPieceType == checkPieceType) {
                                continue courseLoop;
                            }
                        }
                    }

                    for (int pos = 1; ; pos++) {

                        int nextPieceType = field[col + courceX * pos][row + courseY * pos];

                        // 次の駒が同じ種別ならば、判定数を数える
                        if (nextPieceType != checkPieceType) {

                            // 次の駒が無い場合は、
                            // LineCounterオブジェクトがチェック出来るだけ調べたら終了
                            if (nextPieceType == PIECE_TYPE_NONE) {

                                if (joinPieceNum < WIN_PIECE_NUM) {

                                    spaceNum++;
                                    lineSquareNum++;
                                    joinPieceNum = 0;
                                    continue;

                                } else {

                                    skipNum = 0;
                                    linePieceNum = joinPieceNum;
                                }
                            }

                            for (int j = 0; j < lineCounterList.size(); j++) {

                                LineCounter listCounter = lineCounterList.get(j);

                                if (listCounter.count(
                                        checkPieceType,
                                        startPieceType,
                                        lineSquareNum,
                                        linePieceNum,
                                        skipNum)) {

                                    value += listCounter.getValue();

                                    // Each match is reported with COUNTVALUE_INC, and the side is
                                    // chosen by the counter's piece type.
                                    if (listCounter.getPieceType() == PIECE_TYPE_BLK) {
                                        status.countFstTurnNum(
                                                listCounter.getWinTurnNum(), CountStatus.COUNTVALUE_INC);
                                    } else {
                                        status.countSndTurnNum(
                                                listCounter.getWinTurnNum(), CountStatus.COUNTVALUE_INC);
                                    }

                                    if (listCounter.isCheck()) {

                                        if (listCounter.getPieceType() == PIECE_TYPE_BLK) {
                                            fstCheckCount++;
                                        } else {
                                            sndCheckCount++;
                                        }
                                    }

                                    if (listCounter.isWin()) {

                                        if (listCounter.getPieceType() == PIECE_TYPE_BLK) {
                                            fstWinCount++;
                                        } else {
                                            sndWinCount++;
                                        }
                                    }

                                    if (listCounter.isEnd()) {
                                        endCount++;
                                    }

                                    break;
                                }
                            }

                            break;

                        } else {

                            lineSquareNum++;

                            if (skipNum + spaceNum <= TURN_PLAYING_NUM) {

                                skipNum += spaceNum;
                                spaceNum = 0;
                            }

                            if (skipNum <= TURN_PLAYING_NUM && spaceNum == 0) {

                                linePieceNum++;
                                joinPieceNum++;
                            }
                        }
                    }
                }
            }
        }

        int nextOrderPos = turnPlayerOrderPos + 1;

        if (nextOrderPos >= turnPlayerOrder.length) {
            nextOrderPos = 0;
        }

        // Read after the scan, so they include the entries added above.
        int fstWinTurnNum = status.getFstLeastTurnNum();
        int sndWinTurnNum = status.getSndLeastTurnNum();

        // 勝敗判定で補正した値（ステータスには補正前の値を保持する）
        int fixValue = value;

        if (endCount > 0) {

            // 終了は可能な限り優先
            // （列挙されていない可能性もあるため、最初に行う）
            countWinFlg = true;
            fixValue = VALUE_WIN_MAX - turnNum;

            if (turnPlayerId == PLAYER_ID_SND) {
                fixValue *= -1;
            }

        } else if (fstWinCount > 0 &&
                fstWinTurnNum < sndWinTurnNum) {

            // 必勝で先手、後手得
            countWinFlg = true;
            // Chosen only when the first side's least turn number is strictly lower; on a tie the
            // forced-win branches fall through.
            fixValue = VALUE_WIN_PROBABLE - turnNum;

        } else if (sndWinCount > 0 &&
                sndWinTurnNum < fstWinTurnNum) {

            // 必勝で後手、先手得
            countWinFlg = true;
            // The mirror test, strict as well.
            fixValue = (VALUE_WIN_PROBABLE - turnNum) * -1;

        } else if ((turnPlayerOrder[nextOrderPos]) != turnPlayerId) {

            // Here a tie goes to the side with the check, because the test is <= rather than <.
            if (turnPlayerId == PLAYER_ID_FST &&
                    sndCheckCount > 0 &&
                    sndWinTurnNum <= fstWinTurnNum) {

                // 先手の次の手が、後手のリーチで負け確定
                countWinFlg = true;
                fixValue = (VALUE_WIN_PROBABLE - turnNum) * -1;

            } else if (turnPlayerId == PLAYER_ID_SND &&
                    fstCheckCount > 0 &&
                    fstWinTurnNum <= sndWinTurnNum) {

                // 後手の次の手が、先手のリーチで負け確定
                countWinFlg = true;
                fixValue = VALUE_WIN_PROBABLE - turnNum;
            }
        }

        // status receives the counts and the unadjusted sum, while the caller gets fixValue.
        status.setFstCheckCount(fstCheckCount);
        status.setSndCheckCount(sndCheckCount);
        status.setFstWinCount(fstWinCount);
        status.setSndWinCount(sndWinCount);
        status.setEndCount(endCount);
        status.setCountWinFlg(countWinFlg);
        status.setCoundValue(value);

        return fixValue;
    }

    /**
     * Updates the totals in preStatus for a change at board cell (targetCol, targetRow) instead of
     * scanning every line again. Only lines through the target are walked, each contribution is
     * multiplied by signValue, and the new totals go into status. With signValue -1 the walk
     * subtracts what the board now gives along those lines, and with 1 it adds it.
     */
    public int countLine(
            int targetCol, int targetRow,
            CountStatus preStatus,
            CountStatus status, int signValue) {

        final int[] COURSE_X = {-1, 0, 1, -1, 1, -1, 0, 1};
        final int[] COURSE_Y = {-1, -1, -1, 0, 0, 1, 1, 1};

        for (int i = 0; i < lineCounterList.size(); i++) {
            lineCounterList.get(i).reset();
        }

        countWinFlg = false;

        // Totals start from preStatus rather than zero, so only the difference along the target's
        // lines is applied.
        int fstCheckCount = preStatus.getFstCheckCount();
        int sndCheckCount = preStatus.getSndCheckCount();
        int fstWinCount = preStatus.getFstWinCount();
        int sndWinCount = preStatus.getSndWinCount();
        int endCount = preStatus.getEndCount();
        int value = preStatus.getCountValue();

        // The turn-number lists are set on status from preStatus before the scan, so the
        // countFstTurnNum and countSndTurnNum calls below change the lists that status then holds.
        status.setFstTurnNumList(preStatus.getFstTurnNumList());
        status.setSndTurnNumList(preStatus.getSndTurnNumList());

        // 最初の駒から次の駒まで調べていく。
        // 途中に別の色の駒があるか、
        // 次の駒が盤の外にあるか、
        // 次の駒がなければ、5コマみたすまで、勝利判定を終える
        int targetArrayCol = convertFieldArrayCol(targetCol);
        // The target is converted to array indices so it can be compared with the scan indices.
        int tergetArrayRow = convertFieldArrayRow(targetRow);

        for (int col = FIELD_ARRAY_COL_START;
                col <= FIELD_ARRAY_COL_END;
                col++) {

            for (int row = FIELD_ARRAY_ROW_START;
                    row <= FIELD_ARRAY_ROW_END;
                    row++) {

                int relativeCol = Math.abs(col - targetArrayCol);
                int relativeRow = Math.abs(row - tergetArrayRow);

                // Skips cells that are not on the target's column, row or diagonal. Example: with
                // the target at (5, 5), a cell at (7, 6) has offsets 2 and 1 and is skipped.
                if (relativeCol != relativeRow &&
                        relativeCol != 0 && relativeRow != 0) {
                    continue;
                }

                if (isPlayerPiece(field[col][row]) == false) {
                    continue;
                }

                int checkPieceType = field[col][row];

                // Unit direction from the target to this cell. Example: target (5, 5) and cell (8,
                // 2) give offsets 3 and 3, so checkX = 3 / 3 = 1 and checkY = -3 / 3 = -1.
                int checkX = 0;
                if (relativeCol != 0) {
                    checkX = (col - targetArrayCol) / relativeCol;
                }

                int checkY = 0;
                if (relativeRow != 0) {
                    checkY = (row - tergetArrayRow) / relativeRow;
                }

                // Only the direction toward the cell from the target, or its opposite, is walked:
                // for (1, -1) that is index 2 (1, -1) and index 5 (-1, 1). The target cell itself
                // has (0, 0) and walks all eight directions.
                courseLoop:
                for (int i = 0; i < COURSE_X.length; i++) {

                    // 対象の点を通る方向のみ調べる
                    if ((checkX != 0 || checkY != 0) &&
                            (COURSE_X[i] != checkX ||
                            COURSE_Y[i] != checkY)) {

                        if (COURSE_X[i] != checkX * -1 ||
                                COURSE_Y[i] != checkY * -1) {
                            continue;
                        }
                    }

                    final int courceX = COURSE_X[i];
                    final int courseY = COURSE_Y[i];

                    // 開始点に同じ種別の駒がある場合は除外
                    int startPieceType = field[col + courceX * -1][row + courseY * -1];

                    int joinPieceNum = 1;
                    int lineSquareNum = 1;
                    int linePieceNum = 1;
                    int skipNum = 0;
                    int spaceNum = 0;

                    if (startPieceType == checkPieceType) {
                        continue;
                    }

                    if (startPieceType == PIECE_TYPE_NONE) {

                        // 開始点の手前、ターンプレイ数分に
                        // 同じ種別の駒があれば除外
                        for (int j = 0; j < TURN_PLAYING_NUM; j++) {

                            int prevPieceType = field[col + (j + 2) * courceX * -1][row + (j + 2) * courseY * -1];

                            if (prevPieceType == checkPieceType) {
                                continue courseLoop;
                            }
                        }
                    }

                    for (int pos = 1; ; pos++) {

                        int nextPieceType = field[col + courceX * pos][row + courseY * pos];

                        // 次の駒が同じ種別ならば、判定数を数える
                        if (nextPieceType != checkPieceType) {

                            // 次の駒が無い場合は、
                            // LineCounterオブジェクトがチェック出来るだけ調べたら終了
                            if (nextPieceType == PIECE_TYPE_NONE) {

                                if (joinPieceNum < WIN_PIECE_NUM) {

                                    spaceNum++;
                                    lineSquareNum++;
                                    joinPieceNum = 0;
                                    continue;

                                } else {

                                    skipNum = 0;
                                    linePieceNum = joinPieceNum;
                                }
                            }

                            for (int j = 0; j < lineCounterList.size(); j++) {

                                LineCounter listCounter = lineCounterList.get(j);

                                if (listCounter.count(
                                        checkPieceType,
                                        startPieceType,
                                        lineSquareNum,
                                        linePieceNum,
                                        skipNum)) {

                                    // Every quantity taken from a matched counter is scaled by
                                    // signValue, so a pass with -1 undoes what a pass with 1 on
                                    // the same lines added.
                                    value += listCounter.getValue() * signValue;

                                    if (listCounter.getPieceType() == PIECE_TYPE_BLK) {
                                        status.countFstTurnNum(
                                                listCounter.getWinTurnNum(), signValue);
                                    } else {
                                        status.countSndTurnNum(
                                                listCounter.getWinTurnNum(), signValue);
                                    }

                                    if (listCounter.isCheck()) {

                                        if (listCounter.getPieceType() == PIECE_TYPE_BLK) {
                                            // Counts can drop below zero if a negative pass
                                            // removes more than preStatus held.
                                            fstCheckCount += signValue;
                                        } else {
                                            sndCheckCount += signValue;
                                        }
                                    }

                                    if (listCounter.isWin()) {

                                        if (listCounter.getPieceType() == PIECE_TYPE_BLK) {
                                            fstWinCount += signValue;
                                        } else {
                                            sndWinCount += signValue;
                                        }
                                    }

                                    if (listCounter.isEnd()) {
                                        endCount += signValue;
                                    }

                                    break;
                                }
                            }

                            break;

                        } else {

                            lineSquareNum++;

                            if (skipNum + spaceNum <= TURN_PLAYING_NUM) {

                                skipNum += spaceNum;
                                spaceNum = 0;
                            }

                            if (skipNum <= TURN_PLAYING_NUM && spaceNum == 0) {

                                linePieceNum++;
                                joinPieceNum++;
                            }
                        }
                    }
                }
            }
        }

        int nextOrderPos = turnPlayerOrderPos + 1;

        if (nextOrderPos >= turnPlayerOrder.length) {
            nextOrderPos = 0;
        }

        // Read from status, whose lists were set from preStatus and then changed by this scan.
        int fstWinTurnNum = status.getFstLeastTurnNum();
        int sndWinTurnNum = status.getSndLeastTurnNum();

        // 勝敗判定で補正した値（ステータスには補正前の値を保持する）
        int fixValue = value;

        if (endCount > 0) {

            // 終了は可能な限り優先
            // （列挙されていない可能性もあるため、最初に行う）
            countWinFlg = true;
            fixValue = VALUE_WIN_MAX - turnNum;

            if (turnPlayerId == PLAYER_ID_SND) {
                fixValue *= -1;
            }

        } else if (fstWinCount > 0 &&
                fstWinTurnNum < sndWinTurnNum) {

            // 必勝で先手、後手得
            countWinFlg = true;
            fixValue = VALUE_WIN_PROBABLE - turnNum;

        } else if (sndWinCount > 0 &&
                sndWinTurnNum < fstWinTurnNum) {

            // 必勝で後手、先手得
            countWinFlg = true;
            fixValue = (VALUE_WIN_PROBABLE - turnNum) * -1;

        } else if ((turnPlayerOrder[nextOrderPos]) != turnPlayerId) {

            if (turnPlayerId == PLAYER_ID_FST &&
                    sndCheckCount > 0 &&
                    sndWinTurnNum <= fstWinTurnNum) {

                // 先手の次の手が、後手のリーチで負け確定
                countWinFlg = true;
                fixValue = (VALUE_WIN_PROBABLE - turnNum) * -1;

            } else if (turnPlayerId == PLAYER_ID_SND &&
                    fstCheckCount > 0 &&
                    fstWinTurnNum <= sndWinTurnNum) {

                // 後手の次の手が、先手のリーチで負け確定
                countWinFlg = true;
                fixValue = VALUE_WIN_PROBABLE - turnNum;
            }
        }

        // Same outputs as countLine(CountStatus): raw totals into status, the adjusted value
        // returned.
        status.setFstCheckCount(fstCheckCount);
        status.setSndCheckCount(sndCheckCount);
        status.setFstWinCount(fstWinCount);
        status.setSndWinCount(sndWinCount);
        status.setEndCount(endCount);
        status.setCountWinFlg(countWinFlg);
        status.setCoundValue(value);

        return fixValue;
    }

    /**
     * Adds to whichever list is active: after init that is the first player's list, unless
     * changeLineCounter switched it. Calling this before init fails because the alias is still
     * null.
     */
    public void AddLineCounter(LineCounter lineCounter) {
        lineCounterList.add(lineCounter);
    }

    /**
     * Player ids other than 0 and 1 are ignored.
     */
    public void AddLineCounter(int playerId, LineCounter lineCounter) {

        if (playerId == PLAYER_ID_FST) {

            fstLineCounterList.add(lineCounter);

        } else if (playerId == PLAYER_ID_SND) {

            sndLineCounterList.add(lineCounter);
        }
    }

    /**
     * Switches the alias only, so later AddLineCounter(lineCounter) calls and all countLine calls
     * use the chosen player's list; other ids leave it unchanged.
     */
    public void changeLineCounter(int playerId) {

        if (playerId == PLAYER_ID_FST) {

            lineCounterList = fstLineCounterList;

        } else if (playerId == PLAYER_ID_SND) {

            lineCounterList = sndLineCounterList;
        }
    }

    /**
     * Returns the live active list, so changes made to it affect later counts.
     */
    public ArrayList<LineCounter> getLineCounterList() {
        return lineCounterList;
    }

    /**
     * Advances one slot and wraps; with order {0, 1} position 1 goes back to 0 and player 0.
     */
    public void changeNextTurnPlayer() {

        turnPlayerOrderPos++;

        if (turnPlayerOrderPos >= turnPlayerOrder.length) {
            turnPlayerOrderPos = 0;
        }

        turnPlayerId = turnPlayerOrder[turnPlayerOrderPos];
    }

    /**
     * Steps back one slot and wraps to the last slot from position 0.
     */
    public void changePrevTurnPlayer() {

        turnPlayerOrderPos--;

        if (turnPlayerOrderPos < 0) {
            turnPlayerOrderPos = turnPlayerOrder.length - 1;
        }

        turnPlayerId = turnPlayerOrder[turnPlayerOrderPos];
    }

    /**
     * Stops at TURN_NUM_MAX; the turn number also selects the history slot, so it should move
     * together with the moves.
     */
    public void changeNextTurn() {

        if (turnNum < TURN_NUM_MAX) {
            turnNum++;
        }
    }

    /**
     * Never goes below turn 1, which keeps the history index turnNum - 1 at 0 or more.
     */
    public void changePrevTurn() {

        if (turnNum > START_TURN_NUM) {
            turnNum--;
        }
    }

    /**
     * Clears the cell recorded for the current turn if that turn has an entry. The turn number,
     * the player and the entry itself stay unchanged, so turnNum must point at the move to remove.
     */
    public void undo() {

        if (historyList.size() >= turnNum) {

            PieceHistory history = historyList.get(turnNum - 1);
            removePiece(history.getCol(), history.getRow());
        }
    }

    /**
     * Returns null when no entry has been created for the current turn.
     */
    public PieceHistory getTurnPieceHistory() {

        PieceHistory history = null;

        if (turnNum <= historyList.size()) {
            history = historyList.get(turnNum - 1);
        }

        return history;
    }

    /**
     * Pads the list with blank entries up to turnNum; with an empty list and turnNum 3 it adds
     * three entries and returns the third.
     */
    private PieceHistory createPieceHistory(int turnNum) {

        while (historyList.size() < turnNum) {

            historyList.add(new PieceHistory());
        }

        return historyList.get(turnNum - 1);
    }

    /**
     * Returns the internal array itself, so writes through it change the piece types assigned to
     * the players.
     */
    int[] getPlayer() {
        return player;
    }
}
