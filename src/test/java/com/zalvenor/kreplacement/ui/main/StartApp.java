/*
 * Writes PNG pictures of the app's first-run screens, using Robolectric's native graphics on a
 * fixed 360x640dp xhdpi screen. start launches LauncherActivity, pictures and accepts the privacy
 * dialog, then follows the intent it starts into MainActivity. From there it clears the
 * interstitials, pictures and closes the VIP offer if one shows, and writes one picture per tab.
 * The static helpers idle, closeAds and write are shared with StartFlowTest, which relies on them
 * advancing the clock and clearing ads in the same way.
 */
package com.zalvenor.kreplacement.ui.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.whymkj.swapout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: launches the app, agrees to the privacy dialog and writes a picture of each
 * screen it reaches (the dialog, then the four main tabs) to the folder named by -Dstart.pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Falls back to target/screens when the property is not set; mkdirs' result is ignored, so
        // a folder that already exists is fine.
        File dir = new File(System.getProperty("start.pictures", "target/screens"));
        dir.mkdirs();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Clicks are debounced (200 ms from the clock's start), so the clock moves on first.
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", dialog);
        write(launcher, dialog, new File(dir, "0-privacy.png"));
        View agree = dialog.findViewById(R.id.btn_agree);
        View box = dialog.findViewById(R.id.checkbox);
        // The tick box is optional: on a layout without it, the agree button alone is clicked.
        if (box != null) {
            box.performClick();
        }
        agree.performClick();
        idle(400);
        // Robolectric only records the launch, so MainActivity is built from that same intent to
        // keep whatever it carries.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("main screen started", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(400);
        closeAds(main);
        // The VIP offer (first start only) comes after the start-up ads: picture it, then close it.
        Dialog vip = ShadowDialog.getLatestDialog();
        // getLatestDialog may still return the privacy dialog when nothing new appeared, so only a
        // different dialog that is showing counts as the offer.
        if (vip != null && vip != dialog && vip.isShowing()) {
            write(main, vip, new File(dir, "0-vip.png"));
            vip.findViewById(R.id.btn_close).performClick();
            idle(400);
        }
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            idle(400);
            closeAds(main);
            Dialog ad = ShadowDialog.getLatestDialog();
            // A dialog is drawn over the tab only if it is new and still showing; otherwise null
            // pictures the bare activity. Tab 0 is written as 1-tab0.png, tab 1 as 2-tab1.png, and
            // so on.
            write(main, ad != null && ad.isShowing() && ad != dialog && ad != vip ? ad : null, new File(dir, (i + 1) + "-tab" + i + ".png"));
            System.out.println("start: tab " + i + " -> " + new File(dir, (i + 1) + "-tab" + i + ".png"));
        }
    }

    /** Closes the stand-in interstitial ads covering the activity (the start-up flow shows two). */
    static void closeAds(Activity activity) {
        View close;
        // Loops because closing one ad can uncover the next. Each close idles 400 ms so the
        // following ad is in the tree before the search repeats, and the loop ends once no view
        // tagged tt_ad_close remains.
        while ((close = activity.getWindow().getDecorView().findViewWithTag("tt_ad_close")) != null) {
            close.performClick();
            idle(400);
        }
    }

    static void idle(long ms) {
        // idleFor moves the clock on by ms and runs tasks that fall due; idle then runs anything
        // that work posted for the current time. idle(0) therefore only runs pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window, and a dialog's window over it (centred, behind a dim), as a PNG. */
    static void write(Activity activity, Dialog dialog, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Falls back to 720x1280 when the decor has not been laid out, which is 360dp by 640dp at
        // xhdpi's factor of 2 and so matches the @Config size.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null) {
            // The dialog's window is wrap x wrap with no minimum width here, so its card (0dp wide
            // between constraints) came out empty: lay the decor out at the screen's width first.
            View top = dialog.getWindow().getDecorView();
            top.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            // Black at alpha 0x99 (153 of 255, about 60%) darkens the activity behind the dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog: a 640-pixel-wide card on a 720-pixel screen is shifted right by
            // (720 - 640) / 2 = 40.
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
