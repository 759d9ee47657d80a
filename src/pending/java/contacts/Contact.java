package contacts;

import o.Intrinsics;

/**
 * A phone entry whose id is its position in the loading query, not a stable contacts key.
 */
public final class Contact {
    public final int contactId;
    public final String contactName;
    public final String phoneNumber;

    public Contact(int contactId, String contactName, String phoneNumber) {
        this.contactId = contactId;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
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
        if (!Intrinsics.areEqual(this.contactName, other.contactName)) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumber, other.phoneNumber);
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.contactId);
        // Assumes a non-null name and number; the loader checks both when it builds contacts.
        return this.phoneNumber.hashCode() + androidx.recyclerview.widget.a_2.e(this.contactName, hashCode * 31, 31);
    }

    @Override
    public final String toString() {
        return "Contact(id=" + this.contactId + ", name=" + this.contactName + ", number=" + this.phoneNumber + ')';
    }
}
