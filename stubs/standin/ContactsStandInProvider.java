// Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
// does not have. It keeps real rows in SQLite: raw contacts and their data rows (structured names
// and phone numbers), and answers the phone list query (data/phones) with display_name and data1.
// Like the real provider, a contact without a name shows its number as display_name.
// Tests and the start command register it with Robolectric.setupContentProvider.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsStandInProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT, account_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath();
        if ("/data/phones".equals(path)) {
            // contact_id is the raw contact's own id, without the real provider's aggregation into
            // contacts. display_name is the structured name's data1 or else the number, while the
            // real provider also builds it from name parts, nicknames and emails.
            String sql = "SELECT p._id AS _id, p.raw_contact_id AS contact_id, p.raw_contact_id AS raw_contact_id,"
                    + " COALESCE((SELECT n.data1 FROM data n WHERE n.raw_contact_id = p.raw_contact_id AND n.mimetype = ?), p.data1) AS display_name,"
                    + " p.data1 AS data1, p.data2 AS data2, p.mimetype AS mimetype FROM data p WHERE p.mimetype = ?"
                    + (selection != null ? " AND (" + selection + ")" : "")
                    + " ORDER BY " + (sortOrder != null ? sortOrder : "p._id");
            String[] args = new String[2 + (selectionArgs != null ? selectionArgs.length : 0)];
            args[0] = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
            args[1] = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
            if (selectionArgs != null) {
                System.arraycopy(selectionArgs, 0, args, 2, selectionArgs.length);
            }
            return db.rawQuery(sql, args);
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // an empty row (a raw contact with no account) needs a column to insert NULL into
        long id = db.insert(table(uri), "raw_contacts".equals(table(uri)) ? "account_type" : "data1", values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, where the real provider answers a MIME type.
        return null;
    }

    private static String table(Uri uri) {
        String first = uri.getPathSegments().get(0);
        if ("raw_contacts".equals(first)) {
            return "raw_contacts";
        }
        if ("data".equals(first)) {
            return "data";
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
}
