/*
 * A titled entry with a count, implementing ApkSelection alongside ContentItem, with value
 * equality over both fields.
 */
package app.apk;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItem implements ApkSelection
{
    public final String title;
    public final int    count;

    public GroupItem(String title, int count)
    {
        this.title = title;
        this.count = count;
    }

    public final boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof GroupItem)) return false;
        GroupItem groupItem = (GroupItem) other;
        if (!Intrinsics.areEqual(this.title, groupItem.title)) return false;
        if (this.count != groupItem.count) return false;
        return true;
    }

    public final int hashCode()
    {
        // The hash is title.hashCode()*31 + count; e.g. title "A" (hash 65) with count 2 gives
        // 65*31+2 = 2,017. A null title throws NullPointerException.
        return Integer.hashCode(this.count) + (this.title.hashCode() * 31);
    }

    public final String toString()
    {
        return "GroupItem(title=" + this.title + ", count=" + this.count + ")";
    }
}
