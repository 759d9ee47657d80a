package app.filecache;

import android.content.Context;
import android.view.View;

import app.callback.ClickAction;
import app.ui.DialogConstants;

import o.j_2;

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
        j_2.p(view, "<this>");
        // 8 is View.GONE, so the view also gives up its layout space.
        view.setVisibility(8);
    }

    public static void setDebouncedClickListener(View view, ClickAction action) {
        // The 200 ms interval is handed to ThrottledClickListener along with the action.
        view.setOnClickListener(new ThrottledClickListener(200L, action));
    }

    public static final void setVisibleIf(View view, boolean visible) {
        if (visible) {
            show(view);
        } else {
            hide(view);
        }
    }

    public static final int getBarHeight(Context context) {
        j_2.p(context, "<this>");
        int height = DialogConstants.getStatusBarHeight(context);
        // 取不到高度时按 32dp 估算
        if (height == 0) {
            // Fallback of 32dp converted to pixels and truncated. For example, density 2.75 gives
            // 88 px.
            return (int) (32 * context.getResources().getDisplayMetrics().density);
        }
        return height;
    }

    public static final void show(View view) {
        j_2.p(view, "<this>");
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }
}
