/*
 * Immutable row and column pair compared by value: two positions are equal when both coordinates
 * match.
 */
package unnamed;

public final class GridPosition {

    public final int row;
    public final int column;

    public GridPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GridPosition)) {
            return false;
        } else {
            int otherRow = ((GridPosition) o).row;
            if ((this.row == otherRow) && this.column == ((GridPosition) o).column) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Rotates column by 16 bits before the XOR; row 1, column 1 hashes to 1 ^ 65536 = 65537,
        // and (1,2) and (2,1) hash differently.
        return this.row ^ (this.column << 16 | this.column >>> 16);
    }

    @Override
    public String toString() {
        // Prints as (row; column), for example (3; 7).
        return "(" + this.row + "; " + this.column + ")";
    }
}
