package contacts;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ContactsStandInProvider;

@RunWith(RobolectricTestRunner.class)
public class ContactsLoaderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ContactsStandInProvider.class, ContactsContract.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * The raw contact id parsed from the insert URI ties the name and phone rows together; a null
     * name leaves the contact with numbers only.
     */
    static void insert(ContentResolver resolver, String name, String... numbers) {
        long raw = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        if (name != null) {
            ContentValues v = new ContentValues();
            v.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
            v.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            v.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
            resolver.insert(ContactsContract.Data.CONTENT_URI, v);
        }
        for (String number : numbers) {
            ContentValues v = new ContentValues();
            v.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
            v.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            v.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            resolver.insert(ContactsContract.Data.CONTENT_URI, v);
        }
    }

    /**
     * out is read as soon as loadContacts returns, so rows appear only if the loader has called
     * the first callback by then. The second, no-argument callback is given a no-op.
     */
    private List<String> load() {
        List<String> out = new ArrayList<>();
        new ContactLoader().loadContacts(RuntimeEnvironment.getApplication(), list -> {
            for (ContactListItem item : list) {
                out.add(item instanceof GroupItem ? "[" + ((GroupItem) item).getTitle() + "]"
                        : ((ContactItem) item).getContact().getName() + ":" + ((ContactItem) item).getContact().getPhoneNumber());
            }
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        return out;
    }

    @Test
    public void loadContacts_groupsByInitialSorted() {
        insert(resolver, "张三", "13800000001");
        insert(resolver, "bob", "555-0100");
        insert(resolver, "李四", "13800000002", "13800000003");
        insert(resolver, null, "10086");
        insert(resolver, "Alice", "555-0101");
        insert(resolver, "曾小贤", "13800000004");
        insert(resolver, "1号店", "400123");

        // There is one row per number, so 李四 shows twice. The nameless contact shows its number as
        // its name and sits under # with 1号店, and bob, written in lower case, goes under B.
        List<String> rows = load();
        assertEquals(List.of("[#]", "10086:10086", "1号店:400123",
                "[A]", "Alice:555-0101", "[B]", "bob:555-0100",
                "[L]", "李四:13800000002", "李四:13800000003",
                "[Z]", "张三:13800000001", "曾小贤:13800000004"), rows);
        // a second load rebuilds the groups instead of adding to them
        assertEquals(rows, load());
    }

    @Test
    public void loadContacts_emptyBookDeliversEmptyList() {
        // An empty book gives no rows at all, not even a # title.
        assertEquals(List.of(), load());
    }
}
