/*
 * Game is exercised on a board with turn order {0,1,1,0} and six to win. The tests cover line
 * detection in four directions, which side a win is reported for, a draw on a full board, the
 * line-counter count, turn rotation with stones left per turn, refused placements and undo. Each
 * test starts from the game built in setUp, and the direction test rebuilds it once per direction.
 */
package jp.sellevik.connectx.model.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.Test;

import jp.sellevik.connectx.model.routine.RoutinePattern;

public class GameTest {

    private Game game;

    @Before
    public void setUp() {
        game = new Game();
        // The order array gives the player id for each placement in a repeating cycle of four, as
        // the turn test below traces. Columns and rows are used from 1 to 19 here, so 0 and 20 are
        // refused as walls.
        game.init(19, 19, new int[]{0, 1, 1, 0}, 6);
    }

    /** Puts length stones of pieceType from (col, row), a step of (dCol, dRow) apart. */
    private void line(int pieceType, int col, int row, int dCol, int dRow, int length) {
        for (int i = 0; i < length; i++) {
            game.setPiece(col + i * dCol, row + i * dRow, pieceType);
        }
    }

    @Test
    public void sixInARowWinsInEachDirectionAndFiveDoesNot() {
        int[][] directions = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
        int[][] starts = {{14, 3}, {2, 14}, {5, 5}, {3, 18}};
        for (int d = 0; d < directions.length; d++) {
            // Each direction needs an empty board, so setUp runs again. Every start keeps all six
            // stones on the board; for example, the {1,-1} line from (3,18) ends at (8,13).
            setUp();
            line(Game.PIECE_TYPE_BLK, starts[d][0], starts[d][1], directions[d][0], directions[d][1], 5);
            // Five stones alone leave the game going, with black, player 0, to move.
            assertEquals("direction " + d, Game.GAME_STATUS_CONTINUE, game.getGameStatus());
            game.setPiece(starts[d][0] + 5 * directions[d][0], starts[d][1] + 5 * directions[d][1], Game.PIECE_TYPE_BLK);
            assertEquals("direction " + d, Game.GAME_STATUS_FST_WIN, game.getGameStatus());
        }
    }

    @Test
    public void winnerStatusNamesTheSideToMove() {
        // Six white stones lie along row 19, columns 1 to 6, while player 0 is still to move.
        line(Game.PIECE_TYPE_WHT, 1, 19, 1, 0, 6);
        assertEquals(Game.GAME_STATUS_CONTINUE, game.getGameStatus());
        // Status is read for the player to move. White's six reads CONTINUE while player 0 moves,
        // and once the turn passes to player 1 the same six reads as the second player's win.
        game.changeNextTurnPlayer();
        assertEquals(Game.GAME_STATUS_SND_WIN, game.getGameStatus());
    }

    @Test
    public void fullBoardWithoutSixIsADraw() {
        for (int col = 1; col <= 19; col++) {
            for (int row = 1; row <= 19; row++) {
                // The band value flips every two columns and every row. So (1,1) and (2,1) are
                // black, (3,1), (4,1) and (1,2) are white, and no colour runs more than two
                // squares in any of the four directions.
                int band = ((col - 1) + 2 * (row - 1)) / 2 % 2;
                game.setPiece(col, row, band == 0 ? Game.PIECE_TYPE_BLK : Game.PIECE_TYPE_WHT);
            }
        }
        // A full board alone is not reported as a draw. After 359 turn advances the status is
        // still CONTINUE, and only the 360th advance turns it to DRAW.
        for (int turn = 1; turn < 360; turn++) {
            game.changeNextTurn();
        }
        assertEquals(Game.GAME_STATUS_CONTINUE, game.getGameStatus());
        game.changeNextTurn();
        assertEquals(Game.GAME_STATUS_DRAW, game.getGameStatus());
    }

    /** White places its second stone, black moves next: black's checked three needs 3 turns, white's five 2. */
    @Test
    public void firstPlayersCheckLosesToTheSecondPlayersFasterWin() {
        // Both counters are registered before any stone is placed, with their arguments taken as
        // they stand. countLine reads them on the position built below.
        game.AddLineCounter(new LineCounter(1, 3, 0, 6, 19, 3, 3, 0, 1000, true, false, false));
        game.AddLineCounter(new LineCounter(2, 5, 0, 6, 19, 5, 5, 0, -50000));
        // Black's three sit on row 3, columns 5 to 7, and white's five on row 10, columns 5 to 9.
        line(Game.PIECE_TYPE_BLK, 5, 3, 1, 0, 3);
        line(Game.PIECE_TYPE_WHT, 5, 10, 1, 0, 5);
        // Two advances move from black's opening stone to index 2 of the {0,1,1,0} cycle, which is
        // white's second placement.
        game.changeNextTurnPlayer();
        game.changeNextTurnPlayer();

        RoutinePattern status = new RoutinePattern();
        // countLine fills in each side's least-turn count in the pattern. It returns the same
        // value it stores as the pattern's count value, which the last assertion compares.
        int value = game.countLine(status);
        assertEquals(3, status.getFstLeastTurnNum());
        assertEquals(2, status.getSndLeastTurnNum());
        assertFalse(game.isCountWin());
        assertEquals(status.getCountValue(), value);
    }

    @Test
    public void turnsGoZeroOneOneZeroWithTheStonesLeftToPlace() {
        // Each pair is the player to move and the stones it may still place this turn. Black opens
        // with one stone. After that each side gets two, shown as 2 and then 1, because
        // changeNextTurnPlayer moves one placement at a time.
        int[][] expected = {{0, 1}, {1, 2}, {1, 1}, {0, 2}, {0, 1}, {1, 2}, {1, 1}, {0, 2}};
        for (int[] turn : expected) {
            assertEquals(turn[0], game.getTurnPlayerId());
            assertEquals(turn[1], game.getTurnPlayerCanPlayPieceNum());
            game.changeNextTurnPlayer();
        }
        // After eight advances the next entry would be {1,2}, so stepping back lands on the eighth
        // entry, {0,2}.
        game.changePrevTurnPlayer();
        assertEquals(0, game.getTurnPlayerId());
        assertEquals(2, game.getTurnPlayerCanPlayPieceNum());
    }

    @Test
    public void takenSquaresAndWallsAreRefused() {
        // PLAYER_ID_FST places a black stone, as the final assertion checks.
        game.setPlayerPiece(10, 10, Game.PLAYER_ID_FST);
        // A taken square is refused even for the other player, and the refused call leaves the
        // black stone in place.
        assertThrows(IllegalArgumentException.class, () -> game.setPlayerPiece(10, 10, Game.PLAYER_ID_SND));
        assertThrows(IllegalArgumentException.class, () -> game.setPiece(0, 10, Game.PIECE_TYPE_BLK));
        assertThrows(IllegalArgumentException.class, () -> game.setPiece(10, 20, Game.PIECE_TYPE_WHT));
        // NONE is refused as a piece type even on a free square.
        assertThrows(IllegalArgumentException.class, () -> game.setPiece(9, 9, Game.PIECE_TYPE_NONE));
        assertEquals(Game.PIECE_TYPE_BLK, game.getPiece(10, 10));
    }

    @Test
    public void undoTakesOffTheCurrentTurnsStone() {
        game.setPlayerPiece(10, 10, Game.PLAYER_ID_FST);
        game.changeNextTurn();
        game.setPlayerPiece(11, 11, Game.PLAYER_ID_SND);
        // The turn history holds the stone placed in the current turn.
        assertEquals(11, game.getTurnPieceHistory().getCol());

        // undo removes only the current turn's stone. Black's stone at (10,10) stays until
        // changePrevTurn steps back to black's turn and undo runs again.
        game.undo();
        assertEquals(Game.PIECE_TYPE_NONE, game.getPiece(11, 11));
        assertEquals(Game.PIECE_TYPE_BLK, game.getPiece(10, 10));
        game.changePrevTurn();
        game.undo();
        assertEquals(Game.PIECE_TYPE_NONE, game.getPiece(10, 10));
    }
}
