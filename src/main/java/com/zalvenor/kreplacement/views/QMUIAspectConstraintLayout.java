/*
 * A QMUI constraint layout that, when given a positive aspectRatio, takes its width from the
 * incoming width spec and forces its height to width divided by that ratio.
 */
package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class QMUIAspectConstraintLayout extends QMUIConstraintLayout {
    /**
     * Starts at 0 and is not read from XML here, so it must be assigned before the next measure
     * pass for the fixed ratio to apply.
     */
    public float aspectRatio;

    public QMUIAspectConstraintLayout(Context context,  AttributeSet attributeSet) {
        super(context, attributeSet,0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // com.qmuiteam.qmui.layout.QMUIConstraintLayout, android.view.View
    public void onMeasure(int i, int i2) {
        // Zero or negative ratios fall through to the parent's normal measuring.
        if (this.aspectRatio > 0.0f) {
            int size = View.MeasureSpec.getSize(i);
            // The cast truncates: a width of 1080 with a ratio of 1.5 gives a height of exactly
            // 720, while a ratio of 1.6 gives 675.
            int i3 = (int) (size / this.aspectRatio);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(i3, View.MeasureSpec.EXACTLY));
            return;
        }

        super.onMeasure(i, i2);
    }
}
