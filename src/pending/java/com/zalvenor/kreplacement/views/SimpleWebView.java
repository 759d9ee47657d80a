package com.zalvenor.kreplacement.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.d_2;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.whymkj.swapout.R;

/**
 * Only silences the lint warning about enabling JavaScript.
 */
@SuppressLint({"SetJavaScriptEnabled"})
public final class SimpleWebView extends QMUIWebView {
    @Override 
    public int e(float f) {
        // Returns the d_2.w value for qmui_topbar_height divided by f, truncated to int.
        return (int) (d_2.w(R.attr.qmui_topbar_height, getContext()) / f);
    }

    public SimpleWebView(Context context, AttributeSet attributeSet,int flags) {
        super(context, attributeSet,flags);
    }
}
