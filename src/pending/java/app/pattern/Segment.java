/*
 * Records a run by index, with its value array and two n_2 built from the start and end x on a
 * shared y. Equality and hashing use only the index, so segments with the same index count as
 * equal whatever their values or ends.
 */
package app.pattern;

import e3.n_2;

public final class Segment {

    public final n_2[] points;
    public final int[] values;
    public final int index;

    public Segment(int ind_a, int[] values_a, int x_start, int x_end, int y_a) {
        this.index = ind_a;
        this.values = values_a;
        this.points = new n_2[2];
        this.points[0] = new n_2(x_start, y_a);
        this.points[1] = new n_2(x_end, y_a);

    }


    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Segment)) {
            return false;
        }
        Segment sgmt_2 = (Segment) o;
        return this.index == sgmt_2.index;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }
}
