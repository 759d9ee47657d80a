/*
 * Adds YReplacementHomeFragment to a plain AppCompatActivity with the permission lists, all-files
 * access and its app op granted. It clicks the fragment's buttons and reads what they started from
 * the shadow activity's queue of started intents. A click may hand work to other threads before
 * anything starts, so click() polls until an intent shows up.
 */
package com.zalvenor.kreplacement.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.filecache.PermissionUtils;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.databinding.FragmentYreplacementBinding;
import com.zalvenor.kreplacement.ui.change.OldDeviceActivity;
import com.zalvenor.kreplacement.ui.files.FileListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home tab's buttons: what each opens, and the send / receive switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private AppCompatActivity activity;
    private FragmentYreplacementBinding binding;

    /**
     * Static so it lives across the tests of this class: the null check starts the ad server only
     * once.
     */
    private static standin.AdServerStandIn adServer;

    @Before
    public void setUp() throws Exception {
        if (adServer == null) {
            // send runs after the ad step, which asks the ad server (here on loopback) for a house ad
            adServer = standin.AdServerStandIn.start();
        }
        // the ad SDK stand-in fills no ad: the click goes straight on
        System.setProperty("ad.sdk.fill", "false");
        Application app = RuntimeEnvironment.getApplication();
        // Both lists are granted, with and without the camera permission, so each button's check
        // passes; a test can deny one afterwards.
        shadowOf(app).grantPermissions((String[]) PermissionUtils.PERMISSIONS_WITH_CAMERA_API33.toArray(new String[0]));
        shadowOf(app).grantPermissions((String[]) PermissionUtils.PERMISSIONS_API33.toArray(new String[0]));
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Environment.isExternalStorageManager() reads the first external dir: Robolectric has none by default
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // Both the process uid and the app's uid map to this package, so checks that look up a
        // package by uid find it.
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // The app op must be allowed too; holding MANAGE_EXTERNAL_STORAGE as a permission alone
        // does not grant all-files access.
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(),
                android.app.AppOpsManager.MODE_ALLOWED);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup() so the theme is in place when the activity creates its views.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        YReplacementHomeFragment fragment = new YReplacementHomeFragment();
        // commitNow attaches the fragment at once; the idle then runs what its start posted, and
        // only after that is binding filled.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        binding = (FragmentYreplacementBinding) fragment.binding;
        // Moves the clock past the click throttle so the first click in each test counts.
        later();
    }

    /** Clicks within 200 ms of the last one are ignored: let the clock move on. */
    private void later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so the no-fill setting is cleared before any other class
        // runs.
        System.clearProperty("ad.sdk.fill");
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Tries 100 rounds, each idling the main looper and then sleeping 50 ms, so about 5 s pass
     * before it gives up with null. Each intent it finds is taken off the queue, so the next call
     * sees only later starts.
     */
    private Intent click(View button) throws InterruptedException {
        button.performClick();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void typeButtonsOpenTheFileListOfTheirType() throws Exception {
        View[] buttons = {binding.btnTransfer1, binding.btnTransfer2, binding.btnTransfer3, binding.btnTransfer4, binding.btnTransfer5};
        // Each button's index is the FILE_TYPE_KEY value expected, 0 to 4; the default of -1 makes
        // a missing extra fail.
        for (int type = 0; type < 5; type++) {
            Intent next = click(buttons[type]);
            assertNotNull(next);
            assertEquals(FileListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("FILE_TYPE_KEY", -1));
            later();
        }
    }

    @Test
    public void sendOpensTheOldPhoneScreen() throws Exception {
        Intent next = click(binding.btnSend);
        assertNotNull(next);
        assertEquals(OldDeviceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabsSwapTheSendAndReceivePanes() throws Exception {
        // Send is the tab selected at start.
        assertTrue(binding.btnTransferSend.isSelected());
        assertEquals(View.VISIBLE, binding.contentSent.getVisibility());
        binding.btnTransferReceive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.btnTransferReceive.isSelected());
        assertEquals(View.VISIBLE, binding.contentReceive.getVisibility());
        assertEquals(View.GONE, binding.contentSent.getVisibility());
    }

    @Test
    public void withoutCameraPermissionATypeButtonOpensNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // btnTransfer3 is the button tried with CAMERA denied; every other grant stays.
        Intent next = click(binding.btnTransfer3);
        // only the permission request goes out
        assertNotNull(next);
        // Robolectric records requestPermissions as a started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
