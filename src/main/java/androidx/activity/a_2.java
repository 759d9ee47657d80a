package androidx.activity;

/**
 * Shared string and hash steps that the app's code calls under this name (R8 outlines of the
 * first build): each does what its callers' expression needs.
 */
public final class a_2 {
    private a_2() {
    }

    /** One step of a data class hash: (result + value's hash) * multiplier. */
    public static int b(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    public static String g(String prefix, int value) {
        return prefix + value;
    }

    public static String i(String first, int value, String second, int value2) {
        return first + value + second + value2;
    }

    public static String p(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String q(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String s(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String C(String first, String second) {
        return first + second;
    }
}
