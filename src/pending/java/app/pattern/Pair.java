/*
 * Immutable int pair with value equality on both fields.
 */
package app.pattern;

public class Pair {
    public final int first;
    public final int second;

    public Pair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair pair_1 = (Pair) o;
        return this.first == pair_1.first && this.second == pair_1.second;
    }

    @Override
    public final int hashCode() {
        // The XOR hash keeps equal pairs equal, but swapped pairs collide, and any pair whose two
        // values match hashes to 0.
        return this.first ^ this.second;
    }

    @Override
    public final String toString() {
        // (3, 5) prints as 3(5).
        return this.first + "(" + this.second + ')';
    }
}
