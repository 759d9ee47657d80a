/*
 * Shows PrivacyDialog over a bare AppCompat activity and records which of the presenter's two
 * callbacks fires into outcome, so each test reads "accept", "reject" or nothing. The main looper
 * is idled by hand: after setUp's 300 ms the clicks count, and the default layout's accept only
 * arrives once the looper clock passes another 300 ms. Both PresenterAction wrappers share the one
 * presenter, so only the recorded text tells the two paths apart.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.PresenterAction;
import app.thumbnail.UrlClickableSpan;
import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity;
import com.whymkj.swapout.R;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import presenter.Presenter;

/** The launcher's privacy consent dialog: strict and default layouts, disagree, and its links. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    /**
     * Host sets the app theme before super.onCreate, because an AppCompat activity needs an
     * AppCompat theme in place when its views are created.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Each callback appends its word, so a double call would read "acceptaccept" and fail the
     * equality checks.
     */
    private final StringBuilder outcome = new StringBuilder();
    private Host host;

    /**
     * accept ignores the action it is given; only the call itself is recorded.
     */
    private final Presenter presenter = new Presenter() {
        @Override
        public void accept(Function0<Unit> action) {
            outcome.append("accept");
        }

        @Override
        public void reject() {
            outcome.append("reject");
        }
    };

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        idle(300); // clicks are debounced from the clock's start
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private PrivacyDialog show(boolean strict) {
        // The dialog field is shown directly, and idle(0) runs what the show posted to the main
        // thread without moving the clock.
        PrivacyDialog dialog = new PrivacyDialog(host, strict, new PresenterAction(presenter, 0), new PresenterAction(presenter, 1));
        dialog.dialog.show();
        idle(0);
        return dialog;
    }

    @Test
    public void strictAgreeOnlyWithTheBoxTicked() {
        PrivacyDialog dialog = show(true);
        assertEquals("进入提示", ((TextView) dialog.dialog.findViewById(R.id.title)).getText().toString());
        dialog.dialog.findViewById(R.id.btn_agree).performClick();
        // Past the debounce, a click on agree with the box unticked still leaves outcome empty and
        // the dialog open.
        idle(300);
        assertEquals("", outcome.toString());
        assertTrue(dialog.dialog.isShowing());
        dialog.dialog.findViewById(R.id.checkbox).performClick();
        dialog.dialog.findViewById(R.id.btn_agree).performClick();
        assertEquals("accept", outcome.toString());
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void defaultAgreeTicksAndGoesOnAfter300ms() {
        PrivacyDialog dialog = show(false);
        dialog.dialog.findViewById(R.id.btn_agree).performClick();
        // In the default layout, agree first marks agree_text selected and the accept callback
        // follows 300 ms later. At 299 ms outcome is still empty; one more millisecond brings
        // "accept" and the dismiss.
        assertTrue(dialog.dialog.findViewById(R.id.agree_text).isSelected());
        idle(299);
        assertEquals("", outcome.toString());
        idle(1);
        assertEquals("accept", outcome.toString());
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void disagreeRejects() {
        PrivacyDialog dialog = show(false);
        dialog.dialog.findViewById(R.id.btn_disagree).performClick();
        assertEquals("reject", outcome.toString());
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void linksOpenTheProtocolPages() {
        PrivacyDialog dialog = show(true);
        TextView link = dialog.dialog.findViewById(R.id.privacy_link);
        // The link text carries two UrlClickableSpan spans, and the second one opens the privacy
        // policy page.
        UrlClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), UrlClickableSpan.class);
        assertEquals(2, spans.length);
        spans[1].onClick(link);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(SimpleBrowserActivity.class.getName(), page.getComponent().getClassName());
        // startsWith lets the started URL carry more text after the policy_url string.
        assertTrue(page.getStringExtra(SimpleBrowserActivity.EXTRA_URL).startsWith(host.getString(R.string.policy_url)));
        assertEquals("隐私政策", page.getStringExtra(SimpleBrowserActivity.EXTRA_TITLE));
    }
}
