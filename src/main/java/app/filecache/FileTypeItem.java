/*
 * A value holder for one category entry, with an id, a required title, three mutable nullable
 * lists, and a count and a size kept as given. Equality and hashing cover all seven fields, so two
 * entries match only when their lists are equal too.
 */
package app.filecache;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文件类型条目：包含 APK、文件、联系人列表以及总数和大小
 */
public final class FileTypeItem {
    public final int id;
    public final String title;
    /**
     * The three lists may be null and can be replaced after construction. Replacing or mutating a
     * list changes hashCode, so an entry held in a hash-based collection should not be changed.
     */
    public List apkList;
    public List fileList;
    public List contactList;
    /**
     * Stored exactly as passed in; neither total nor size is worked out from the lists.
     */
    public final int total;
    public final long size;

    /**
     * Only title is null-checked, and it throws on null; hashCode relies on title being non-null.
     */
    public FileTypeItem(int id, String title, List apkList, List fileList, List contactList, int total, long size) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.apkList = apkList;
        this.fileList = fileList;
        this.contactList = contactList;
        this.total = total;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileTypeItem)) {
            return false;
        }
        FileTypeItem fileTypeItem = (FileTypeItem) obj;
        if (this.id != fileTypeItem.id) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so two null lists count as equal.
        if (!Intrinsics.areEqual(this.title, fileTypeItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkList, fileTypeItem.apkList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileList, fileTypeItem.fileList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactList, fileTypeItem.contactList)) {
            return false;
        }
        if (this.total != fileTypeItem.total) {
            return false;
        }
        return this.size == fileTypeItem.size;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier fold over the fields in declaration order, with a null list
        // counted as 0. For example, id 1 and a title hashing to 5 give (31 + 5) * 31 = 1116
        // before the lists are added.
        int hashCode = (Integer.hashCode(this.id) * 31 + this.title.hashCode()) * 31;
        List list = this.apkList;
        List list2 = this.fileList;
        List list3 = this.contactList;
        int hashCode2 = (((((hashCode + (list == null ? 0 : list.hashCode())) * 31) + (list2 == null ? 0 : list2.hashCode())) * 31) + (list3 != null ? list3.hashCode() : 0)) * 31;
        return (hashCode2 + Integer.hashCode(this.total)) * 31 + Long.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "FileTypeItem(id=" + this.id + ", title=" + this.title + ", apkList=" + this.apkList + ", fileList=" + this.fileList + ", contactList=" + this.contactList + ", total=" + this.total + ", size=" + this.size + ")";
    }
}
