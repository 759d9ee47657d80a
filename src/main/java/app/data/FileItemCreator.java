/*
 * Rebuilds a FileItem from a Parcel by reading its fields in one fixed order, and supplies typed
 * FileItem arrays for Parcelable collections.
 */
package app.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralterix.android.filemanager.model.FileItem;

import kotlin.jvm.internal.Intrinsics;

public final class FileItemCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "parcel");
        // The read order is long id, name, path, md5, long size, mimeType, URI text, two date
        // longs, one flag byte, one int. It must match the order the FileItem was written in, or
        // every later field is misread.
        long id = source.readLong();
        String it = source.readString();
        String name = it;
        // A null string from the parcel becomes "", so the item built here gets "" instead of null
        // for name, path, md5 and mimeType.
        if (it == null) {
            name = "";
        }

        it = source.readString();
        String path = it;
        if (it == null) {
            path = "";
        }

        it = source.readString();
        String md5 = it;
        if (it == null) {
            md5 = "";
        }

        long size = source.readLong();
        it = source.readString();
        String mimeType = it;
        if (it == null) {
            mimeType = "";
        }

        it = source.readString();
        // Missing URI text is parsed as "", giving an empty Uri rather than null.
        Uri uri = Uri.parse(it != null ? it : "");
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        long dateAdded = source.readLong();
        long dateModified = source.readLong();
        // Any non-zero byte reads as true.
        boolean flag = source.readByte() != 0;

        int count = source.readInt();
        return new FileItem(id, name, path, md5, size, mimeType, uri, dateAdded, dateModified, flag, count);
    }

    public Object[] newArray(int size) {
        return new FileItem[size];
    }
}
