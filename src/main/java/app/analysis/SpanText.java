/*
 * A static helper that copies text into a SpannableString and sets each span over the full length,
 * exclusive at both ends. When no spans are given, the plain copy is returned.
 */
package app.analysis;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * Text with the given spans over its whole length (the parts of the "已用N%" label).
 */
public final class SpanText {
    private SpanText() {
    }

    public static CharSequence styledText(CharSequence text, Object... spans) {
        SpannableString spannable = new SpannableString(text);
        for (Object span : spans) {
            spannable.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
