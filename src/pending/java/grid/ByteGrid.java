/*
 * Holds a grid of bytes stored row by row as cells[y][x], sized height by width, for every kind
 * except 2. get and set index by (x, y) and cast the stored array on each call. toString draws the
 * cells only for kind 1; every other kind uses Object's default text.
 */
package grid;

public final class ByteGrid {
    public final int kind;
    public final Object cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                // kind 2 keeps no cells; its height is folded into 1..8
                this.cells = null;
                this.width = width;
                // Height 10 gives 10 & 7 = 2, height 16 gives 0 and so 8, and height -1 gives 7.
                int hmod = height & 7;
                this.height = hmod == 0 ? 8 : hmod;
                break;
            }
            default: {
                byte[][] cellsGrid = new byte[height][width];
                this.cells = cellsGrid;
                this.width = width;
                this.height = height;
                break;
            }
        }
    }

    public final byte get(int x, int y) {
        byte[][] g = (byte[][]) cells;
        // Returns the signed byte, so a stored 200 reads back as -56.
        return g[y][x];
    }

    public final void set(int x, int y, int value) {
        byte[][] g = (byte[][]) cells;
        // Only the low 8 bits are kept: 300 is stored as 44.
        g[y][x] = (byte) value;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: return super.toString();
            case 1: break;
            case 2: {
                return super.toString();
            }
            default: {
                return super.toString();
            }
        }
        // Each cell prints as two characters, plus a newline per row.
        StringBuilder sb = new StringBuilder(width * 2 * height + 2);
        int h = height;
        int w = width;
        for (int y = 0; y < h; y++) {
            byte[] row = ((byte[][]) cells)[y];
            for (int x = 0; x < w; x++) {
                int v = (int) row[x];
                // A 2x2 grid holding 0,1 / 5,0 prints " 0 1" then "   0": values other than 0 and
                // 1 print as two blanks.
                if (v == 0) {
                    sb.append(" 0");
                } else if (v == 1) {
                    sb.append(" 1");
                } else {
                    sb.append("  ");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Kind 2 with zero size; cells holds an array of 256 ByteGrid references instead of bytes.
     */
    public ByteGrid() {
        kind = 2;
        this.cells = new ByteGrid[256];
        width = 0;
        height = 0;
    }
}
