/*
 * Wraps one ApkInfo as an ApkSelection entry and delegates equality, hash and text to it, so two
 * wrappers of equal ApkInfo values are equal.
 */
package app.apk;

import kotlin.jvm.internal.Intrinsics;

public final class ContentItem implements ApkSelection
{
    public final ApkInfo content;

    public ContentItem(ApkInfo content)
    {
        this.content = content;
    }

    public final boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof ContentItem)) return false;
        ContentItem contentItem = (ContentItem) other;
        if (!Intrinsics.areEqual(this.content, contentItem.content)) return false;
        return true;
    }

    public final int hashCode()
    {
        // Throws NullPointerException if content is null, while equals tolerates a null content.
        return this.content.hashCode();
    }

    public final String toString()
    {
        return "ContentItem(content=" + this.content + ")";
    }
}
