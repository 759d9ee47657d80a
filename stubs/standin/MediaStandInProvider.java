// Stand-in for the phone's media store (authority "media"), which Robolectric does not have. It
// keeps real rows in SQLite, one "files" table like the real store, with the columns the app reads
// (_id, _data, _display_name, _size, date_modified, date_added, datetaken, mime_type, duration,
// media_type, bucket_id, bucket_display_name). The collections external/file, images/media,
// video/media and audio/media answer from it (the typed ones add their media_type), selections
// and sort orders run as SQL, and openFile opens a row's _data file. Tests and the start command
// register it with Robolectric.setupContentProvider; rows come in through insert (media_type is
// taken from the collection or from the MIME type; a row without _data gets a file named by its
// _display_name in the shared Pictures folder, opened for writing as MediaStore.insertImage does).
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class MediaStandInProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, date_modified INTEGER, date_added INTEGER, datetaken INTEGER, mime_type TEXT,"
                + " duration INTEGER, media_type INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    /** media_type of a collection path (external/images/media...), or -1 for the files table. */
    private static int mediaType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "file";
        switch (kind) {
            case "images":
                return 1;
            case "audio":
                return 2;
            case "video":
                return 3;
            default:
                return -1;
        }
    }

    /** The row id when the uri names one row (…/media/7 or …/file/7). */
    private static String rowId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? last : null;
    }

    private String where(Uri uri, String selection) {
        StringBuilder sb = new StringBuilder();
        int type = mediaType(uri);
        if (type >= 0) {
            sb.append("media_type = ").append(type);
        }
        String id = rowId(uri);
        if (id != null) {
            if (sb.length() > 0) sb.append(" AND ");
            sb.append("_id = ").append(Long.parseLong(id));
        }
        if (selection != null && !selection.trim().isEmpty()) {
            if (sb.length() > 0) sb.append(" AND ");
            sb.append('(').append(selection).append(')');
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String sql = "SELECT " + (projection != null ? String.join(", ", projection) : "*") + " FROM files";
        String where = where(uri, selection);
        if (where != null) sql += " WHERE " + where;
        if (sortOrder != null && !sortOrder.trim().isEmpty()) sql += " ORDER BY " + sortOrder;
        // Rows with is_pending set still show, where the real store hides pending items from
        // queries unless asked to match them.
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        int type = mediaType(uri);
        if (!row.containsKey("media_type")) {
            String mime = row.getAsString("mime_type");
            if (type < 0 && mime != null) {
                type = mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0;
            }
            // date_added stays as given (absent if not passed), where the real store sets it
            // itself on insert.
            row.put("media_type", Math.max(type, 0));
        }
        if (!row.containsKey("_data")) {
            // Every collection's file goes under Pictures, where the real store by default puts
            // video under Movies and audio under Music.
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            row.put("_data", new File(pictures, row.getAsString("_display_name")).getPath());
        }
        long id = db.insert("files", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("files", where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No change notice here, unlike insert and delete here and unlike the real store, which
        // notifies observers after an update.
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, where the real store answers a MIME type.
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String id = rowId(uri);
        if (id == null) throw new FileNotFoundException(uri.toString());
        try (Cursor c = db.rawQuery("SELECT _data FROM files WHERE _id = ?", new String[]{id})) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            if (!mode.equals("r")) file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
