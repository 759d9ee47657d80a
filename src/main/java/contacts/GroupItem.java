/*
 * List entry for a section header; ContactLoader puts one before each initial's contacts, and
 * equality is by title alone.
 */
package contacts;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItem implements ContactListItem {
    public final String title;

    public GroupItem(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, ((GroupItem) obj).title);
    }

    @Override
    public final int hashCode() {
        // Hash of the title alone, consistent with equals; the title must be non-null here.
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("GroupItem(title=").append(this.title).append(')').toString();
    }
}
