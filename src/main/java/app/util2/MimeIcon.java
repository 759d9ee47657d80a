/*
 * Immutable, serializable pair of two arbitrary values, either of which may be null, compared and
 * hashed by both.
 */
package app.util2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class MimeIcon implements Serializable {
    public final Object first;
    public final Object second;

    public MimeIcon(Object o1, Object o2) {
        this.first = o1;
        this.second = o2;
    }

    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof MimeIcon)) return false;
        final MimeIcon mimeIcon = (MimeIcon) o;
        if (!Intrinsics.areEqual(first, mimeIcon.first)) return false;
        if (!Intrinsics.areEqual(second, mimeIcon.second)) return false;
        return true;
    }

    public int hashCode() {
        // A null component hashes as 0; the result is 31 * hash(first) + hash(second).
        int result = first == null ? 0 : first.hashCode();
        result = result * 31 + (second == null ? 0 : second.hashCode());
        return result;
    }

    public String toString() {
        // Prints as "(first, second)", with a null component shown as null.
        return "(" + first + ", " + second + ")";
    }
}
