/*
 * A QMUI web view whose extra top inset is the QMUI top bar height scaled by the given factor.
 */
package com.zalvenor.kreplacement.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.whymkj.swapout.R;

/**
 * The annotation only silences the lint check about enabling JavaScript and has no effect at run
 * time.
 */
@SuppressLint({"SetJavaScriptEnabled"})
public final class SimpleWebView extends QMUIWebView {
    @Override 
    protected int getExtraInsetTop(float f) {
        // Returns the qmui_topbar_height dimension divided by f, truncated to int.
        return (int) (QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_topbar_height) / f);
    }

    public SimpleWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SimpleWebView(Context context, AttributeSet attributeSet,int flags) {
        super(context, attributeSet,flags);
    }
}
