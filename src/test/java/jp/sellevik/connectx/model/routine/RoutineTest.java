/*
 * The CPU's one-ply search runs on boards from GameFactory, and its chosen square is checked in
 * four cases. On an empty board it takes the centre. When black has a five closed on one side, it
 * takes its own winning square. Against white's five it takes the one blocking square, and once no
 * free square is left it returns null. The blocking test also checks that the search does not
 * place the move it returns.
 */
package jp.sellevik.connectx.model.routine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jp.sellevik.connectx.model.game.Game;
import jp.sellevik.rokumoku.model.game.GameFactory;

/** The CPU's search on GameFactory's boards and counters, black to move. */
public class RoutineTest {

    private static RoutinePattern think(Game game) {
        // The line counters are switched to the side to move before each search.
        game.changeLineCounter(game.getTurnPlayerId());
        Routine routine = new Routine();
        routine.setDepth(1);
        // The watcher gets its clock from this nanoTime hook, here the real system clock.
        routine.setRoutineWatcher(new RoutineWatcher() {
            @Override
            protected long nanoTime() {
                return System.nanoTime();
            }
        });
        // A fresh pattern is passed in to hold the result; on a full board execute returns null,
        // as the last test checks.
        return routine.execute(game, new RoutinePattern());
    }

    private static void row(Game game, int pieceType, int row, int fromCol, int toCol) {
        for (int col = fromCol; col <= toCol; col++) {
            game.setPiece(col, row, pieceType);
        }
    }

    @Test
    public void emptyBoardGetsTheCentre() {
        RoutinePattern move = think(GameFactory.getInstance(1, 1));
        // (10,10) is the middle square of the 19 by 19 board.
        assertEquals(10, move.getCol());
        assertEquals(10, move.getRow());
    }

    @Test
    public void completesItsOwnFiveToSix() {
        Game game = GameFactory.getInstance(1, 1);
        row(game, Game.PIECE_TYPE_BLK, 10, 5, 9);
        // White at (4,10) closes the left end, so (10,10) is the only square that makes black's
        // six.
        game.setPiece(4, 10, Game.PIECE_TYPE_WHT);
        // White's four on row 14 could become six with a two-stone turn, yet the search still
        // takes its own win first.
        row(game, Game.PIECE_TYPE_WHT, 14, 5, 8);
        RoutinePattern move = think(game);
        assertEquals(10, move.getCol());
        assertEquals(10, move.getRow());
    }

    @Test
    public void blocksTheOtherSidesFive() {
        Game game = GameFactory.getInstance(0, 0);
        row(game, Game.PIECE_TYPE_WHT, 10, 5, 9);
        // Black at (4,10) closes the left end, so (10,10) is the only square that stops white's
        // six.
        game.setPiece(4, 10, Game.PIECE_TYPE_BLK);
        game.setPiece(12, 3, Game.PIECE_TYPE_BLK);
        RoutinePattern move = think(game);
        assertEquals(10, move.getCol());
        assertEquals(10, move.getRow());
        // After the search the white stone at (9,10) is still there and (10,10) is still empty,
        // because execute returns the move without placing it.
        assertTrue(Game.isPlayerPiece(game.getPiece(9, 10)));
        assertEquals(Game.PIECE_TYPE_NONE, game.getPiece(10, 10));
    }

    @Test
    public void fullBoardLeavesNoMove() {
        Game game = GameFactory.getInstance(1, 1);
        for (int col = 1; col <= 19; col++) {
            for (int row = 1; row <= 19; row++) {
                // This is the same band fill as GameTest's draw test, and it leaves every square
                // taken.
                game.setPiece(col, row, ((col - 1) + 2 * (row - 1)) / 2 % 2 == 0 ? Game.PIECE_TYPE_BLK : Game.PIECE_TYPE_WHT);
            }
        }
        assertNull(think(game));
    }
}
