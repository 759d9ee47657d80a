/*
 * Checks the user tab's entries and the feedback screen. entriesOpenTheirScreens hosts
 * UserFragment in a plain themed AppCompatActivity and clicks each entry through click. It then
 * reads the started intents, dialogs, toasts and the media store.
 * feedbackSubmitsWithTextAndCategory drives FeedbackActivity's text box and category chip to check
 * when submit is enabled.
 */
package com.zalvenor.kreplacement.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.databinding.ActivityFeedbackBinding;
import com.zalvenor.kreplacement.databinding.FragmentUserBinding;
import com.zalvenor.kreplacement.dialog.CustomerQRCodeDialog;
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.MediaStandInProvider;

/** User tab entries (contact us saves its QR picture); feedback's submit rule and prompt. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    /**
     * Waits 300 ms first so views with a click throttle accept the click. It then runs the main
     * looper so that work the click posted, such as showing a dialog or starting an activity, is
     * done before the test looks.
     */
    private static void click(View v) {
        SystemClock.sleep(300);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entriesOpenTheirScreens() {
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup creates it and its views.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        UserFragment fragment = new UserFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentUserBinding b = (FragmentUserBinding) fragment.binding;

        click(b.itemFeedBack);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later check
        // sees only the next start.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(b.itemContactUs);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof CustomerQRCodeDialog && qr.isShowing());
        click(qr.findViewById(R.id.btn_close));
        assertFalse(qr.isShowing());
        // Contact us is opened a second time because the first dialog was closed without saving.
        click(b.itemContactUs);
        ImageView qrImage = ShadowDialog.getLatestDialog().findViewById(R.id.image_qr_code);
        assertNotNull(qrImage.getDrawable());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 保存二维码 put the picture into the media store's images.
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_display_name", "_data", "is_pending"}, null, null, null)) {
            // The row's file at _data is not empty, and is_pending 0 means the picture is no
            // longer pending in the media store.
            assertTrue(c.moveToFirst());
            assertEquals("客服二维码", c.getString(0));
            assertTrue(new File(c.getString(1)).length() > 0);
            assertEquals(0, c.getInt(2));
        }
        click(b.itemCurrentVersion);
        assertEquals("当前版本：V1.0.0", ShadowToast.getTextOfLatestToast());
        click(b.itemUserProtocol);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(fragment.serviceUrl, page.getStringExtra(SimpleBrowserActivity.EXTRA_URL));
        click(b.itemPrivacyProtocol);
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals(fragment.policyUrl, page.getStringExtra(SimpleBrowserActivity.EXTRA_URL));
        assertEquals(SimpleBrowserActivity.class.getName(), page.getComponent().getClassName());
        click(b.itemSave);
        assertEquals(SavePathActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackSubmitsWithTextAndCategory() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ActivityFeedbackBinding b = activity.binding;
        // Submit starts disabled and stays so until the content is not blank and a category chip
        // is checked.
        assertFalse(b.btnSubmit.isEnabled());
        b.editContent.setText("无法连接");
        // The counter shows characters typed against the 500 limit: 无法连接 is four characters.
        assertEquals("4/500", b.charCountView.getText().toString());
        assertFalse(b.btnSubmit.isEnabled());
        b.chipSuggest.setChecked(true);
        assertTrue(b.btnSubmit.isEnabled());
        // Spaces only count as blank, so submit turns off again.
        b.editContent.setText("  ");
        assertFalse(b.btnSubmit.isEnabled());
        b.editContent.setText("无法连接");
        click(b.btnSubmit);
        assertTrue(activity.dialog.view.style.title.startsWith("提交成功"));
    }
}
