/*
 * Wraps one Contact as a list entry that sits alongside GroupItem headers. Equality and hashing
 * delegate to the wrapped contact, so two items over equal contacts are equal.
 */
package contacts;

import kotlin.jvm.internal.Intrinsics;

public final class ContactItem implements ContactListItem {
    public final Contact contact;

    public ContactItem(Contact contact) {
        this.contact = contact;
    }

    public final Contact getContact() {
        return this.contact;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.contact, ((ContactItem) obj).contact);
    }

    @Override
    public final int hashCode() {
        // Same value as the contact's own hash; needs a non-null contact.
        return this.contact.hashCode();
    }

    @Override
    public final String toString() {
        return "ContentItem(content=" + this.contact + ")";
    }
}
