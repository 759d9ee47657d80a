/*
 * Drives two screens under Robolectric and checks what the user sees and what the system records.
 * The torch test registers one camera without a flash and one with, then opens FlashLightActivity.
 * Each click on its icon should flip torch mode on camera "1", swap the icon drawable and show or
 * hide the glow. The send test grants every storage access the app may check and hosts
 * ChangeFragment in a bare AppCompatActivity. It then clicks send and reads the next intent the
 * activity started.
 */
package com.zalvenor.kreplacement.ui.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.filecache.PermissionUtils;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.databinding.FragmentChangeBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;

/** The flashlight's torch switch, and ChangeFragment's send button (screens nothing opens yet). */
@RunWith(RobolectricTestRunner.class)
public class LightAndChangeScreenTest {

    @Test
    public void flashIconSwitchesTheTorchOnAndOff() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics noFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(noFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera "0" is registered first and has no flash, so the torch coming on for "1" shows
        // the activity skips cameras whose FLASH_INFO_AVAILABLE is false instead of taking the
        // first id.
        shadowOf(cameraManager).addCamera("0", noFlash);
        shadowOf(cameraManager).addCamera("1", flash);
        FlashLightActivity activity = Robolectric.buildActivity(FlashLightActivity.class).setup().get();
        View icon = activity.mDataBinding.flashIcon;

        // clicks within 200 ms of the last one (or of the start) are ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        icon.performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("1"));
        assertEquals(R.drawable.ic_flash_light_on, shadowOf(activity.mDataBinding.flashIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.mDataBinding.flashGlow.getVisibility());

        // Another second of looper time passes, so the second click isn't taken as too close to
        // the first and dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        icon.performClick();
        assertFalse(shadowOf(cameraManager).getTorchMode("1"));
        assertEquals(R.drawable.ic_flash_light_off, shadowOf(activity.mDataBinding.flashIcon.getDrawable()).getCreatedFromResId());
        // Off hides the glow with INVISIBLE rather than GONE, and the check is for that exact
        // value.
        assertEquals(View.INVISIBLE, activity.mDataBinding.flashGlow.getVisibility());
    }

    @Test
    public void sendWithStorageAccessOpensTheOldPhoneScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both the API 33 permission set from PermissionUtils and all-files access, so no
        // permission check on the send path can stop it short of OldDeviceActivity.
        shadowOf(app).grantPermissions((String[]) PermissionUtils.PERMISSIONS_API33.toArray(new String[0]));
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Environment.isExternalStorageManager() reads the first external dir and the app op
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps this app's uid to its package, so the uid and package given to setMode below belong
        // together when the app op is looked up.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), so it is in place when the activity is created and the
        // fragment's views are inflated.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        ChangeFragment fragment = new ChangeFragment();
        // commitNow attaches the fragment at once, so its binding exists before the click below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs a second of queued main-looper work, so anything the fragment posts while starting
        // has run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ((FragmentChangeBinding) fragment.binding).btnSend.performClick();
        // Runs what the click posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OldDeviceActivity.class.getName(), next.getComponent().getClassName());
    }
}
