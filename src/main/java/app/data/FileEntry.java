/*
 * Immutable summary of one media directory, holding a bucket id, a directory name, a total size, a
 * file count and a FileItem, compared field by field.
 */
package app.data;

import com.ralterix.android.filemanager.model.FileItem;

import kotlin.jvm.internal.Intrinsics;

public final class FileEntry {
    public final int bucketId;
    public final String dirName;
    public final long size;
    public final int fileCount;
    public final FileItem fileItem;

    public FileEntry(int bucketId, String dirName, long size, int count, FileItem fileItem) {
        this.bucketId = bucketId;
        this.dirName = dirName;
        this.size = size;
        this.fileCount = count;
        this.fileItem = fileItem;
    }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FileEntry)) return false;
        final FileEntry fileEntry = (FileEntry) o;
        if (bucketId != fileEntry.bucketId) return false;
        if (!Intrinsics.areEqual(dirName, fileEntry.dirName)) return false;
        if (size != fileEntry.size) return false;
        if (fileCount != fileEntry.fileCount) return false;
        if (!Intrinsics.areEqual(fileItem, fileEntry.fileItem)) return false;
        return true;
    }

    public int hashCode() {
        // Mixes bucketId, dirName, size, fileCount and fileItem in that order with multiplier 31.
        // It calls dirName.hashCode() and fileItem.hashCode() directly, so both must be non-null
        // before an entry is hashed, even though equals accepts nulls there.
        int result = Integer.hashCode(bucketId);
        result = result * 31 + dirName.hashCode();
        result = result * 31 + Long.hashCode(size);
        result = result * 31 + Integer.hashCode(fileCount);
        result = result * 31 + fileItem.hashCode();
        return result;
    }

    public String toString() {
        return "MediaDirectory(bucketId=" + bucketId + ", dirName=" + dirName + ", size=" + size + ", fileCount=" + fileCount + ", fileItem=" + fileItem + ")";
    }
}
