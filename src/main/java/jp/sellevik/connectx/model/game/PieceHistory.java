package jp.sellevik.connectx.model.game;

/**
 * One turn's placement, kept by Game so that undo can take the piece off again.
 */
public class PieceHistory {

    private int pieceType;
    private int col;
    private int row;

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setPieceType(int pieceType) {
        this.pieceType = pieceType;
    }
}
