package contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import callback.ActionCallback;
import callback.ClickAction;

import extras.CreationExtras2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import o.Intrinsics;

import provider.RequestManagerProvider;

import z6.Unit;

public final class ContactLoader implements RequestManagerProvider {
    /**
     * Groups keyed by initial, rebuilt on each load and kept after it.
     */
    public final LinkedHashMap<String, List<ContactListItem>> groups = new LinkedHashMap<>();

    @Override // provider.RequestManagerProvider
    public final CreationExtras2 getExtras() {
        return com.bumptech.glide.f.m();
    }

    public final Unit loadContacts(Context context, ClickAction onLoaded, ActionCallback onError) {
        Cursor queryCursor;
        ArrayList<Contact> contacts = new ArrayList<>();
        int idx = 0;
        // Clears earlier groups so that repeated loads do not duplicate rows.
        groups.clear();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        // Queries every phone row, so a contact with two numbers yields two entries.
        queryCursor = contentResolver.query(uri, null, null, null, null);
        if (queryCursor == null) {
            // A null cursor is reported through onError, and onLoaded is not called.
            onError.invoke();
            return Unit.INSTANCE;
        }
        while (queryCursor.moveToNext()) {
            // Ids count up from 0 in cursor order.
            int idx2 = idx + 1;
            int idx3 = idx;
            String name = queryCursor.getString(queryCursor.getColumnIndex("display_name"));
            // Throws if the name or number column is null.
            Intrinsics.o(name, "getString(...)");
            String phone = queryCursor.getString(queryCursor.getColumnIndex("data1"));
            Intrinsics.o(phone, "getString(...)");
            Contact contact = new Contact(idx3, name, phone);
            contacts.add(contact);
            idx = idx2;
        }

        ArrayList<ContactListItem> contactListItems = new ArrayList<>();
        if (!contacts.isEmpty()) {
            Iterator<Contact> it = contacts.iterator();
            while (it.hasNext()) {
                Contact contact = it.next();
                String initial = PinyinHelper.getInitial(contact.contactName);
                Intrinsics.checkNotNull(initial);
                // The default list is allocated on every lookup even when the key exists.
                List<ContactListItem> items = groups.getOrDefault(initial, new ArrayList<>());
                items.add(new ContactItem(contact));
                groups.put(initial, items);
            }
            // each group header is followed by its contacts, groups sorted by initial
            for (Map.Entry<String, List<ContactListItem>> entry : new TreeMap<>(groups).entrySet()) {
                String key = entry.getKey();
                contactListItems.add(new GroupItem(key));
                contactListItems.addAll(entry.getValue());
            }
        }
        queryCursor.close();
        // An empty address book still delivers an empty list to onLoaded.
        onLoaded.invoke(contactListItems);
        return Unit.INSTANCE;
    }
}
