/*
 * A rounded QMUI image view that, when its aspect ratio is positive, forces an exact height of
 * width divided by that ratio. The ratio is read from two float attributes as attribute index 1
 * divided by attribute index 0, each defaulting to 1.0, so a view with attributes but neither
 * value set becomes square.
 */
package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.whymkj.swapout.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import kotlin.jvm.internal.Intrinsics;

public final class QMUIAspectRatioRadiusImageView extends QMUIRadiusImageView {
    public float aspectRatio;

    public QMUIAspectRatioRadiusImageView(Context context,  AttributeSet attributeSet) {
        // Delegates with a default style of 0, so the attributes are always read in the
        // three-argument constructor.
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // com.qmuiteam.qmui.widget.QMUIRadiusImageView, android.widget.ImageView, android.view.View
    public void onMeasure(int i, int i2) {
        if (this.aspectRatio > 0.0f) {
            int size = View.MeasureSpec.getSize(i);
            // For a width of 300 and a ratio of 0.75, the height spec becomes exactly 400 pixels.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((int) (size / this.aspectRatio), View.MeasureSpec.EXACTLY));
            return;
        }

        super.onMeasure(i, i2);
    }

    public  QMUIAspectRatioRadiusImageView(Context context,  AttributeSet attributeSet,int i) {
        super(context, attributeSet,i);
        Intrinsics.checkNotNullParameter(context, "context");
        // Without an AttributeSet the ratio stays 0 and the view measures like a plain
        // QMUIRadiusImageView.
        if (attributeSet != null) {
                TypedArray typedArray=context.obtainStyledAttributes(attributeSet,R.styleable.attributeIdsPair);
                    Intrinsics.checkNotNullExpressionValue(typedArray,"obtainStyledAttributes(...)");
                // With index 0 set to 4 and index 1 set to 3, the ratio is 0.75, making the view
                // taller than it is wide.
                this.aspectRatio = typedArray.getFloat(1, 1.0f) / typedArray.getFloat(0, 1.0f);
                   typedArray.recycle();
                }
    }
}
