/*
 * Adapts a Kotlin Function1 to a java.util.function.Predicate: test passes its argument to the
 * wrapped function and unboxes the Boolean it returns. kind picks a switch branch, and every
 * branch makes that same call.
 */
package app.change;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Function1 predicate;

    public FilterPredicate(int i, SameFileMatcher sameFileMatcher) {
        this.kind = i;
        this.predicate = sameFileMatcher;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        Function1 predicate = this.predicate;
        switch (i) {
            case 0:
                // A function returning null or a non-Boolean makes the cast or unboxing throw.
                return ((Boolean) predicate.invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) predicate.invoke(obj)).booleanValue();
            default:
                return ((Boolean) predicate.invoke(obj)).booleanValue();
        }
    }
}
