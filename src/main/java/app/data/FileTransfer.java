/*
 * Serializable record of one item moving in a transfer, or of a control message that carries only
 * a type and content. Equality and hashing cover the eleven constructor fields. category and
 * selected are derived copies of type and transferState; the setters keep selected in step, but
 * equals ignores both. Accessors expose transferState under several names, and copy duplicates the
 * record.
 */
package app.data;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FileTransfer implements Serializable {
    public final String name;
    public final long size;
    public final int type;
    public String md5;
    public String path;
    public final String content;
    /**
     * Mutable yet part of equals and hashCode, as are md5 and path, so changing any of them on an
     * item stored in a hash set or used as a map key changes its hash.
     */
    public boolean transferState;
    public final long durationInMills;
    public final String mimeType;
    public final String contentUri;
    public final String id;
    /** The category the import summary counts by: the type. */
    public int category;
    /** Whether the item got through, as the import summary counts it; follows transferState. */
    public boolean selected;

    /**
     * Fills every string except content with "" and both longs with 0, so only type, content and
     * transferState carry meaning.
     */
    public FileTransfer(int type, String content, boolean transferState) {
        this("", 0L, type, "", "", content, transferState, 0L, "", "", "");
    }

    public FileTransfer(String name, long size, int type, String md5, String path, String content, boolean transferState, long durationInMills, String mimeType, String contentUri, String id) {
        // Each of these six checks throws on a null argument; md5 has no check and may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(contentUri, "contentUri");
        Intrinsics.checkNotNullParameter(id, "id");

        this.name = name;
        this.size = size;
        this.type = type;
        this.md5 = md5;
        this.path = path;
        this.content = content;
        this.transferState = transferState;
        this.durationInMills = durationInMills;
        this.mimeType = mimeType;
        this.contentUri = contentUri;
        this.id = id;
        // category and selected start as copies of type and transferState; later direct writes to
        // them are not seen by equals, hashCode or copy.
        this.category = type;
        this.selected = transferState;
    }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FileTransfer)) return false;
        final FileTransfer fileTransfer = (FileTransfer) o;
        if (!Intrinsics.areEqual(name, fileTransfer.name)) return false;
        if (size != fileTransfer.size) return false;
        if (type != fileTransfer.type) return false;
        if (!Intrinsics.areEqual(md5, fileTransfer.md5)) return false;
        if (!Intrinsics.areEqual(path, fileTransfer.path)) return false;
        if (!Intrinsics.areEqual(content, fileTransfer.content)) return false;
        if (transferState != fileTransfer.transferState) return false;
        if (durationInMills != fileTransfer.durationInMills) return false;
        if (!Intrinsics.areEqual(mimeType, fileTransfer.mimeType)) return false;
        if (!Intrinsics.areEqual(contentUri, fileTransfer.contentUri)) return false;
        if (!Intrinsics.areEqual(id, fileTransfer.id)) return false;
        return true;
    }

    public int hashCode() {
        int result = name.hashCode() * 31;
        result = (Long.hashCode(size) + result) * 31;
        result = (Integer.hashCode(type) + result) * 31;
        // A null md5 adds 0 here instead of throwing; the other reference fields were checked
        // non-null at construction.
        result = ((md5 == null ? 0 : md5.hashCode()) + result) * 31;
        result = (path.hashCode() + result) * 31;
        result = (content.hashCode() + result) * 31;
        result = (Boolean.hashCode(transferState) + result) * 31;
        result = (Long.hashCode(durationInMills) + result) * 31;
        result = (mimeType.hashCode() + result) * 31;
        result = (contentUri.hashCode() + result) * 31;
        return id.hashCode() + result;
    }

    public String toString() {
        return "FileTransfer(name=" + name + ", size=" + size + ", type=" + type + ", md5=" + md5 + ", path=" + path + ", content=" + content + ", transferState=" + transferState + ", durationInMills=" + durationInMills + ", mimeType=" + mimeType + ", contentUri=" + contentUri + ", id=" + id + ")";
    }

    /** Identifies the item on both sides of a transfer. */
    public String getKey() {
        return id;
    }

    /** The transfer code reads the type under this name. */
    public int getStatus() {
        return type;
    }

    /** A contact carries its phone number as content. */
    public String getData() {
        return content;
    }

    /** transferState under the names the transfer code uses: the item got through. */
    public boolean isChecked() {
        return transferState;
    }

    /**
     * Writes transferState and selected together, so the summary flag and the compared state stay
     * in step.
     */
    public void setChecked(boolean checked) {
        transferState = checked;
        selected = checked;
    }

    /** On a stop message (type 5), whether the sender stopped; on an item, that it got through. */
    public boolean getCancelled() {
        return transferState;
    }

    /**
     * Same effect as setChecked: both write transferState and selected.
     */
    public void setCancelled(boolean cancelled) {
        transferState = cancelled;
        selected = cancelled;
    }

    /**
     * The inverse of transferState, so an item built with transferState false reads as failed.
     */
    public boolean getFailed() {
        return !transferState;
    }

    /**
     * Rebuilds through the full constructor, so category and selected are derived again from type
     * and transferState, and a separate change to category is not carried over.
     */
    public FileTransfer copy() {
        return new FileTransfer(name, size, type, md5, path, content, transferState, durationInMills, mimeType, contentUri, id);
    }
}
