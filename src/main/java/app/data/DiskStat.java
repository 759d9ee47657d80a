/*
 * Immutable value holding a total and an available amount, compared and hashed by both fields
 * together.
 */
package app.data;

public final class DiskStat {
    public final long total;
    public final long available;

    public DiskStat(long total, long available) {
        this.total = total;
        this.available = available;
    }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof DiskStat)) return false;
        final DiskStat diskStat = (DiskStat) o;
        if (total != diskStat.total) return false;
        if (available != diskStat.available) return false;
        return true;
    }

    public int hashCode() {
        // Combines the two longs as 31 * hash(total) + hash(available), so two stats that are
        // equal always get the same hash.
        int result = Long.hashCode(total);
        result = result * 31 + Long.hashCode(available);
        return result;
    }

    public String toString() {
        return "DiskStat(total=" + total + ", available=" + available + ")";
    }
}
