/*
 * Runs a whole phone-to-phone move inside one process, with a single TransferManager from Koin
 * playing both the old phone and the new one. pair writes the files to send and feeds the Wi-Fi
 * Direct connection callback twice: first as group owner to start the serve socket, then as the
 * peer to start the handshake. It juggles serverJob so the two roles do not cancel each other's
 * jobs. The tests then open the receive and send activities, drive the main looper while waiting
 * for the result or stop pages, and compare the copied files, the manager's lists and the records
 * stored through RecordDao.
 */
package app.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.FileTransfer;
import app.filecache.AppStorage;
import app.wifidirect.TransferService;

import com.ralterix.android.repository.db.dao.RecordDao;
import com.ralterix.android.repository.db.entity.RecordEntity;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.main.MainActivity;
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferImportFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferSendActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.Job;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Both phones in one process: the old phone is the group owner, the new phone reaches it over
 * loopback (the group owner's address the Wi-Fi Direct group reports), the files go through the
 * send and receive screens.
 */
@RunWith(RobolectricTestRunner.class)
// AppStorage's folders are fixed by the first test's app (one process), and the detail page opens
// its folder through that app's FileProvider: the move with its detail runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TransferLoopbackTest {
    /**
     * Taken from Koin before each test; every helper and assertion goes through this one instance.
     */
    private TransferManager manager;

    @Before
    public void setUp() {
        manager = get(TransferManager.class);
    }

    @After
    public void tearDown() throws InterruptedException {
        manager.closeConnection();
        // the next test's phones take the same port: this one's send loop ends first
        waitFor("send loop ended", () -> manager.connectJob == null);
    }

    /**
     * Looks up a Koin definition by its Kotlin class, with no qualifier and no parameters.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        waitFor(what, done, () -> "");
    }

    /**
     * Polls up to 1200 rounds of 50 ms, about a minute of real time. On a timeout, the message
     * adds the state supplier's text so the failure shows how far things got.
     */
    private static void waitFor(String what, BooleanSupplier done, java.util.function.Supplier<String> state) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            // the clock moves with the wait, so the screens' delayed main-thread steps run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(what + " " + state.get(), done.getAsBoolean());
    }

    /**
     * The current page is whichever fragment sits in fragment_container, since the screens swap
     * fragments there as the move goes on.
     */
    private static Fragment page(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) page(activity).requireView().findViewById(id)).getText().toString();
    }

    /** Packs files of these sizes (picture, document, audio, picture...) and pairs the two sides. */
    private void pair(int... sizes) throws Exception {
        File dir = Files.createTempDirectory("old").toFile();
        // Types cycle 1, 8, 3 by index, which expectedRows titles 图片, 文档 and 音乐; six files give
        // two of each.
        int[] types = {1, 8, 3};
        for (int i = 0; i < sizes.length; i++) {
            byte[] bytes = new byte[sizes[i]];
            // Random is seeded with the index, so file contents are the same on every run and
            // differ between files.
            new Random(i).nextBytes(bytes);
            File f = new File(dir, "f" + i + ".bin");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(bytes);
            }
            // The packed items get ids k0, k1 and so on, which stopMidway compares against the
            // stored records.
            manager.contactList.add(new FileTransfer(f.getName(), sizes[i], types[i % 3], "", f.getPath(), "", false, 0, "", "", "k" + i));
        }
        TransferService service = get(TransferService.class);
        // The connection info reports a formed group whose owner is at the loopback address, so
        // both roles connect within this process.
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        info.isGroupOwner = true;
        // a later pairing waits for its own serve socket, not the last one
        java.net.ServerSocket before = manager.serverSocket;
        service.connectionInfoListener.onConnectionInfoAvailable(info);
        // The owner's bound serve socket must be a new one, not the socket left over from an
        // earlier pairing.
        waitFor("list served", () -> manager.serverSocket != before && manager.serverSocket != null && manager.serverSocket.isBound());
        // one manager plays both phones: the owner's serve job is not the new phone's to cancel
        manager.serverJob = null;
        info.isGroupOwner = false;
        service.connectionInfoListener.onConnectionInfoAvailable(info);
        // Keeps the receive server job the peer role just started, so it can be put back after the
        // wait.
        Job receiveServer = manager.serverJob;
        // the owner's serve job clears serverJob as it ends; on the new phone it holds the receive server
        waitFor("handshake", () -> manager.currentTaskFlow.getValue() != null && manager.initialized && manager.serverJob == null);
        manager.serverJob = receiveServer;
        // After the handshake, failedList is expected to hold one entry per packed file.
        assertEquals(sizes.length, manager.failedList.size());
    }

    private static Activity open(Class<? extends Activity> type, int loadType) {
        // Every screen opens with a loadType extra: 0 for a paired move, while
        // sendWithoutPeerGoesBackToMain uses 1.
        return Robolectric.buildActivity(type, new Intent().putExtra("loadType", loadType)).setup().get();
    }

    private static List<RecordEntity> recordsOf(RecordDao dao, boolean isSend) {
        try {
            // The DAO call runs on a fresh single-thread executor while the test blocks on its
            // future; any failure is rethrown as an AssertionError.
            return Executors.newSingleThreadExecutor().submit(() -> dao.getRecordsByTwo(isSend)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int records(RecordDao dao, boolean isSend) {
        return recordsOf(dao, isSend).size();
    }

    @Test
    public void phoneMoveArrivesAndShowsItsDetail() throws Exception {
        pair(3000, 2000, 1000);
        // The peer's task flow holds the owner's loopback address as text.
        assertEquals("127.0.0.1", manager.currentTaskFlow.getValue());
        // Copied before the screens run, so the sent names and paths stay at hand whatever later
        // happens to the manager's list.
        List<FileTransfer> packed = new ArrayList<>(manager.contactList);
        Activity receive = open(TransferReceiveActivity.class, 0);
        Activity send = open(TransferSendActivity.class, 0);
        waitFor("result pages", () -> page(receive) instanceof TransferImportFragment && page(send) instanceof TransferFinishFragment);
        assertEquals("导入已完成", text(receive, R.id.text_finish));
        assertEquals("导出已完成", text(send, R.id.text_finish));
        // Files land by type in packing order: f0 (type 1) in imageDir, f1 (type 8) in folderDir
        // and f2 (type 3) in musicDir.
        String[] dirs = {AppStorage.imageDir, AppStorage.folderDir, AppStorage.musicDir};
        Set<String> copies = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            FileTransfer sent = packed.get(i);
            File got = new File(dirs[i], sent.name);
            // Each received copy must match its source by MD5.
            assertEquals(AppStorage.INSTANCE.computeMd5(sent.path), AppStorage.INSTANCE.computeMd5(got.getPath()));
            copies.add(got.getPath());
        }
        // pendingList counts the arrived items and finishedList the sent ones, three each.
        assertEquals(3, manager.pendingList.size());
        assertEquals(3, manager.finishedList.size());
        RecordDao dao = get(RecordDao.class);
        // Records are written in the background, so the wait polls for three sent and three
        // received.
        waitFor("records", () -> records(dao, true) == 3 && records(dao, false) == 3);
        // a received record holds the received copy
        Set<String> recorded = new HashSet<>();
        for (RecordEntity r : recordsOf(dao, false)) recorded.add(r.getData().path);
        assertEquals(copies, recorded);

        page(receive).requireView().findViewById(R.id.btn_detail).performClick();
        Intent detail = shadowOf(receive).getNextStartedActivity();
        // Built from the intent the detail button started; its list holds one row per category,
        // three here.
        ImportDetailActivity activity = Robolectric.buildActivity(ImportDetailActivity.class, detail).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor("detail rows", () -> list.getChildCount() == 3);
        // The detail shows AppStorage.rootDir as its final path, and the first row is the picture
        // category with its one item.
        assertEquals(AppStorage.rootDir, ((TextView) activity.findViewById(R.id.tv_final_path)).getText().toString());
        TextView first = list.getChildAt(0).findViewById(R.id.text_title);
        assertEquals("图片", first.getText().toString());
        assertEquals("1项", ((TextView) list.getChildAt(0).findViewById(R.id.text_count)).getText().toString());
        // no file manager here to open the folder
        list.getChildAt(0).performClick();
        assertEquals("文件夹不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Stops a move of six files after two arrived; each side records exactly what got through. */
    private void stopMidway(boolean fromSender) throws Exception {
        // Six files of 40000, 30000 and 20000 bytes, twice over, giving two per category.
        pair(40000, 30000, 20000, 40000, 30000, 20000);
        Activity receive = open(TransferReceiveActivity.class, 0);
        Activity send = open(TransferSendActivity.class, 0);
        // the stopping side's category rows count its own items through (pictures, documents, audio: two each)
        Activity side = fromSender ? send : receive;
        // The stopping side's progress is read from its own list: finishedList for the sender,
        // pendingList for the receiver.
        List<FileTransfer> through = fromSender ? manager.finishedList : manager.pendingList;
        // On a timeout, the state text shows the rows on screen beside the expected ones.
        waitFor("rows count what got through", () -> through.size() >= 2 && rowsShow(side, through), () -> rows(side) + " " + expectedRows(through));
        if (fromSender) {
            // The sender's cancel goes through a confirm dialog, while the receiver's cancel takes
            // effect with one click.
            page(send).requireView().findViewById(R.id.btn_cancel).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        } else {
            page(receive).requireView().findViewById(R.id.btn_cancel).performClick();
        }
        waitFor("stop page", () -> page(side) instanceof TransferStopFragment);
        waitFor("stop page rows", () -> rowsShow(side, through), () -> rows(side) + " " + expectedRows(through));
        RecordDao dao = get(RecordDao.class);
        // one manager plays both phones, so the old phone's loop also sees the new phone's stop flag
        // and ends without its page: on a receiver stop only the new phone's records are checked
        waitFor("records", () -> (!fromSender || records(dao, true) == 6) && records(dao, false) == 6,
                () -> records(dao, true) + "/" + records(dao, false) + " " + manager.finishedList.size() + "/" + manager.pendingList.size() + " " + page(send) + " " + page(receive));
        Set<String> sent = new HashSet<>(), arrived = new HashSet<>(), sentRecords = new HashSet<>(), arrivedRecords = new HashSet<>();
        for (FileTransfer t : manager.finishedList) sent.add(t.id);
        for (FileTransfer t : manager.pendingList) arrived.add(t.id);
        for (RecordEntity r : recordsOf(dao, true)) if (r.getData().transferState) sentRecords.add(r.getData().id);
        for (RecordEntity r : recordsOf(dao, false)) if (r.getData().transferState) arrivedRecords.add(r.getData().id);
        // At least two items arrived before the stop, and not all six, so the stop really cut the
        // move short.
        assertTrue(arrived.size() >= 2 && arrived.size() < 6);
        // The ids marked as transferred must match each list: received records against
        // pendingList, and on a sender stop, sent records against finishedList.
        assertEquals(arrived, arrivedRecords);
        if (fromSender) assertEquals(sent, sentRecords);
        assertEquals(6, records(dao, false));
    }

    /** The page's category rows, title to count text (the stop page's rows beside its ad). */
    private static Map<String, String> rows(Activity activity) {
        // The stop page's rows use the type and count views; the running page uses text_title and
        // text_count.
        boolean stop = page(activity) instanceof TransferStopFragment;
        Map<String, String> rows = new HashMap<>();
        RecyclerView list = page(activity).requireView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(stop ? R.id.type : R.id.text_title);
            TextView count = list.getChildAt(i).findViewById(stop ? R.id.count : R.id.text_count);
            // Children with no title view are skipped, so only category rows enter the map.
            if (title != null) rows.put(title.getText().toString(), count.getText().toString());
        }
        return rows;
    }

    /** The rows on screen (two at least) count the items of their category in this list. */
    private static boolean rowsShow(Activity activity, List<FileTransfer> through) {
        Map<String, String> rows = rows(activity);
        // containsAll on the entry sets checks only the rows on screen. A category not shown is
        // not required, but every shown row must match its expected count exactly.
        return rows.size() >= 2 && expectedRows(through).entrySet().containsAll(rows.entrySet());
    }

    private static Map<String, String> expectedRows(List<FileTransfer> through) {
        Map<String, String> rows = new HashMap<>();
        String[] titles = {"图片", "文档", "音乐"};
        int[] types = {1, 8, 3};
        for (int i = 0; i < 3; i++) {
            int type = types[i];
            // The stream runs over a copy, because the transfer keeps adding to the list while the
            // wait polls. For example, one picture through gives 图片 → "1/2项".
            rows.put(titles[i], new ArrayList<>(through).stream().filter(t -> t.type == type).count() + "/2项");
        }
        return rows;
    }

    /** A connection that drops before its item's header leaves the receive server taking the next ones. */
    @Test
    public void receiverOutlastsADroppedConnection() throws Exception {
        pair(2000, 1000);
        // Before the screens start, a bare connection to port 8585 is opened and closed without
        // sending anything.
        new Socket(InetAddress.getLoopbackAddress(), 8585).close();
        Activity receive = open(TransferReceiveActivity.class, 0);
        open(TransferSendActivity.class, 0);
        waitFor("result page", () -> page(receive) instanceof TransferImportFragment, () -> String.valueOf(page(receive)));
    }

    /** Files deleted after they were packed: nothing goes, and the send still ends on its result page. */
    @Test
    public void sendOfDeletedFilesEndsOnItsResultPage() throws Exception {
        pair(2000, 1000);
        // assertTrue makes sure each packed file is really gone before the screens open.
        for (FileTransfer t : manager.contactList) assertTrue(new File(t.path).delete());
        open(TransferReceiveActivity.class, 0);
        Activity send = open(TransferSendActivity.class, 0);
        waitFor("result page", () -> page(send) instanceof TransferFinishFragment, () -> String.valueOf(page(send)));
    }

    @Test
    public void senderStopRecordsWhatGotThrough() throws Exception {
        stopMidway(true);
    }

    /** After a stopped import the next one on the same phone ends on its result page. */
    @Test
    public void receiverStopRecordsWhatGotThrough() throws Exception {
        stopMidway(false);
        // Waits three seconds of real time while the looper keeps running. It then clears the
        // packed and sent lists so the second pairing packs only its own two files.
        long settled = System.currentTimeMillis() + 3000;
        waitFor("stop settled", () -> System.currentTimeMillis() > settled);
        manager.contactList.clear();
        manager.finishedList.clear();
        pair(2000, 1000);
        Activity receive = open(TransferReceiveActivity.class, 0);
        open(TransferSendActivity.class, 0);
        waitFor("result page", () -> page(receive) instanceof TransferImportFragment, () -> String.valueOf(page(receive)));
    }

    @Test
    public void sendWithoutPeerGoesBackToMain() {
        // Opened with loadType 1 and no pairing, the screen toasts 连接异常, starts MainActivity and
        // finishes.
        Activity send = open(TransferSendActivity.class, 1);
        assertEquals("连接异常", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(send).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(send.isFinishing());
    }
}
