/*
 * View binding for the feedback form. inflate builds the layout without a parent and looks up each
 * child by id once, and getRoot returns the root cast to LinearLayout. The fields are final, so
 * the same view objects serve for the whole life of the binding.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.whymkj.swapout.R;

/** Binding of activity_feedback: the three category chips, the text, its "n/500" counter and submit. */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView btnBack;
    @NonNull
    public final Chip chipFunction;
    @NonNull
    public final Chip chipSuggest;
    @NonNull
    public final Chip chipOther;
    @NonNull
    public final AppCompatEditText editContent;
    @NonNull
    public final AppCompatTextView charCountView;
    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * Each lookup searches the inflated tree once, and an id absent from the layout gives null.
     * The root must be a LinearLayout, or the cast throws ClassCastException.
     */
    private ActivityFeedbackBinding(View root) {
        this.rootLayout = (LinearLayout) root;
        this.btnBack = root.findViewById(R.id.btn_back);
        this.chipFunction = root.findViewById(R.id.chip_function);
        this.chipSuggest = root.findViewById(R.id.chip_suggest);
        this.chipOther = root.findViewById(R.id.chip_other);
        this.editContent = root.findViewById(R.id.edit_content);
        this.charCountView = root.findViewById(R.id.char_count_view);
        this.btnSubmit = root.findViewById(R.id.btn_submit);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag leave it to the caller to put the root on screen,
        // for example with setContentView(binding.getRoot()).
        return new ActivityFeedbackBinding(inflater.inflate(R.layout.activity_feedback, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
