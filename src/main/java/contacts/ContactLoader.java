/*
 * Reads every phone row from the device contacts provider into Contact values and buckets them by
 * the key from PinyinHelper.getInitial. It then hands onLoaded a flat list of GroupItem headers,
 * each followed by its ContactItem entries. The groups map is instance state shared across calls
 * and cleared at the start of each load, so after a load it holds only that load's contacts.
 * writeContacts goes the other way, inserting Contact values into the provider in a single batch.
 * Both methods report only through the callbacks passed in.
 */
package contacts;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;

import kotlin.Unit;

public final class ContactLoader implements KoinComponent {
    /**
     * Keyed by initial in first-seen order; each value lists the ContactItem entries for that
     * initial.
     */
    public final LinkedHashMap<String, List<ContactListItem>> groups = new LinkedHashMap<>();

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public final Unit loadContacts(Context context, Function1<? super List<? extends ContactListItem>, Unit> onLoaded, Function0<Unit> onError) {
        Cursor queryCursor;
        ArrayList<Contact> contacts = new ArrayList<>();
        int idx = 0;
        groups.clear();
        // These are phone data rows, so a person with two numbers yields two rows and two Contact
        // values, each with its own id.
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        // Null projection, selection and sort order ask for all columns of all rows in the
        // provider's default order.
        queryCursor = contentResolver.query(uri, null, null, null, null);
        if (queryCursor == null) {
            // With no cursor, onError fires and onLoaded is never called.
            onError.invoke();
            return Unit.INSTANCE;
        }
        while (queryCursor.moveToNext()) {
            // Ids are row ordinals from 0 in cursor order, not provider ids; idx2 and idx3 only
            // stage the increment.
            int idx2 = idx + 1;
            int idx3 = idx;
            String name = queryCursor.getString(queryCursor.getColumnIndex("display_name"));
            // Throws if the column value is null, so a row without a display name stops the whole
            // load.
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            String phone = queryCursor.getString(queryCursor.getColumnIndex("data1"));
            Intrinsics.checkNotNullExpressionValue(phone, "getString(...)");
            Contact contact = new Contact(idx3, name, phone);
            contacts.add(contact);
            idx = idx2;
        }

        ArrayList<ContactListItem> contactListItems = new ArrayList<>();
        // With no rows the list stays empty, and onLoaded still receives it.
        if (!contacts.isEmpty()) {
            Iterator<Contact> it = contacts.iterator();
            while (it.hasNext()) {
                Contact contact = it.next();
                String initial = PinyinHelper.getInitial(contact.contactName);
                Intrinsics.checkNotNull(initial);
                // getOrDefault does not store the new list, so the put below is what registers a
                // first-seen initial.
                List<ContactListItem> items = groups.getOrDefault(initial, new ArrayList<>());
                items.add(new ContactItem(contact));
                groups.put(initial, items);
            }
            // each group header is followed by its contacts, groups sorted by initial
            for (Map.Entry<String, List<ContactListItem>> entry : new TreeMap<>(groups).entrySet()) {
                // TreeMap orders keys by String order, so '#' sorts ahead of letters: initials
                // seen as B, A, # come out as #, A, B.
                String key = entry.getKey();
                contactListItems.add(new GroupItem(key));
                contactListItems.addAll(entry.getValue());
            }
        }
        // Closed once every row has been read, before the callback runs.
        queryCursor.close();
        onLoaded.invoke(contactListItems);
        return Unit.INSTANCE;
    }

    /**
     * Writes each contact into the phone's contacts (a raw contact with its name and number) in one
     * batch; onSuccess runs when all are in, onFailure when the batch fails.
     */
    public final void writeContacts(Context context, List<Contact> contacts, Function0<?> onSuccess, Function0<?> onFailure) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (Contact contact : contacts) {
            // Index of this contact's raw-contact insert within the batch: 0 for the first
            // contact, 3 for the second, because each contact adds three operations.
            int rawIndex = operations.size();
            // Null account type and name create the raw contact with no account attached.
            operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build());
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawIndex)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.contactName)
                    .build());
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawIndex)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.phoneNumber)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }
        // applyBatch runs all operations in one call; any exception goes to onFailure and skips
        // onSuccess.
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            onFailure.invoke();
            return;
        }
        onSuccess.invoke();
    }
}
