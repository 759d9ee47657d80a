/*
 * Runs a media-store file query in one of two shapes chosen by kind: a list of file items, or a
 * count with a summed size. The constructor that is used sets kind. kind then drives projection,
 * parse and sortOrder together, so the columns requested match the columns parse reads. In list
 * mode, sortOrder also carries the limit and offset. parse closes the cursor in both modes,
 * whether it succeeds or fails.
 */
package app.media.query;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.data.FileSize;

import com.ralterix.android.filemanager.model.FileItem;

import java.util.ArrayList;

import kotlin.io.CloseableKt;

import app.media.FileSortType;

public final class FileListQuery extends MediaQuery {
    // 0 lists the files, any other value sums their sizes
    public int kind;

    /**
     * List mode; limit and offset only reach sortOrder when both are zero or more.
     */
    public FileListQuery(FileSortType[] sorts, int limit, int offset, String selection) {
        super(sorts, limit, offset, selection);
        this.kind = 0;
    }
    /**
     * List mode over the whole result; the delegated constructor has already set kind to 0.
     */
    public FileListQuery(FileSortType[] sorts, String selection) {
        this(sorts, -1, -1, selection);
        this.kind = 0;
    }
    /**
     * Size mode: no sort types, no paging, and only the _size column is read.
     */
    public FileListQuery(String selection) {
        super(null, -1, -1, selection);
        this.kind = 1;
    }

    @Override
    public final Object parse(Cursor cursor) {
        switch (kind) {
            case 0 -> {
                ArrayList arrayList = new ArrayList<>();
                try {
                    int idColumn = cursor.getColumnIndexOrThrow("_id");
                    int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                    int dataColumn = cursor.getColumnIndexOrThrow("_data");
                    int dateColumn = cursor.getColumnIndexOrThrow("date_modified");
                    int mimeColumn = cursor.getColumnIndexOrThrow("mime_type");
                    int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                    int durationColumn = cursor.getColumnIndexOrThrow("duration");
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        // A row is skipped when its path, display name, date or MIME type is null;
                        // size and duration fall back to 0 instead.
                        String path = !cursor.isNull(dataColumn) ? cursor.getString(dataColumn) : null;
                        if (path == null) {
                            continue;
                        }
                        String displayName = !cursor.isNull(nameColumn) ? cursor.getString(nameColumn) : null;
                        if (displayName == null) {
                            continue;
                        }
                        Long dateModified = !cursor.isNull(dateColumn) ? Long.valueOf(cursor.getLong(dateColumn)) : null;
                        if (dateModified == null) {
                            continue;
                        }
                        String mimeType = !cursor.isNull(mimeColumn) ? cursor.getString(mimeColumn) : null;
                        if (mimeType == null) {
                            continue;
                        }
                        Long size = !cursor.isNull(sizeColumn) ? Long.valueOf(cursor.getLong(sizeColumn)) : null;
                        Long duration = !cursor.isNull(durationColumn) ? Long.valueOf(cursor.getLong(durationColumn)) : null;
                        // The item URI is the external files collection plus the row id, so id 42
                        // gives that collection's URI ending in /42.
                        Uri uri = ContentUris.appendId(MediaStore.Files.getContentUri("external").buildUpon(), id).build();
                        FileItem fileItem = new FileItem(
                                id,
                                path,
                                "",
                                displayName,
                                dateModified.longValue(),
                                mimeType,
                                uri,
                                duration != null ? duration.longValue() : 0L,
                                size != null ? size.longValue() : 0L,
                                false,
                                0);
                        arrayList.add(fileItem);
                    }
                } catch (Throwable th) {
                    // The cursor is closed while th remains the propagating error, so a bad column
                    // name still releases the cursor.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, th);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
                return arrayList;
            }

            default -> {
                FileSize fileSize;
                try {
                    int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                    long totalSize = 0;
                    while (cursor.moveToNext()) {
                        Long size = !cursor.isNull(sizeColumn) ? Long.valueOf(cursor.getLong(sizeColumn)) : null;
                        totalSize += size != null ? size.longValue() : 0L;
                    }
                    // The count includes rows with a null size. Sizes 10, null and 30 give count 3
                    // and total 40; an empty cursor gives 0 and 0.
                    fileSize = new FileSize(cursor.getCount(), totalSize);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(cursor, th);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
                return fileSize;
            }
        }
    }

    @Override
    public final String[] projection() {
        return switch (kind) {
            case 0 -> new String[]{"_id", "_data", "_display_name", "date_modified", "mime_type", "_size", "duration"};
            default -> new String[]{"_size"};
        };
    }

    @Override
    public final String sortOrder() {
        if (kind == 0) {
            String str = super.sortOrder();
            String limitClause = null;
            // With limit 50 and offset 100 the clause is " limit 50 offset 100"; if either value
            // is negative, no clause is added.
            if (limit >= 0) {
                if (offset >= 0) {
                    limitClause = " limit " + limit + " offset " + offset;
                }
            }
            // The order text comes first and the clause follows it. With no order, the result
            // starts with the space before limit; with neither part, the result is null.
            if (str != null || limitClause != null) {
                StringBuilder stringBuilder = new StringBuilder();
                if (str != null) {
                    if (str.length() != 0) {
                        stringBuilder.append(str);
                    }
                }
                if (limitClause != null) {
                    if (limitClause.length() != 0) {
                        stringBuilder.append(limitClause);
                    }
                }
                return stringBuilder.toString();
            }
            return null;
        }
        // Size mode returns the inherited order unchanged.
        return super.sortOrder();
    }
}
