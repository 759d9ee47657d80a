/*
 * Draws a horizontal stacked bar in which each value in data is a share of maxValue (100) of the
 * view's width. Segments are laid left to right, each colored by the color resource at the same
 * index in colors, and the first segment's left corners are rounded with radius. Whatever width is
 * left after the last segment is filled with the color at index 6 of the default list and given
 * rounded right corners. setData stores the list and triggers a redraw.
 */
package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;
import com.whymkj.swapout.R;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class SandwichView extends View {
    public final float maxValue;
    public final Paint paint;
    public float offset;
    public float radius;
    /**
     * Empty by default, in which case onDraw draws only the remainder, spanning the full width.
     */
    public List<Float> data = EmptyList.INSTANCE;
    /**
     * Holds color resource ids, not color ints; it needs at least as many entries as data has
     * values, because onDraw looks up colors by the segment index.
     */
    public List<Integer> colors = CollectionsKt.listOf(new Integer[]{R.color.analysisColor1, R.color.analysisColor2, R.color.primaryBlue, R.color.analysisColor3, R.color.analysisColor4, R.color.analysisColor5, R.color.windowBackgroundColor});

    public SandwichView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
       
        this.radius = 20.0f;
        this.maxValue = 100.0f;
        Paint paint = new Paint();
        // The remainder color is fixed here from the default list, so a later setColor call does
        // not change it.
        paint.setColor(context.getColor(this.colors.get(6).intValue()));

        this.paint = paint;
         TypedArray typedArray=     context.obtainStyledAttributes(attributeSet,R.styleable.SandwichView);
         Intrinsics.checkNotNullExpressionValue(typedArray,"obtainStyledAttributes(...)");
         // The radius is read with getFloat from the sandwichRadius attribute and stays 20 when
         // that attribute is absent.
         this.radius = typedArray.getFloat(R.styleable.SandwichView_sandwichRadius, 20.0f);
         typedArray.recycle();
    }

    @Override 
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The offset is reset on every draw so segments do not keep shifting right across redraws.
        this.offset = 0.0f;
        int index2 = 0;
        for (Object obj : this.data) {
            // A value of 25 on a 400-pixel-wide view gives a 100-pixel segment.
            float floatValue = ((Number) obj).floatValue() / this.maxValue * width;
            RectF rectF = new RectF(this.offset, 0.0f, this.offset + floatValue, height);
            Paint paint = new Paint();
            paint.setColor(getContext().getColor(this.colors.get(index2).intValue()));
            // Only the first segment is drawn as a path with arcs for its left corners; every
            // later one is a plain rectangle.
            if (index2 == 0) {
                Path path = new Path();
                path.moveTo(rectF.left + this.radius, rectF.top);
                path.lineTo(rectF.right, rectF.top);
                path.lineTo(rectF.right, rectF.bottom);
                path.lineTo(rectF.left + this.radius, rectF.bottom);
                path.arcTo(new RectF(rectF.left, rectF.bottom - (this.radius * 2.0f), rectF.left + (this.radius * 2.0f), rectF.bottom), 90.0f, 90.0f);
                path.lineTo(rectF.left, rectF.top - this.radius);
                path.arcTo(new RectF(rectF.left, rectF.top, (this.radius * 2.0f) + rectF.left, rectF.top + (this.radius * 2.0f)), 180.0f, 90.0f);
                path.close();
                canvas.drawPath(path, paint);
            } else {
                canvas.drawRect(rectF, paint);
            }
            // The offset accumulates each segment's width, so the next segment starts where this
            // one ended.
            this.offset += floatValue;
            index2++;
        }
        // With data [30, 20] on a 400-pixel-wide view, the segments end at 200 and the remainder
        // covers 200 to 400.
        RectF rectF2 = new RectF(this.offset, 0.0f, width, height);
        Path path2 = new Path();
        path2.moveTo(rectF2.right - this.radius, rectF2.bottom);
        path2.lineTo(rectF2.left, rectF2.bottom);
        path2.lineTo(rectF2.left, rectF2.top);
        path2.lineTo(rectF2.right - this.radius, rectF2.top);
        path2.arcTo(new RectF(rectF2.right - (this.radius * 2.0f), rectF2.top, rectF2.right, (this.radius * 2.0f) + rectF2.top), -90.0f, 90.0f);
        path2.lineTo(rectF2.right, rectF2.bottom - this.radius);
        path2.arcTo(new RectF(rectF2.right - (this.radius * 2.0f), rectF2.bottom - (this.radius * 2.0f), rectF2.right, rectF2.bottom), 0.0f, 90.0f);
        path2.close();
        canvas.drawPath(path2, this.paint);
    }

    public final void setData(List<Float> list) {
        Intrinsics.checkNotNullParameter(list, "dataList");
        // The list is kept as given, and invalidate schedules a redraw with the new values.
        this.data = list;
        invalidate();
    }

    public final void setColor(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "colorList");
        // No invalidate is called here, so new colors appear only at the next redraw.
        this.colors = list;
    }
}
