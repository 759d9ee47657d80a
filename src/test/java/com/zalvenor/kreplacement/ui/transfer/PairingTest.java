/*
 * Runs both ends of a Wi-Fi Direct pairing in one process. The OldPhone shadow answers discovery,
 * peer requests and connect as a single group owner, and the test sends the P2P broadcasts itself.
 * The first test builds TransferCodeActivity, reads its QR bitmap and lets TransferManager serve
 * on a loopback group. It then scans that bitmap in ScanActivity and checks that the send and
 * receive screens replace both, and that the fetched list equals the served one. Other tests cover
 * a non-pairing code, a failing connect and the install screen's QR. TransferManager and
 * TransferService come from Koin and serve both roles, so tearDown closes the connection.
 */
package com.zalvenor.kreplacement.ui.transfer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkInfo;
import android.net.wifi.p2p.*;
import android.os.Looper;
import android.widget.TextView;

import app.data.FileTransfer;
import app.qrcode.QrCodeUtils;
import app.transfer.TransferManager;
import app.wifidirect.TransferService;

import com.google.gson.Gson;
import com.whymkj.swapout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.net.InetAddress;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import standin.CameraStandIn;

/** Pairing in one process: the old phone's code screen, the new phone's scan, the list over loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PairingTest.OldPhone.class)
public class PairingTest {
    /** The old phone's list server holds port 8585: free it for the next test. */
    @org.junit.After
    public void tearDown() {
        ((TransferManager) KoinJavaComponent.get(TransferManager.class)).closeConnection();
    }

    /** The other phone, seen through Wi-Fi Direct: one group owner "OldPhone" that accepts connects. */
    @Implements(WifiP2pManager.class)
    public static class OldPhone extends ShadowWifiP2pManager {
        /**
         * Succeeds at once and then broadcasts that the peer list changed, as the platform does
         * after discovery finds devices.
         */
        @Implementation
        protected void discoverPeers(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) {
            l.onSuccess();
            send(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
        }

        @Implementation
        protected void requestPeers(WifiP2pManager.Channel c, WifiP2pManager.PeerListListener l) {
            // Always answers with exactly the one device() in a mutable list.
            l.onPeersAvailable(new WifiP2pDeviceList(new ArrayList<>(List.of(device()))));
        }

        @Implementation
        protected void connect(WifiP2pManager.Channel c, WifiP2pConfig config, WifiP2pManager.ActionListener l) {
            // Delegates to ShadowWifiP2pManager so that setNextActionFailure still applies. On
            // success it also broadcasts a connected state, as a real connect would do once the
            // group forms.
            super.connect(c, config, new WifiP2pManager.ActionListener() {
                public void onSuccess() {
                    l.onSuccess();
                    connected();
                }

                public void onFailure(int reason) {
                    l.onFailure(reason);
                }
            });
        }
    }

    static WifiP2pDevice device() {
        WifiP2pDevice d = new WifiP2pDevice();
        d.deviceName = "OldPhone";
        d.deviceAddress = "02:00:00:00:00:01";
        // Bit 1 is WifiP2pDevice.GROUP_CAPAB_GROUP_OWNER, so this peer presents itself as the
        // group owner.
        d.groupCapability = 1;
        return d;
    }

    static void send(Intent intent) {
        // Robolectric delivers the broadcast to registered receivers when the main looper is
        // idled.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    static void connected() {
        // Sends a P2P connection change whose NetworkInfo is in the CONNECTED state.
        send(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 13, 0, true, NetworkInfo.State.CONNECTED)));
    }

    /** The group as this phone sees it: formed, the owner at the loopback address. */
    static void group(TransferService service, boolean owner) {
        // Sets the connection info the shadow returns for service.channel. The owner address is
        // loopback for both roles, so the joining side reaches the serving side in this same
        // process. Call it again with owner false before switching roles.
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = owner;
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        ((ShadowWifiP2pManager) Shadow.extract(service.manager)).setConnectionInfo(service.channel, info);
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of idling the main looper plus 50 ms of real sleep, about 15 s, so
        // socket threads can progress. The what string names the condition that failed.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(what, done.getAsBoolean());
    }

    static ScanActivity scan() {
        // After the scan screen starts, Wi-Fi P2P state 2 (WIFI_P2P_STATE_ENABLED) is broadcast
        // and delivered.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("loadType", 1)).setup().get();
        send(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_STATE, 2));
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    static String prompt(ScanActivity scan) {
        // The dialog style's title holds the status text the tests compare.
        return scan.dialog.view.style.title;
    }

    @Test
    public void codeScreenQrIsScannedAndTheNewPhoneGetsThePackedList() throws Exception {
        TransferManager manager = KoinJavaComponent.get(TransferManager.class);
        TransferService service = KoinJavaComponent.get(TransferService.class);
        // contactList is the list the old phone serves, and these two entries are what the new
        // phone must receive.
        manager.contactList.add(new FileTransfer("a.jpg", 10, 1, "", "/x/a.jpg", "", false, 0, "", "", "k1"));
        manager.contactList.add(new FileTransfer("b.mp3", 20, 3, "", "/x/b.mp3", "", false, 0, "", "", "k2"));
        // old phone: the code screen, its device, its group (it serves the list on 8585)
        Activity code = Robolectric.buildActivity(TransferCodeActivity.class, new Intent().putExtra("mode", 0)).setup().get();
        // Broadcasts follow the platform's order: P2P enabled, this device named OldPhone, then
        // the owner group and the connected state.
        send(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_STATE, 2));
        send(new Intent(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE, device()));
        group(service, true);
        connected();
        shadowOf(Looper.getMainLooper()).idle();
        // The code screen shows this device's name, taken from the this-device broadcast.
        assertEquals("OldPhone", ((TextView) code.findViewById(R.id.tv_device_name)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((android.widget.ImageView) code.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        // Waits until the owner's server socket is bound, so the scan below has something to fetch
        // from.
        waitFor("list served", () -> manager.serverSocket != null && manager.serverSocket.isBound());
        // one manager plays both phones: the new phone's join would cancel this serving job as its own
        manager.serverJob = null;

        // new phone: scans that picture, joins the group, fetches the list from the owner
        group(service, false);
        ScanActivity scan = scan();
        // The scan camera is shown the code screen's bitmap. The scan has already set serverId by
        // the time the next line checks it.
        CameraStandIn.current().show(qr);
        assertEquals("OldPhone", service.serverId.getValue());
        Set<String> opened = new HashSet<>();
        int[] loadType = {-1};
        // Drains every intent the application started, records each class, and keeps
        // TransferReceiveActivity's loadType. The loop ends once TransferSendActivity has opened
        // and a loadType has been read.
        waitFor("both screens opened", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                opened.add(next.getComponent().getClassName());
                if (next.getComponent().getClassName().equals(TransferReceiveActivity.class.getName())) {
                    loadType[0] = next.getIntExtra("loadType", -1);
                }
            }
            return opened.contains(TransferSendActivity.class.getName()) && loadType[0] >= 0;
        });
        // The receive screen opens with loadType 0 even though the scan screen was started with 1.
        assertEquals(0, loadType[0]);
        assertEquals("连接成功", prompt(scan));
        // The fetched list lands in failedList. It is compared as JSON so that every FileTransfer
        // field must match without relying on equals.
        assertEquals(new Gson().toJson(manager.contactList), new Gson().toJson(manager.failedList));
        // currentTaskFlow carries the owner's loopback address.
        assertEquals("127.0.0.1", manager.currentTaskFlow.getValue());
        assertTrue(scan.isFinishing() && code.isFinishing());
        // Waits until the receiving side reports initialized, then marks it inactive and closes
        // the connection.
        waitFor("receive server up", () -> manager.initialized);
        manager.serverActive = false;
        manager.closeConnection();
    }

    @Test
    public void badCodeScansOnAndAFailedConnectSaysSo() throws Exception {
        ScanActivity scan = scan();
        // A QR whose text is not a pairing code leaves the scanner disabled until about a second
        // of looper time has passed, 1100 ms here.
        CameraStandIn.current().show(QrCodeUtils.createQrBitmap(300, "hello"));
        assertFalse(scan.scanner.getEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(scan.scanner.getEnabled());

        TransferService service = KoinJavaComponent.get(TransferService.class);
        ((ShadowWifiP2pManager) Shadow.extract(service.manager)).setNextActionFailure(WifiP2pManager.ERROR);
        // This JSON code names OldPhone with loadType 1, so it starts a connect, and that connect
        // fails.
        CameraStandIn.current().show(QrCodeUtils.createQrBitmap(300, "{\"name\":\"OldPhone\",\"loadType\":1}"));
        // Scanning is re-enabled once the failure has been handled, and the poll waits for that.
        waitFor("failure shown", () -> scan.scanHandler.scanEnabled);
        assertEquals("连接失败", prompt(scan));
        // The connect lock is released after the failure, so a later scan can connect again.
        assertFalse(service.connectLock.isLocked());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void installLinkShowsTheAppsQr() throws Exception {
        // The install button starts InstallActivity. Its intent is taken from the application and
        // replayed into a real controller.
        scan().findViewById(R.id.btn_install).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity install = Robolectric.buildActivity(InstallActivity.class, next).setup().get();
        Bitmap qr = ((BitmapDrawable) ((android.widget.ImageView) install.findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        // The shown bitmap is decoded with ZXing: its pixels feed an RGB luminance source,
        // HybridBinarizer turns that into a binary bitmap, and QRCodeReader returns the encoded
        // text.
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        String text = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, px)))).getText();
        assertEquals("market://details?id=com.whymkj.swapout", text);
    }
}
