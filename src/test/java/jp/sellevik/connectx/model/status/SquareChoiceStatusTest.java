/*
 * SquareChoiceStatus is walked through its tap states on a board where (1,1) is taken. A taken
 * square gives NONE, a first tap on a free square gives CHOICE, and a tap elsewhere gives NONE and
 * clears the choice. A second tap on the chosen square gives DONE, and the tap after that gives
 * NONE again. reset clears a pending choice, so the next tap starts a fresh one.
 */
package jp.sellevik.connectx.model.status;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jp.sellevik.connectx.model.game.Game;

public class SquareChoiceStatusTest {

    @Test
    public void chooseConfirmAndResets() {
        Game game = new Game();
        game.init(19, 19, new int[]{0, 1, 1, 0}, 6);
        game.setPiece(1, 1, Game.PIECE_TYPE_BLK);
        SquareChoiceStatus status = new SquareChoiceStatus(game);

        assertEquals(SquareChoiceStatus.STATUS_NONE, status.updateStatus(1, 1));
        assertEquals(SquareChoiceStatus.STATUS_CHOICE, status.updateStatus(3, 4));
        assertEquals(3, status.getCol());
        assertEquals(4, status.getRow());
        // Tapping another square cancels the choice instead of moving it, and the column reads 0
        // afterwards.
        assertEquals(SquareChoiceStatus.STATUS_NONE, status.updateStatus(4, 3));
        assertEquals(0, status.getCol());
        assertEquals(SquareChoiceStatus.STATUS_CHOICE, status.updateStatus(4, 3));
        assertEquals(SquareChoiceStatus.STATUS_DONE, status.updateStatus(4, 3));
        // Right after DONE, a further tap on the same square gives NONE rather than another
        // CHOICE.
        assertEquals(SquareChoiceStatus.STATUS_NONE, status.updateStatus(4, 3));

        status.updateStatus(5, 5);
        status.reset();
        assertEquals(0, status.getRow());
        assertEquals(SquareChoiceStatus.STATUS_CHOICE, status.updateStatus(6, 6));
    }
}
