/*
 * Hosts each dialog on a BasePermissionChainTest.HostActivity and records into a list which Kotlin
 * callback each button fires. It then asserts on view text, visibility and isShowing after each
 * click.
 */
package com.zalvenor.kreplacement.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.main.BasePermissionChainTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.MessageConfirmDialog2;
import kotlin.Unit;

/**
 * The confirm dialogs: texts set before show() reach the views, the sure button runs the sure
 * callback and the cancel button the cancel one, each closing the dialog first.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogsTest {
    private BasePermissionChainTest.HostActivity activity;
    /**
     * Callback names in firing order; JUnit builds a new test instance per test, so each test
     * starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume so a dialog has a live
        // window to show in.
        activity = Robolectric.buildActivity(BasePermissionChainTest.HostActivity.class).setup().get();
        // Buttons are debounced against the uptime clock, which starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Function0 must return a value, hence Unit.INSTANCE after the name is recorded.
     */
    private kotlin.jvm.functions.Function0<Unit> record(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void messageConfirmDialogRunsItsCallbackOnlyOnSure() {
        // Only a sure callback is given, so the cancel button has nothing of its own to call.
        MessageConfirmDialog dialog = new MessageConfirmDialog(activity, record("sure"));
        dialog.title = "删除";
        dialog.setMessage("确定删除吗？");
        dialog.setConfirmText("删除");
        dialog.show();
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("确定删除吗？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.btn_sure)).getText().toString());
        // Clicking cancel first, while the list is still empty, proves cancel never reaches the
        // sure callback.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());
        // The same instance is shown again after being dismissed, to test the sure button.
        dialog.show();
        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("sure"), calls);
    }

    @Test
    public void twoCallbackDialogsRouteEachButton() {
        ConfirmNormalDialog normal = new ConfirmNormalDialog(activity, record("normal sure"), record("normal cancel"));
        normal.title = "提示";
        normal.show();
        normal.findViewById(R.id.btn_sure).performClick();
        normal.show();
        normal.findViewById(R.id.btn_cancel).performClick();
        MessageConfirmDialog2 second = new MessageConfirmDialog2(activity, record("2 sure"), record("2 cancel"));
        // An empty content string must hide the content view, checked right after show().
        second.content = "";
        second.show();
        assertEquals(View.GONE, second.findViewById(R.id.content).getVisibility());
        second.findViewById(R.id.btn_cancel).performClick();
        second.show();
        second.findViewById(R.id.btn_sure).performClick();
        assertFalse(second.isShowing());
        // The order shows each button reached its own callback: normal's sure then cancel, then
        // the second dialog's cancel then sure.
        assertEquals(List.of("normal sure", "normal cancel", "2 cancel", "2 sure"), calls);
    }
}
