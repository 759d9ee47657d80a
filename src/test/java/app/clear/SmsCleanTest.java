/*
 * Robolectric tests that drive the SMS clean-up screens against SmsStandInProvider, registered
 * under the "sms" authority. Each test seeds the inbox through sms(), builds MainSmsClearActivity,
 * then waits with MediaScanTest.await for the class rows filled in by the load job. Class lists
 * and the 相似短信 screen are built from the intents the main screen starts. Deletions are checked
 * four ways: the provider's row count, the toast text, the counters on screen and the saved
 * sms_delete_list.
 */
package app.clear;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.mmkv.MMKV;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity;
import com.zalvenor.kreplacement.ui.clear.MainSmsClearActivity;
import com.zalvenor.kreplacement.ui.clear.SmsListActivity;
import com.zalvenor.kreplacement.ui.clear.SmsResultActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.List;
import java.util.stream.Collectors;
import app.filescan.MediaScanTest;
import com.zalvenor.kreplacement.ui.files.FileTabs;
import standin.SmsStandInProvider;


/** SMS clean-up: the inbox by class; a class list deletes the chosen; 相似短信 by sender; 一键清理 the chosen classes. */
@RunWith(RobolectricTestRunner.class)
public class SmsCleanTest {
    /**
     * The same URI that MainSmsClearActivity.readInbox queries, so rows inserted here are exactly
     * what the screen reads.
     */
    private static final Uri INBOX = Uri.parse("content://sms/inbox");
    private Application app;

    /**
     * All seeded rows share one date, so the "date DESC" order of readInbox does not separate
     * them.
     */
    private void sms(String address, String body) {
        ContentValues v = new ContentValues();
        v.put("address", address); v.put("body", body); v.put("date", 1700000000000L);
        app.getContentResolver().insert(INBOX, v);
    }

    /**
     * Counts the rows left in the provider, so a drop proves a row was deleted there and not only
     * removed from a list.
     */
    private int inbox() {
        try (Cursor c = app.getContentResolver().query(INBOX, null, null, null, null)) { return c.getCount(); }
    }

    /**
     * Each class row becomes its name followed by its message count, e.g. "验证码2" for the code
     * class holding two messages.
     */
    private static List<String> rows(MainSmsClearActivity a) {
        return a.smsInfoList.stream().map(m -> m.getSmsName() + m.getSmsList().size()).collect(Collectors.toList());
    }

    /**
     * Runs after every test, so the property set by one test does not carry into the next,
     * including emptyInboxHasNothingToClean, which never sets it.
     */
    @After
    public void tearDown() { System.clearProperty("ad.sdk.fill"); }

    @Test
    public void classifiesDeletesAndCounts() throws Exception {
        System.setProperty("ad.sdk.fill", "false");
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SmsStandInProvider.class, "sms");
        sms("95588", "验证码1234银行");
        sms("95599", "验证码5678");
        sms("95588", "工商银行入账");
        sms("10086", "中国移动账单");
        sms("10690001", "订单已发货");
        sms("13800000000", "吃饭");

        MainSmsClearActivity main = Robolectric.buildActivity(MainSmsClearActivity.class).setup().get();
        TextView count = main.findViewById(R.id.tv_sms_count);
        // Five rows hold 2+1+1+1+1 = 6 messages, the figure tv_sms_count must show.
        MediaScanTest.await(() -> main.smsInfoList.size() == 5);
        assertEquals(List.of("验证码2", "运营商1", "商家1", "银行金融1", "其它通知1"), rows(main));
        assertEquals("6", count.getText().toString());

        // the code class: unchoose one, delete the other
        RecyclerView classes = main.findViewById(R.id.recycler_view);
        // The row click hands the class's messages on through CommonSmsListActivity.handedOn and
        // starts SmsListActivity with SMS_TYPE 0; the test takes that intent and builds the list
        // itself.
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        SmsListActivity list = Robolectric.buildActivity(SmsListActivity.class, open).setup().get();
        TextView clean = list.findViewById(R.id.tv_clean);
        // The load coroutine chooses every row, so the two code messages give 清理2条.
        MediaScanTest.await(() -> "清理2条".contentEquals(clean.getText()));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Unchoosing row 1 leaves one message for the delete below.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("清理1条", clean.getText().toString());
        clean.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("删除短信成功", ShadowToast.getTextOfLatestToast());
        // Six rows minus the one deleted leaves 5.
        assertEquals(5, inbox());
        assertEquals(1, list.smsList.size());
        // The main count falls from 6 to 5 through DeleteSmsEvent, which onDeleteSms handles by
        // decrementing cleanCount.
        assertEquals("5", count.getText().toString());

        // 一键清理 with only the carrier class chosen
        for (int i : new int[]{0, 2, 3, 4}) {
            // Every class starts chosen, so toggling rows 0, 2, 3 and 4 leaves only row 1, the
            // carrier class.
            classes.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.but_select).performClick();
        }
        main.findViewById(R.id.tv_clean).performClick();
        // Its one message is deleted: 5 becomes 4.
        assertEquals(4, inbox());
        Intent result = shadowOf(main).getNextStartedActivity();
        SmsResultActivity done = Robolectric.buildActivity(SmsResultActivity.class, result).setup().get();
        assertEquals("已清理1条短信", ((TextView) done.findViewById(R.id.tv_count)).getText().toString());
        // A substring check on the JSON text saved under sms_delete_list.
        assertTrue(MMKV.defaultMMKV().decodeString("sms_delete_list", "").contains("\"id\":\"4\""));
    }

    @Test
    public void similarGroupOpensAndDeletesTheTickedMessages() throws Exception {
        System.setProperty("ad.sdk.fill", "false");
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SmsStandInProvider.class, "sms");
        sms("95588", "验证码1234银行");
        sms("95588", "工商银行入账");
        sms("10086", "中国移动账单");
        MainSmsClearActivity main = Robolectric.buildActivity(MainSmsClearActivity.class).setup().get();
        MediaScanTest.await(() -> main.smsInfoList.size() == 3);
        main.findViewById(R.id.tv_similar).performClick();
        CommonSmsListActivity similar = Robolectric.buildActivity(CommonSmsListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView groups = similar.findViewById(R.id.rcv_sms);
        MediaScanTest.await(() -> similar.groupList.size() == 2);
        // The test does not fix group order, so it finds the bank sender's index.
        int bank = similar.groupList.get(0).getPhone().equals("95588") ? 0 : 1;

        // all start chosen: open the bank's group, clear it and tick one of its messages; the
        // carrier's one message stays chosen
        View bankRow = groups.findViewHolderForAdapterPosition(bank).itemView;
        // iv_switch opens the group's messages.
        bankRow.findViewById(R.id.iv_switch).performClick();
        // The group starts chosen, so this click clears it and all its messages.
        bankRow.findViewById(R.id.iv_select).performClick();
        FileTabs.layout(groups);
        // The row is fetched again because notifyItemChanged can rebind it to a new view holder.
        bankRow = groups.findViewHolderForAdapterPosition(bank).itemView;
        RecyclerView messages = bankRow.findViewById(R.id.rcv_sms);
        assertEquals(View.VISIBLE, messages.getVisibility());
        assertFalse(bankRow.findViewById(R.id.iv_select).isSelected());
        FileTabs.layout(messages).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.but_select).performClick();
        FileTabs.layout(groups);
        TextView bankCount = groups.findViewHolderForAdapterPosition(bank).itemView.findViewById(R.id.tv_select_all);
        // Ticking one message of the cleared group makes its label read 1条.
        assertEquals("1条", bankCount.getText().toString());
        // The message at index 1 stays unticked and must survive the delete.
        String kept = similar.groupList.get(bank).getMList().get(1).getSmsContent();

        similar.findViewById(R.id.tv_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("删除短信成功", ShadowToast.getTextOfLatestToast());
        // Two chosen messages go, the ticked bank one and the carrier's: 3 becomes 1.
        assertEquals(1, inbox());
        assertEquals(1, similar.groupList.size());
        assertEquals(List.of(kept), similar.groupList.get(0).getMList().stream().map(m -> m.getSmsContent()).collect(Collectors.toList()));
    }

    /** A few thousand messages of one class: its list and 相似短信 get them all, and the intents that open them fit the binder's 1 MB transaction buffer. */
    @Test
    public void largeInboxOpensItsLists() throws Exception {
        System.setProperty("ad.sdk.fill", "false");
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SmsStandInProvider.class, "sms");
        // Six characters repeated 12 times gives 72 characters per body. As UTF-16 in a Parcel
        // that is about 144 bytes each, some 720 KB for 5000 bodies alone. handedOn keeps them out
        // of the intents.
        String bill = "中国移动账单".repeat(12);
        for (int i = 0; i < 5000; i++) sms("10086", bill + i);
        MainSmsClearActivity main = Robolectric.buildActivity(MainSmsClearActivity.class).setup().get();
        MediaScanTest.await(() -> main.smsInfoList.size() == 1);
        RecyclerView classes = main.findViewById(R.id.recycler_view);
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        SmsListActivity list = Robolectric.buildActivity(SmsListActivity.class, fitsTheBinder(shadowOf(main).getNextStartedActivity())).setup().get();
        MediaScanTest.await(() -> list.smsList.size() == 5000);
        main.findViewById(R.id.tv_similar).performClick();
        CommonSmsListActivity similar = Robolectric.buildActivity(CommonSmsListActivity.class, fitsTheBinder(shadowOf(main).getNextStartedActivity())).setup().get();
        MediaScanTest.await(() -> similar.groupList.size() == 1);
        assertEquals(5000, similar.groupList.get(0).getMList().size());
    }

    /**
     * Writes the intent to a Parcel and requires fewer than 1024 * 1024 = 1,048,576 bytes. It
     * returns the same intent so the call can wrap the one passed to buildActivity.
     */
    private static Intent fitsTheBinder(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        assertTrue(parcel.dataSize() < 1024 * 1024);
        parcel.recycle();
        return intent;
    }

    @Test
    public void emptyInboxHasNothingToClean() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SmsStandInProvider.class, "sms");
        MainSmsClearActivity main = Robolectric.buildActivity(MainSmsClearActivity.class).setup().get();
        // With no rows, a non-null empty layout marks that loading finished, where a size-based
        // wait would pass at once.
        MediaScanTest.await(() -> main.smsAdapter.getEmptyLayout() != null);
        main.findViewById(R.id.tv_clean).performClick();
        // 一键清理 with no classes toasts instead of deleting.
        assertEquals("无数据清理", ShadowToast.getTextOfLatestToast());
    }
}
