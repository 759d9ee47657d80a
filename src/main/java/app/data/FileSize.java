/*
 * Mutable pair of a file count and a total size, compared and hashed by both.
 */
package app.data;

public final class FileSize {
    /**
     * Both fields are mutable and used by equals and hashCode, so updating a FileSize held as a
     * hash key changes its hash.
     */
    public int count;
    public long size;

    public FileSize(int count, long size) {
        this.count = count;
        this.size = size;
    }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FileSize)) return false;
        final FileSize fileSize = (FileSize) o;
        if (count != fileSize.count) return false;
        if (size != fileSize.size) return false;
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(count);
        result = result * 31 + Long.hashCode(size);
        return result;
    }

    public String toString() {
        return "FileSize(count=" + count + ", size=" + size + ")";
    }
}
