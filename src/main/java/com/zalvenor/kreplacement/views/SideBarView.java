/*
 * Shows a vertical column of letters that the user can drag over to pick one. onMeasure fixes the
 * width, the height and startY, the top offset that both drawing and touch handling use to map
 * rows to positions. Touches are turned into a row index; moving to a new valid row updates
 * selectedIndex and tells the listener the letter and a y position, while down and release or
 * cancel show and hide its hint. onDraw centers each letter in its row and draws a filled circle
 * behind the selected one.
 */
package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.whymkj.swapout.R;

import java.util.ArrayList;
import java.util.List;

import sidebar.SideBarListener;

import kotlin.jvm.internal.Intrinsics;

public final class SideBarView extends View {
    /**
     * Row height is the attribute at index 0 (defaulting to textSize) plus topPadding; with no
     * attributes that is 13 + 10 = 23 pixels.
     */
    public final int itemHeight;
    public SideBarListener listener;
    public float startY;
    public final Paint textPaint;
    public final int textSize;
    public final Paint indicatorPaint;
    public final int selectedTextColor;
    public final int textColor;
    public final int indicatorColor;
    /**
     * Read back from the attribute at index 1 below; the constructor's 10 is only the fallback.
     */
    public int topPadding;

    
    /**
     * Set in onMeasure and used by onDraw to center letters horizontally.
     */
    public int measuredWidth;

    public List<String> letters;
    /**
     * -1 means no letter is selected; it is reset to -1 on release or cancel.
     */
    public int selectedIndex;

    public SideBarView(Context context,  AttributeSet attributeSet) {
        super(context, attributeSet,0);
        Intrinsics.checkNotNullParameter(context, "context");
      
        this.topPadding = 10;
        this.letters = new ArrayList();
        this.selectedIndex = -1;
        TypedArray typedArray=  context.obtainStyledAttributes(attributeSet, R.styleable.attributeIdsGroup);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        this.selectedTextColor = typedArray.getColor(3, -7829368);
        this.indicatorColor = typedArray.getColor(2, 0);
        this.textColor = typedArray.getColor(4, -16777216);
        this.topPadding = typedArray.getDimensionPixelOffset(1, 10);
        this.textSize = typedArray.getDimensionPixelOffset(5, 13);
        this.itemHeight = typedArray.getDimensionPixelOffset(0, this.textSize) + this.topPadding;
        typedArray.recycle();
        this.textPaint = new Paint();
        this.textPaint.setTextSize((float) this.textSize);
        Paint paint = this.textPaint;
        Intrinsics.checkNotNull(paint);
        paint.setDither(true);
        Paint paint2 = this.textPaint;
        Intrinsics.checkNotNull(paint2);
        paint2.setAntiAlias(true);
        Paint paint3 = this.textPaint;
        Intrinsics.checkNotNull(paint3);
        paint3.setColor(this.textColor);
        this.indicatorPaint = new Paint();
        Paint paint4 = this.indicatorPaint;
        Intrinsics.checkNotNull(paint4);
        paint4.setAntiAlias(true);
        Paint paint5 = this.indicatorPaint;
        Intrinsics.checkNotNull(paint5);
        paint5.setDither(true);
        Paint paint6 = this.indicatorPaint;
        Intrinsics.checkNotNull(paint6);
        paint6.setStyle(Paint.Style.FILL);
    }

    
    private final void setSelectPosition(int i) {
        this.selectedIndex = i;
        float f = this.startY;
        // The y sent to the listener is startY + itemHeight * i - itemHeight / 2 plus the view's
        // own y in its parent; with startY 5, itemHeight 23 and i 2 that is 5 + 46 - 11 = 40 above
        // getY(), where 23 / 2 truncates to 11.
        float f2 = (float) ((this.itemHeight * i) - (this.itemHeight / 2));
        float y = getY() + (f + f2);

        if (this.listener != null) {
            // The index must be within letters; dispatchTouchEvent only calls this after checking
            // the range.
            String strLetters = this.letters.get(this.selectedIndex);
            SideBarListener listener = this.listener;
            Intrinsics.checkNotNull(listener);
            listener.onLetterSelected(y, strLetters);
        }
    }

    public final void setLetters(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "letters");
        this.letters = list;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // getLayoutParams must be non-null, so the view needs layout params before letters are
        // set; the height is one row more than the letter count, so 26 rows of 23 give 621.
        layoutParams.height = (this.letters.size() * this.itemHeight) + this.itemHeight;
        setLayoutParams(layoutParams);
        postInvalidate();
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        float y = motionEvent.getY();
        int action = motionEvent.getAction();
        int i = this.selectedIndex;
        // The cast truncates toward zero: with startY 5 and itemHeight 23, a touch at y 50 gives
        // 45 / 23 = 1.95 and selects row 1.
        int i2 = (int) ((y - this.startY) / ((float) this.itemHeight));
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; every other action, including ACTION_DOWN
        // (0) and moves, takes this branch.
        if (action != 1 && action != 3) {
            if (action == 0 && this.listener != null) {
                SideBarListener listener = this.listener;
                Intrinsics.checkNotNull(listener);
                listener.setSideHintShown(true);
            }
            // Nothing changes while the finger stays in the same row; an index outside the letters
            // still redraws but keeps the old selection.
            if (i != i2) {
                if (i2 >= 0 && i2 < this.letters.size()) {
                    setSelectPosition(i2);
                }
                invalidate();
            }
        } else {
            this.selectedIndex = -1;
            if (this.listener != null) {
                SideBarListener listener = this.listener;
                Intrinsics.checkNotNull(listener);
                listener.setSideHintShown(false);
            }
            invalidate();
        }
        // Returning true consumes every event, so this view keeps receiving the rest of the
        // gesture after the down.
        return true;
    }

    @Override
    public void onDraw( Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int size = this.letters.size();
        for (int i = 0; i < size; i++) {
            String str = this.letters.get(i);
            Paint paint = this.textPaint;
            Intrinsics.checkNotNull(paint);
            float measureText = paint.measureText(str);
            // Uses measuredWidth from the last onMeasure, so letters are centered against the
            // measured width rather than the laid-out one.
            float f = ((float) this.measuredWidth - measureText) * ((float) 0.5);
            Paint paint2 = this.textPaint;
            Intrinsics.checkNotNull(paint2);
            // Half of ascent minus descent is the distance from the glyphs' visual center to the
            // baseline, used to center text vertically in its row.
            float abs = (Math.abs(paint2.ascent()) - paint2.descent()) / ((float) 2);
            float f2 = (float) this.itemHeight;
            // The baseline is the row's center, itemHeight * i + itemHeight / 2 + startY, pushed
            // down by that half-height.
            float f3 = (f2 * ((float) i)) + abs + (f2 * ((float) 0.5)) + this.startY;
            if (i == this.selectedIndex) {
                Paint paint3 = this.textPaint;
                Intrinsics.checkNotNull(paint3);
                // textPaint is shared across letters, so each branch sets its color before drawing
                // the text.
                paint3.setColor(this.selectedTextColor);
                Paint paint4 = this.indicatorPaint;
                Intrinsics.checkNotNull(paint4);
                paint4.setColor(this.indicatorColor);
                // The circle radius is 0.7 of the text size with the half rounded down: a text
                // size of 13 gives 2.6 + 6 = 8.6.
                float f4 = (this.textSize * 0.2f) + (this.textSize / 2);
                Paint paint5 = this.indicatorPaint;
                Intrinsics.checkNotNull(paint5);
                // The circle is centered on the letter's middle and on the row center, which is f3
                // minus the baseline offset.
                canvas.drawCircle(f + (measureText * ((float) 0.5)), f3 - abs, f4, paint5);
            } else {
                Paint paint6 = this.textPaint;
                Intrinsics.checkNotNull(paint6);
                paint6.setColor(this.textColor);
            }
            Paint paint7 = this.textPaint;
            Intrinsics.checkNotNull(paint7);
            canvas.drawText(str, f, f3, paint7);
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        int mode = View.MeasureSpec.getMode(i);
        if (mode != View.MeasureSpec.EXACTLY) {
            // Integer.MIN_VALUE is AT_MOST; an AT_MOST limit below 75 is used as given, and any
            // other non-exact case gets 75 pixels.
            size = (mode == Integer.MIN_VALUE && 75 > size) ? size : 75;
        }
        this.measuredWidth = size;
        // Content height is one row per letter plus topPadding, so 26 letters of 23 with padding
        // 10 give 608.
        int size2 = (this.letters.size() * this.itemHeight) + this.topPadding;
        int mode2 = View.MeasureSpec.getMode(i2);
        int size3 = View.MeasureSpec.getSize(i2);
        // An exact spec, or an AT_MOST limit smaller than the content, uses the spec size;
        // otherwise the content height is used.
        setMeasuredDimension(size, (mode2 == View.MeasureSpec.EXACTLY || (mode2 == Integer.MIN_VALUE && size2 > size3)) ? size3 : size2);
        // startY is half of topPadding, and it is only set here, so touches and drawing before the
        // first measure use 0.
        this.startY = ((float) this.topPadding * ((float) 0.5));
    }
}
