package androidx.recyclerview.widget;

import java.util.Arrays;

/**
 * Shared hash and format steps that the app's code calls under this name (R8 outlines of the
 * first build): each does what its callers' expression needs.
 */
public final class a_2 {
    private a_2() {
    }

    /** One step of a data class hash: (result + text's hash) * multiplier. */
    public static int e(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }

    /** One step of a data class hash: (result + flag's hash) * multiplier. */
    public static int f(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    /** String.format over the first count arguments; message names the result for null checks. */
    public static String n(Object[] args, int count, String format, String message) {
        String text = String.format(format, Arrays.copyOf(args, count));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, message);
        return text;
    }
}
