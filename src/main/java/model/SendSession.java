/*
 * An immutable value type with data-class style equality: two sessions are equal when name,
 * finished and total all match, and hashCode and toString use the same three fields.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

/**
 * One row of a result page: a category, how many of its items got through and how many there were.
 */
public final class SendSession {
    public final String name;
    public final int finished;
    public final int total;

    public SendSession(String name, int finished, int total) {
        this.name = name;
        this.finished = finished;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendSession)) {
            return false;
        }
        SendSession other = (SendSession) obj;
        // Intrinsics.areEqual compares the names null-safely, so two sessions with null names can
        // still be equal.
        return Intrinsics.areEqual(name, other.name) && finished == other.finished && total == other.total;
    }

    @Override
    public final int hashCode() {
        // The fields fold in with a multiplier of 31: name hash 10, finished 2 and total 5 give
        // (10*31+2)*31+5 = 9677. A null name throws NullPointerException here.
        return (name.hashCode() * 31 + finished) * 31 + total;
    }

    @Override
    public final String toString() {
        return "SendSession(name=" + name + ", finished=" + finished + ", total=" + total + ')';
    }
}
