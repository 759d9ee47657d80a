/*
 * Immutable value for one contact entry: an ordinal id, a name and a phone number. equals and
 * hashCode both cover all three fields, so two entries with the same id, name and number compare
 * equal and hash alike.
 */
package contacts;

import kotlin.jvm.internal.Intrinsics;

public final class Contact {
    public final int contactId;
    public final String contactName;
    public final String phoneNumber;

    public Contact(int contactId, String contactName, String phoneNumber) {
        this.contactId = contactId;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
    }

    public final int getId() {
        return this.contactId;
    }

    public final String getName() {
        return this.contactName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) obj;
        if (this.contactId != other.contactId) {
            return false;
        }
        // Intrinsics.areEqual also accepts null on either side, so equals does not require the
        // strings to be set.
        if (!Intrinsics.areEqual(this.contactName, other.contactName)) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumber, other.phoneNumber);
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.contactId);
        // Expands to ((id * 31) + name hash) * 31 + phone hash, over the same fields equals
        // checks; unlike equals, this needs both strings to be non-null.
        return this.phoneNumber.hashCode() + (this.contactName.hashCode() + hashCode * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Contact(id=" + this.contactId + ", name=" + this.contactName + ", number=" + this.phoneNumber + ')';
    }
}
