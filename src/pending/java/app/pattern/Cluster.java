/*
 * Pair tied to a Segment with a mutable count; equality ignores both.
 */
package app.pattern;

public final class Cluster extends Pair {
    public final Segment block;
    public int count;

    public Cluster(int start, int end, Segment block) {
        super(start, end);
        this.block = block;
    }
}
