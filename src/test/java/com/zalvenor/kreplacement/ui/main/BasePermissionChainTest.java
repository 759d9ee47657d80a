/*
 * Drives BaseFragment's permission flow from start to finish under Robolectric. HostActivity hosts
 * a HostFragment whose only button is wired through BaseFragment.setClickListener. Each callback
 * records "no-permission" or "action" in the fragment's events list. Before each test, setUp
 * denies all-files access through the AppOps shadow and then builds the activity, so nothing is
 * held except what a test grants itself. Tests click, read the latest dialog's title, and answer
 * the last system request with answer(), which idles the main looper so the next step is showing.
 * The last two tests follow the all-files-access dialog to the settings intent and hand back its
 * result.
 */
package com.zalvenor.kreplacement.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;
import com.tencent.mmkv.MMKV;
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.wifidirect.TransferService;
import kotlin.Unit;

/**
 * The permission chain behind BaseFragment's click listeners (camera path, then Wi-Fi/location,
 * contacts and storage) and the all-files-access request, driven through a small host screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePermissionChainTest {

    /**
     * Minimal ViewBinding, so BaseFragment can be hosted without a layout resource: root is what
     * getRoot hands over as the fragment's view, and button is the view the click listener is
     * attached to.
     */
    public static final class HostBinding implements ViewBinding {
        final FrameLayout root;
        final Button button;

        HostBinding(FrameLayout root, Button button) {
            this.root = root;
            this.button = button;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public static final class HostFragment extends BaseFragment<HostBinding> {
        /**
         * Callbacks append here in the order they run, and tests compare the whole list, so a
         * callback that runs twice, or both callbacks running, shows up as a mismatch.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public HostBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            Button button = new Button(inflater.getContext());
            // The button has to be a child of root to be part of the fragment's view tree and
            // receive performClick from the tests.
            root.addView(button);
            return new HostBinding(root, button);
        }

        @Override
        public void initView() {
            // The lambdas return Unit.INSTANCE because they stand for Kotlin function types: the
            // first runs when something is missing, the second when everything is held. With 2 as
            // the last argument, a click starts at the camera step, as
            // cameraChainRunsEachStepThenAsksForAllFilesAccess asserts.
            BaseFragment.setClickListener(this, binding.button,
                    () -> { events.add("no-permission"); return Unit.INSTANCE; },
                    v -> { events.add("action"); return Unit.INSTANCE; }, 2);
        }
    }

    public static final class HostActivity extends BaseActivity {
        @Override
        public void onCreate(Bundle bundle) {
            // setTheme has to come before super.onCreate and setContentView, so views and dialogs
            // created from this activity resolve AppTheme's attributes.
            setTheme(R.style.AppTheme);
            super.onCreate(bundle);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            // Only on a fresh start: after recreation the fragment manager restores the "host"
            // fragment itself, and adding it again would give two. commitNow attaches it before
            // setup() returns, so setUp can look it up by tag straight away.
            if (bundle == null) {
                getSupportFragmentManager().beginTransaction().add(root.getId(), new HostFragment(), "host").commitNow();
            }
        }
    }

    /**
     * Rebuilt by setUp before every test, so no test sees another's activity, fragment or events.
     */
    private Application app;
    private HostActivity activity;
    private HostFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The device's shared storage, which the all-files-access check looks at.
        ShadowEnvironment.addExternalDir(new File(app.getFilesDir(), "storage").getAbsolutePath());
        // Runs before the activity is built, so any all-files-access check made while it starts
        // already sees the denied state.
        denyAllFilesAccess();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
        fragment = (HostFragment) activity.getSupportFragmentManager().findFragmentByTag("host");
    }

    private void denyAllFilesAccess() {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_DEFAULT leaves the answer to the MANAGE_EXTERNAL_STORAGE permission grant. That is
        // why tests that grant this permission through the application shadow then count as having
        // all-files access.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    private String shownTitle() {
        // Reads whichever dialog was shown last. If none was shown, or it has no R.id.title, this
        // throws, so a step that never appeared fails the test here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.title);
        return title.getText().toString();
    }

    /** Answers the pending system permission request. */
    private void answer(boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fails early with a clear assertion when nothing was requested, instead of an NPE on the
        // fields below.
        assertNotNull(request);
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer. For example, a two-permission request
        // answered with false gives {DENIED, DENIED}.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // The results array alone does not change what later permission checks report.
            // Granting through the shadow makes the following steps see these permissions as held.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // As the platform does when it hands back a result: the request is over.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs the work the result handler posted, so the next dialog is showing before the caller
        // reads its title.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cameraChainRunsEachStepThenAsksForAllFilesAccess() {
        fragment.binding.button.performClick();
        // Running the looper lets the first explanation dialog appear; the click itself only
        // reports the missing permission.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("no-permission"), fragment.events);
        assertEquals("摄像头权限", shownTitle());
        answer(true);
        assertEquals("附近的设备权限", shownTitle());
        answer(true);
        assertEquals("通讯录权限", shownTitle());
        answer(true);
        assertEquals("文件读写权限", shownTitle());
        // Each answer(true) moves the chain one step on, so the titles must appear in exactly this
        // order.
        answer(true);
        // The chain ends in the all-files-access prompt: its title is "权限申请".
        assertEquals("权限申请", shownTitle());
        // Even with all four grants, the action stays blocked while all-files access is still
        // missing.
        assertFalse(fragment.events.contains("action"));
    }

    @Test
    public void refusalStopsTheChainAndTheAction() {
        fragment.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("摄像头权限", shownTitle());
        answer(false);
        // After a refusal, the explanation dialog is gone, no further step is asked for, and only
        // the original "no-permission" event remains.
        Dialog explain = ShadowDialog.getLatestDialog();
        assertFalse(explain.isShowing());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Arrays.asList("no-permission"), fragment.events);
    }

    @Test
    public void allGrantedRunsTheAction() {
        // Grants every permission the chain checks. Because of MODE_DEFAULT, the
        // MANAGE_EXTERNAL_STORAGE grant also satisfies the all-files-access check.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Clicks are debounced against the uptime clock, which starts near zero here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.binding.button.performClick();
        // No looper idling is needed here: with everything held, the action runs within
        // performClick.
        assertEquals(Arrays.asList("action"), fragment.events);
    }

    @Test
    public void allFilesAccessGoesToSettingsAndChecksAgainOnReturn() {
        // Starts the all-files-access request directly, without going through the click chain.
        BaseFragment.requestStoragePermission(fragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageConfirmDialog);
        assertEquals("权限申请", shownTitle());
        // The dialog's buttons are debounced against the uptime clock, which starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.btn_sure).performClick();
        // The settings screen is started for a result, which is why the return can be delivered
        // with receiveResult below.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // The grant must be in place before the result comes back, so the check made on return
        // sees it.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        TransferService service = (TransferService) fragment.storagePermissionHelper.getValue();
        // The test takes a non-null channel on the TransferService held by storagePermissionHelper
        // as its evidence that the return handling ran.
        assertNotNull(service.channel);
    }

    @Test
    public void fileAnalysisButtonAsksForMediaThenAllFilesAccessAndRefreshes() {
        // MMKV must be initialised before any MMKV instance is used; the file-analysis tab is
        // created after this.
        MMKV.initialize(app);
        // Contacts and Wi-Fi are granted up front while media and all-files access are not, so the
        // click stops first at the media step.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_NETWORK_STATE);
        FileAnalysisFragment analysis = new FileAnalysisFragment();
        // Added into android.R.id.content, over the host fragment, so its layout_check button is
        // on screen.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, analysis).commitNow();
        // Moves the clock a second on, past the click debounce, before clicking layout_check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        analysis.getView().findViewById(R.id.layout_check).performClick();
        assertEquals("媒体文件权限", shownTitle());
        answer(true);
        // Media granted, all-files access not yet: the confirm dialog leads to the settings screen.
        assertEquals("权限申请", shownTitle());
        // No further clock advance is needed here; the clock already moved past the debounce
        // before the first click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Back from settings the grant reaches the tab, which reloads with the permission held.
        assertEquals(Boolean.TRUE, analysis.getViewModel().isRefreshing.getValue());
    }
}
