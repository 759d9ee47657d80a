/*
 * Holds the views of the storage-analysis tab: check button and panel, pie chart, category and
 * storage lists, usage text, and three tool entries. inflate builds the tree, and bind gets the
 * seven main views by id and passes them to the constructor. The constructor then looks up the
 * three tool views under the root itself.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.views.SandwichView;

/**
 * Views of fragment_file_analysis (the storage-analysis tab).
 */
public final class FragmentFileAnalysisBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView btnCheck;
    public final ShapeLinearLayout layoutCheck;
    public final SandwichView pieChart;
    public final RecyclerView rvCategory;
    public final RecyclerView rvStorage;
    public final TextView usageText;
    /** The clean-up tools: duplicate files, SMS, photos with location. */
    public final TextView toolRepeat;
    public final TextView toolSms;
    public final TextView toolLocation;

    /**
     * The tool views are found inside the constructor instead of being passed in, so a caller of
     * the public constructor gets them from rootView; any of those ids missing from the tree
     * leaves its field null.
     */
    public FragmentFileAnalysisBinding(NestedScrollView rootView, TextView btnCheck, ShapeLinearLayout layoutCheck,
            SandwichView pieChart, RecyclerView rvCategory, RecyclerView rvStorage, TextView usageText) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.layoutCheck = layoutCheck;
        this.pieChart = pieChart;
        this.rvCategory = rvCategory;
        this.rvStorage = rvStorage;
        this.usageText = usageText;
        this.toolRepeat = rootView.findViewById(R.id.tool_repeat);
        this.toolSms = rootView.findViewById(R.id.tool_sms);
        this.toolLocation = rootView.findViewById(R.id.tool_location);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes the parent so the root gets layout params that fit that container, but attaches it by
     * hand only when asked; with attachToParent true a null parent throws NullPointerException.
     */
    public static FragmentFileAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_file_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casting throws ClassCastException unless the layout's top element is a NestedScrollView;
     * each of the six child lookups yields null for an id the tree lacks.
     */
    public static FragmentFileAnalysisBinding bind(View root) {
        return new FragmentFileAnalysisBinding((NestedScrollView) root, root.findViewById(R.id.btn_check),
                root.findViewById(R.id.layout_check), root.findViewById(R.id.pie_chart), root.findViewById(R.id.rv_category),
                root.findViewById(R.id.rv_storage), root.findViewById(R.id.usage_text));
    }
}
