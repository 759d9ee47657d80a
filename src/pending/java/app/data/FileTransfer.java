package app.data;

import java.io.Serializable;

import o.j_2;

/**
 * Serializable record of one transfer entry; only md5, path and transferState can change after
 * construction.
 */
public final class FileTransfer implements Serializable {
    public final String name;
    public final long size;
    public final int type;
    public String md5;
    public String path;
    public final String content;
    public boolean transferState;
    public final long durationInMills;
    public final String mimeType;
    public final String contentUri;
    public final String id;

    /**
     * Builds an entry that carries only type, content and state: name, md5, path, mimeType,
     * contentUri and id are empty, and size and duration are 0.
     */
    public FileTransfer(int type, String content, boolean transferState) {
        this("", 0L, type, "", "", content, transferState, 0L, "", "", "");
    }

    public FileTransfer(String name, long size, int type, String md5, String path, String content, boolean transferState, long durationInMills, String mimeType, String contentUri, String id) {
        // Every String argument except md5 is checked for null here.
        j_2.p(name, "name");
        j_2.p(path, "path");
        j_2.p(content, "content");
        j_2.p(mimeType, "mimeType");
        j_2.p(contentUri, "contentUri");
        j_2.p(id, "id");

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
    }

    /**
     * Covers every field, including the mutable md5, path and transferState, so changing any of
     * them changes equality.
     */
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FileTransfer)) return false;
        final FileTransfer fileTransfer = (FileTransfer) o;
        if (!j_2.e(name, fileTransfer.name)) return false;
        if (size != fileTransfer.size) return false;
        if (type != fileTransfer.type) return false;
        if (!j_2.e(md5, fileTransfer.md5)) return false;
        if (!j_2.e(path, fileTransfer.path)) return false;
        if (!j_2.e(content, fileTransfer.content)) return false;
        if (transferState != fileTransfer.transferState) return false;
        if (durationInMills != fileTransfer.durationInMills) return false;
        if (!j_2.e(mimeType, fileTransfer.mimeType)) return false;
        if (!j_2.e(contentUri, fileTransfer.contentUri)) return false;
        if (!j_2.e(id, fileTransfer.id)) return false;
        return true;
    }

    /**
     * Mixes in each field that equals compares, in the same order, with multiplier 31, so equal
     * transfers hash equally.
     */
    public int hashCode() {
        int result = name.hashCode() * 31;
        result = (Long.hashCode(size) + result) * 31;
        result = androidx.activity.a_2.b(type, result, 31);
        result = androidx.recyclerview.widget.a_2.e(md5, result, 31);
        result = androidx.recyclerview.widget.a_2.e(path, result, 31);
        result = androidx.recyclerview.widget.a_2.e(content, result, 31);
        result = androidx.recyclerview.widget.a_2.f(transferState, result, 31);
        result = (Long.hashCode(durationInMills) + result) * 31;
        result = androidx.recyclerview.widget.a_2.e(mimeType, result, 31);
        result = androidx.recyclerview.widget.a_2.e(contentUri, result, 31);
        return id.hashCode() + result;
    }

    public String toString() {
        return "FileTransfer(name=" + name + ", size=" + size + ", type=" + type + ", md5=" + md5 + ", path=" + path + ", content=" + content + ", transferState=" + transferState + ", durationInMills=" + durationInMills + ", mimeType=" + mimeType + ", contentUri=" + contentUri + ", id=" + id + ")";
    }
}
