/*
 * Binding for the duplicate-file screen, with its scanning panel, result panel and bottom action
 * bar. inflate looks up all nine children under the root and passes them to the constructor, which
 * stores the size label under two field names.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.whymkj.swapout.R;

/**
 * Views of activity_repeat_bixfile_clear (duplicate files). tvFileSize and selectedSizeText are
 * the same label: the size of the chosen files.
 */
public final class ActivityRepeatBixfileClearBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutResult;
    public final LinearLayout layoutScanning;
    public final ShapeLinearLayout llStartBg;
    public final RecyclerView rcvRepeat;
    public final TextView selectedSizeText;
    public final TextView tvDelete;
    public final TextView tvFileCount;
    public final TextView tvFileSize;
    public final TextView tvScanProgress;

    /**
     * The parameters run: rootView, the three panels, the start background, the list, then the
     * delete, count, size and progress labels. inflate must pass them in that order, because
     * several share the TextView type and swapping them would still compile.
     */
    public ActivityRepeatBixfileClearBinding(LinearLayout rootView, LinearLayout layoutBottom, LinearLayout layoutResult,
            LinearLayout layoutScanning, ShapeLinearLayout llStartBg, RecyclerView rcvRepeat, TextView tvDelete,
            TextView tvFileCount, TextView tvFileSize, TextView tvScanProgress) {
        this.rootView = rootView;
        this.layoutBottom = layoutBottom;
        this.layoutResult = layoutResult;
        this.layoutScanning = layoutScanning;
        this.llStartBg = llStartBg;
        this.rcvRepeat = rcvRepeat;
        // Setting text through either field changes the same label: selectedSizeText.setText("12
        // MB") also shows in tvFileSize.
        this.selectedSizeText = tvFileSize;
        this.tvDelete = tvDelete;
        this.tvFileCount = tvFileCount;
        this.tvFileSize = tvFileSize;
        this.tvScanProgress = tvScanProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRepeatBixfileClearBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_repeat_bixfile_clear, null, false);
        // Plain findViewById is used here, so an id missing from the layout becomes a null field.
        return new ActivityRepeatBixfileClearBinding((LinearLayout) root, root.findViewById(R.id.layout_bottom),
                root.findViewById(R.id.layout_result), root.findViewById(R.id.layout_scanning),
                root.findViewById(R.id.ll_start_bg), root.findViewById(R.id.rcv_repeat), root.findViewById(R.id.tv_delete),
                root.findViewById(R.id.tv_file_count), root.findViewById(R.id.tv_file_size),
                root.findViewById(R.id.tv_scan_progress));
    }
}
