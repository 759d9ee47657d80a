// Stand-in for the phone's SMS store (authority "sms"), which Robolectric does not have. It keeps
// real rows in SQLite, one "sms" table with the columns the app reads (_id, address, date, body)
// and the box type (1 = inbox). content://sms answers every row, content://sms/inbox the inbox
// rows, content://sms/inbox/<id> one row; selections and sort orders run as SQL. Tests register it
// with Robolectric.setupContentProvider; rows come in through insert.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmsStandInProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, date INTEGER,"
                + " body TEXT, type INTEGER DEFAULT 1)");
        return true;
    }

    /** The box and row conditions of the uri plus the caller's selection; args in the same order. */
    private String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        List<String> parts = new ArrayList<>();
        List<String> segments = uri.getPathSegments();
        if (!segments.isEmpty() && segments.get(0).equals("inbox")) {
            parts.add("type = 1");
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            parts.add("_id = ?");
            args.add(last);
        }
        if (selection != null && !selection.trim().isEmpty()) {
            parts.add("(" + selection + ")");
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        }
        return parts.isEmpty() ? null : String.join(" AND ", parts);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        Cursor cursor = db.query("sms", projection, where, args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The uri's box is ignored, so a row takes type 1 unless values give one, where the real
        // store sets the type from the box inserted into.
        long id = db.insert("sms", null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        int count = db.delete("sms", where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No change notice here, unlike insert and delete here and unlike the real store.
        List<String> args = new ArrayList<>();
        return db.update("sms", values, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
