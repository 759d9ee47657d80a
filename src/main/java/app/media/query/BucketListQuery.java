/*
 * Turns a media cursor into one entry per visible bucket. Each entry carries the bucket's first
 * usable row as a cover item, plus a file count and a summed size. parse walks the rows and
 * records each new bucket name once. For that bucket it runs queryBucket, which joins a bucket
 * clause with the inherited selection. Entries are kept in encounter order until a final sort, and
 * the main cursor is closed on both the normal path and the failing path.
 */
package app.media.query;

import app.clear.FieldComparator;
import app.data.FileEntry;

import kotlin.collections.CollectionsKt;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ralterix.android.filemanager.model.FileItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.io.CloseableKt;

import kotlin.text.StringsKt;

public final class BucketListQuery extends MediaQuery {
    /**
     * Used only by queryBucket to reach the content resolver for the per-bucket queries.
     */
    public final Context mContext;

    /**
     * Passes no sort types and -1 for both limit and offset; queryBucket reuses the selection.
     */
    public BucketListQuery(Context context, String selection) {
        super(null, -1, -1, selection);
        mContext = context;
    }

    @Override
    public final Object parse(Cursor cursor) {
        ArrayList arrayList = new ArrayList<>();
        // Keyed by bucket name, so the first row recorded for a name wins. Two bucket ids that
        // share one display name collapse into a single entry.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            // If projection() and these names drift apart, this throws; the outer catch then
            // closes the cursor and rethrows.
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            int dateColumn = cursor.getColumnIndexOrThrow("date_modified");
            int mimeColumn = cursor.getColumnIndexOrThrow("mime_type");
            int sizeColumn = cursor.getColumnIndexOrThrow("_size");
            int durationColumn = cursor.getColumnIndexOrThrow("duration");
            int bucketIdColumn = cursor.getColumnIndexOrThrow("bucket_id");
            int bucketNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                Integer bucketIdValue = !cursor.isNull(bucketIdColumn) ? Integer.valueOf(cursor.getInt(bucketIdColumn)) : null;
                if (bucketIdValue != null) {
                    int bucketId = bucketIdValue.intValue();
                    String bucketName = !cursor.isNull(bucketNameColumn) ? cursor.getString(bucketNameColumn) : null;
                    // one entry per bucket, hidden buckets skipped
                    if (bucketName != null && !linkedHashMap.containsKey(bucketName) && !StringsKt.startsWith(bucketName, ".", false)) {
                        // The path, display name, date and MIME type must all be present. If any
                        // is null the bucket is not recorded, and a later row of the same bucket
                        // can still become its cover.
                        String path = !cursor.isNull(dataColumn) ? cursor.getString(dataColumn) : null;
                        if (path != null) {
                            String displayName = !cursor.isNull(nameColumn) ? cursor.getString(nameColumn) : null;
                            if (displayName != null) {
                                Long dateValue = !cursor.isNull(dateColumn) ? Long.valueOf(cursor.getLong(dateColumn)) : null;
                                if (dateValue != null) {
                                    long dateModified = dateValue.longValue();
                                    String mimeType = !cursor.isNull(mimeColumn) ? cursor.getString(mimeColumn) : null;
                                    if (mimeType != null) {
                                        Long sizeValue = !cursor.isNull(sizeColumn) ? Long.valueOf(cursor.getLong(sizeColumn)) : null;
                                        // A missing size or duration becomes 0 instead of
                                        // rejecting the row.
                                        long size = sizeValue != null ? sizeValue.longValue() : 0L;
                                        Long durationValue = !cursor.isNull(durationColumn) ? Long.valueOf(cursor.getLong(durationColumn)) : null;
                                        long duration = durationValue != null ? durationValue.longValue() : 0L;
                                        Uri uri = ContentUris.withAppendedId(MediaQuery.contentUri(), id);
                                        FileItem fileItem = new FileItem(id, path, "", displayName, dateModified, mimeType, uri, duration, size, false, 0);
                                        Cursor bucketCursor = null;
                                        // Both stay 0 if queryBucket returns null or throws before
                                        // reading. A throw after getCount keeps the count but only
                                        // a partial size total.
                                        int count = 0;
                                        long totalSize = 0;
                                        try {
                                            bucketCursor = queryBucket(bucketName);
                                            if (bucketCursor != null) {
                                                // The count includes rows whose size is null, which
                                                // add nothing to the total. For sizes 100, null and
                                                // 250 the entry gets count 3 and total 350.
                                                count = bucketCursor.getCount();
                                                int bucketSizeColumn = bucketCursor.getColumnIndexOrThrow("_size");
                                                while (bucketCursor.moveToNext()) {
                                                    Long fileSize = !bucketCursor.isNull(bucketSizeColumn) ? Long.valueOf(bucketCursor.getLong(bucketSizeColumn)) : null;
                                                    totalSize += fileSize != null ? fileSize.longValue() : 0L;
                                                }
                                            }
                                        } catch (Exception e) {
                                            // A failing per-bucket query is logged and does not
                                            // stop the walk over the remaining buckets.
                                            e.printStackTrace();
                                        } finally {
                                            if (bucketCursor != null) {
                                                bucketCursor.close();
                                            }
                                        }
                                        linkedHashMap.put(bucketName, new FileEntry(bucketId, bucketName, totalSize, count, fileItem));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        arrayList.addAll(linkedHashMap.values());
        return CollectionsKt.sortedWith(arrayList, new FieldComparator(4));
    }

    @Override
    public final String[] projection() {
        return new String[]{"_id", "_data", "_display_name", "date_modified", "mime_type", "_size", "duration", "bucket_id", "bucket_display_name"};
    }

    /**
     * The caller must close the returned cursor, which may be null.
     */
    public final Cursor queryBucket(String bucketName) {
        String[] columns = {"_size"};
        StringBuilder stringBuilder = new StringBuilder();
        new ClauseWriter(bucketName, 0).invoke(stringBuilder);
        String restrictToMediaQuery = selection;
        if (!StringsKt.isBlank(restrictToMediaQuery)) {
            // AND is only inserted after a non-empty bucket clause, so an empty first clause does
            // not leave a leading AND.
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" AND ");
            }
            new ClauseWriter(restrictToMediaQuery, 1).invoke(stringBuilder);
        }
        String where = stringBuilder.toString();
        // API 30 and later pass the clause under the SQL-selection query argument key; older
        // releases use the plain selection parameter. Neither path supplies selection arguments,
        // so values must already be inside the clause text.
        if (Build.VERSION.SDK_INT >= 30) {
            ContentResolver contentResolver = mContext.getContentResolver();
            Uri uri = MediaQuery.contentUri();
            Bundle bundle = new Bundle();
            bundle.putString("android:query-arg-sql-selection", where);
            return PlatformCalls.queryCursor(contentResolver, uri, columns, bundle);
        }
        return mContext.getContentResolver().query(MediaQuery.contentUri(), columns, where, null, null);
    }
}
