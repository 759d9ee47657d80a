/*
 * Subclasses supply projection and parse. The final query method runs them against MediaStore's
 * external Files URI with the stored selection and a sort order joined from sorts, so only parse
 * shapes each subclass's result.
 */
package app.media.query;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.FileSortType;

/**
 * One query of the external MediaStore Files collection: the subclass names the columns and turns
 * the cursor into its result; the sort terms are joined into the sort order.
 */
public abstract class MediaQuery {
    public final FileSortType[] sorts;
    public final int limit;
    public final int offset;
    public final String selection;

    public MediaQuery(FileSortType[] sorts, int limit, int offset, String selection) {
        this.sorts = sorts;
        this.limit = limit;
        this.offset = offset;
        this.selection = selection;
    }

    public static Uri contentUri() {
        return MediaStore.Files.getContentUri("external");
    }

    public abstract Object parse(Cursor cursor);

    public abstract String[] projection();

    /** The sort terms joined by ", ", or null without any. */
    public String sortOrder() {
        // A null sort order leaves ordering to the provider.
        if (sorts == null || sorts.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (FileSortType sort : sorts) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            // The text of each term comes from QueryFormatter's TO_STRING, and a separator goes
            // only between terms, never before the first.
            builder.append(QueryFormatter.Companion.getTO_STRING().invoke(sort));
        }
        return builder.toString();
    }

    /** Runs the query; null when the provider gives no cursor. */
    public final Object query(ContentResolver resolver) {
        // The selection arguments are null, so the selection must carry its values inline.
        Cursor cursor = resolver.query(contentUri(), projection(), selection, null, sortOrder());
        if (cursor == null) {
            return null;
        }
        // query hands the open cursor to parse and does not close it itself.
        return parse(cursor);
    }
}
