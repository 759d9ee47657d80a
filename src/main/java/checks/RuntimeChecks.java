/*
 * Static wrappers over Kotlin's null check, TextView text and colour parsing. parseColor returns
 * null for both null input and an unreadable string instead of throwing.
 */
package checks;

import android.graphics.Color;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/** The checks and view helpers the feed binder calls: checkParameter is Kotlin's parameter check. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    /** The colour a "#rrggbb" / "#aarrggbb" string names, or null for none or one that can't be read. */
    public static Integer parseColor(String color) {
        if (color == null) {
            return null;
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot read, such as "#12".
        // That exception is caught here and turned into null.
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
