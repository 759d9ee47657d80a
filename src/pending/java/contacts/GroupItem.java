package contacts;

import o.Intrinsics;

/**
 * A section header row that holds one group initial, with equality by that title.
 */
public final class GroupItem implements ContactListItem {
    public final String title;

    public GroupItem(String title) {
        this.title = title;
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
        // A null title would throw here.
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.activity.a_2.s(new StringBuilder("GroupItem(title="), this.title, ')');
    }
}
