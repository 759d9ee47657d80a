/*
 * Small View helpers: switching visibility between VISIBLE (0) and GONE (8), setting a click
 * listener wrapped in ThrottledClickListener with 200L, and reading the status bar height with a
 * fallback.
 */
package app.filecache;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.jvm.internal.Intrinsics;

import ui.click.ThrottledClickListener;

public abstract class ViewUtils {
    public static final void setHiddenIf(View view, boolean hidden) {
        if (hidden) {
            hide(view);
        } else {
            show(view);
        }
    }

    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(8);
    }

    public static void setDebouncedClickListener(View view, Function1 action) {
        view.setOnClickListener(new ThrottledClickListener(200L, action));
    }

    public static final void setVisibleIf(View view, boolean visible) {
        if (visible) {
            show(view);
        } else {
            hide(view);
        }
    }

    /**
     * Same as setVisibleIf: true shows the view and false sets it to GONE.
     */
    public static final void setVisible(View view, boolean visible) {
        setVisibleIf(view, visible);
    }

    /** Flips a view between shown and gone. */
    public static final void changeVisibility(View view) {
        // Only VISIBLE counts as shown, so an INVISIBLE view becomes VISIBLE rather than GONE.
        setHiddenIf(view, view.getVisibility() == 0);
    }

    /**
     * Example: if the helper returns 0 on a screen with density 2.625, the result is (int) (32 *
     * 2.625) = 84 pixels. The cast drops any fraction.
     */
    public static final int getBarHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        int height = QMUIStatusBarHelper.getStatusbarHeight(context);
        // 取不到高度时按 32dp 估算
        if (height == 0) {
            return (int) (32 * context.getResources().getDisplayMetrics().density);
        }
        return height;
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(0);
    }
}
