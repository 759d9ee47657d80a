/*
 * Builds a GradientDrawable from styled attributes with a fill color, a stroke, and a corner
 * setting. The corners come from per-corner radii, one uniform radius, or an automatic radius of
 * half the shorter side. fromAttributes decides autoRadius; onBoundsChange applies it on every
 * resize, and onStateChange recolors the stroke from its ColorStateList.
 */
package app.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.qmuiteam.qmui.R$styleable;

/**
 *
 * <p>
 * 1.用于实现控件的圆角、描边、背景色等功能。
 * 2.支持设置圆角自适应（宽高较小值的一半）。
 */
public final class RoundedDrawable extends GradientDrawable {
    public boolean autoRadius;
    public int strokeWidth;
    public ColorStateList strokeColor;

    /**
     * Reads every attribute before recycling the TypedArray. Recycling first would make the values
     * unreadable.
     */
    public static RoundedDrawable fromAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.i, defStyleAttr, 0);
        ColorStateList fillColor = obtainStyledAttributes.getColorStateList(0);
        ColorStateList strokeColor = obtainStyledAttributes.getColorStateList(1);
        int strokeWidth = obtainStyledAttributes.getDimensionPixelSize(2, 0);
        boolean autoRadiusAttr = obtainStyledAttributes.getBoolean(3, false);

        // 用于直接设定4个角的圆角半径
        int radius = obtainStyledAttributes.getDimensionPixelSize(4, 0);

        int topLeftRadius = obtainStyledAttributes.getDimensionPixelSize(7, 0);
        int topRightRadius = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        int bottomLeftRadius = obtainStyledAttributes.getDimensionPixelSize(5, 0);
        int bottomRightRadius = obtainStyledAttributes.getDimensionPixelSize(6, 0);

        obtainStyledAttributes.recycle();
        RoundedDrawable drawable = new RoundedDrawable();

        drawable.autoRadius = true;
        drawable.strokeWidth = 0;
        drawable.setColor(fillColor);

        drawable.strokeWidth = strokeWidth;
        drawable.strokeColor = strokeColor;
        drawable.setStroke(strokeWidth, strokeColor);

        // Any positive per-corner value wins over the uniform radius and turns autoRadius off. The
        // array holds an x,y pair per corner in the order top-left, top-right, bottom-right,
        // bottom-left; for example, topLeft 8 alone gives {8,8,0,0,0,0,0,0}.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
            autoRadiusAttr = false;
        } else {
            drawable.setCornerRadius(radius);
            // autoRadius survives only when the attribute was true and every radius read was 0.
            if (radius > 0) {
                autoRadiusAttr = false;
            }
        }
        drawable.autoRadius = autoRadiusAttr;

        return drawable;
    }

    /**
     * 是否支持多种状态
     *
     * @return 布尔值
     */
    @Override
    public boolean isStateful() {
        // Reporting stateful when the stroke color varies by state is what makes the framework
        // deliver state changes to onStateChange.
        return (strokeColor != null && strokeColor.isStateful())
                || super.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // 如果需要自适应圆角，在bounds改变时，重设圆角为宽高较小值的一半。
        if (autoRadius) {
            // Integer division is used. For example, 200x80 bounds give radius 40, and 200x81 also
            // give 40.
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2);
        }
    }

    /**
     * 状态改变的时更新边框颜色
     *
     * @param state int[]
     * @return 布尔值
     */
    @Override
    public boolean onStateChange(int[] state) {
        boolean superRet = super.onStateChange(state);
        if (strokeColor != null) {
            // States the list does not match fall back to color 0. Returning true asks for a
            // redraw with the new stroke.
            int color = strokeColor.getColorForState(state, 0);
            setStroke(strokeWidth, color);
            superRet = true;
        }
        return superRet;
    }
}
