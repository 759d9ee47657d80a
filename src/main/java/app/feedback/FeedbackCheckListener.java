/*
 * A shared checked-change handler whose classId picks the behaviour. Ids 0, 1 and 2 treat the
 * stored callback as a FeedbackActivity and call updateFilter with exactly one of three flags set,
 * but only when a chip becomes checked; unchecking does nothing. Any other id treats the callback
 * as a Chip and does nothing further.
 */
package app.feedback;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.zalvenor.kreplacement.ui.user.FeedbackActivity;
import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0..2 select one of the feedback categories; any other value forwards to the chip
    public final int classId;
    /**
     * The callback is cast inside each case, so it must be a FeedbackActivity for ids 0 to 2 and a
     * Chip otherwise, or the cast throws ClassCastException.
     */
    public final KeyEvent.Callback view;

    public FeedbackCheckListener(KeyEvent.Callback callback, int classId) {
        this.classId = classId;
        this.view = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = this.classId;
        KeyEvent.Callback callback = this.view;
        switch (id) {
            case 0: {
                FeedbackActivity activity = (FeedbackActivity) callback;
                int requestCode = FeedbackActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the transition to checked acts, so unchecking this chip leaves the filter
                // as it was.
                if (isChecked) {
                    // The true flag sits in the same position as this case's id; the trailing int
                    // differs per case and is passed through unchanged.
                    FeedbackActivity.updateFilter(activity, true, false, false, 6);
                    return;
                }
                return;
            }
            case 1: {
                FeedbackActivity activity = (FeedbackActivity) callback;
                int requestCode = FeedbackActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isChecked) {
                    FeedbackActivity.updateFilter(activity, false, true, false, 5);
                    return;
                }
                return;
            }
            case 2: {
                FeedbackActivity activity = (FeedbackActivity) callback;
                int requestCode = FeedbackActivity.requestCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isChecked) {
                    FeedbackActivity.updateFilter(activity, false, false, true, 3);
                    return;
                }
                return;
            }
            default:
                Chip chip = (Chip) callback; // the rest was Chip's own checked-change relay (library code merged in), not public in material
                return;
        }
    }
}
