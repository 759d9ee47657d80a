/*
 * Keeps the feedback screen's character counter and submit state in step with the text. Each
 * onTextChanged writes the current length over 500 into charCountView, then asks the activity to
 * re-evaluate its submit state.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalvenor.kreplacement.databinding.ActivityFeedbackBinding;
import com.zalvenor.kreplacement.ui.user.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FeedbackActivity feedbackActivity = this.activity;
        ActivityFeedbackBinding activityFeedbackBinding = feedbackActivity.binding;
        if (activityFeedbackBinding != null) {
            // Example: 42 characters show "42/500", and a null sequence shows "0/500"; the 500 is
            // only displayed here, not enforced.
            activityFeedbackBinding.charCountView.setText(new StringBuilder().append(charSequence != null ? charSequence.length() : 0).append("/500").toString());
            feedbackActivity.updateSubmitState();
            return;
        }
        // Reached when binding was never assigned, so the activity must set it before any text
        // change reaches this watcher.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
