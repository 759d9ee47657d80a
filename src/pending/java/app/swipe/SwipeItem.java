/*
 * Moves a view through an i_2 helper along one of four directions, and scales an offset factor by
 * how far a dimension exceeds the target size. The view is moved to the margin at construction,
 * and shift adds the margin to later offsets.
 */
package app.swipe;

import android.view.View;

import m6.i_2;
import m6.j_2;

public final class SwipeItem {
    public final i_2 helper;
    public final View view;
    public final int size;
    public final boolean fixed;
    public final float maxOffset;
    public final boolean autoClose;
    public final float speed;
    public final int margin;
    public final float threshold;
    public final int direction;
    public final j_2 listener;

    public SwipeItem(
            View view,
            int size,
            boolean fixed,
            float offset,
            int margin,
            int direction,
            float speed,
            boolean autoClose,
            float threshold,
            boolean restrictToEdge,
            boolean vibrate,
            j_2 animator) {
        this.view = view;
        this.size = size;
        this.fixed = fixed;
        this.maxOffset = offset;
        this.autoClose = autoClose;
        // Parameters cross here: this.speed takes threshold and this.threshold takes speed,
        // matching the crossed order in which SwipeBuilder passes them.
        this.speed = threshold;
        this.margin = margin;
        this.threshold = speed;
        this.direction = direction;
        this.listener = animator;
        this.helper = new i_2(view);
        applyOffset(margin);
    }

    /**
     * Computes the offset for this dimension based on magnitude. Returns a non-negative number.
     */
    public final float computeOffset(int dimension) {
        // With builder defaults 1.5 and 0.002 and a target of 300: 300 gives 1.5, 550 gives 1.0,
        // 1050 and beyond give 0, and anything below 300 stays at 1.5.
        float offset =
                maxOffset - ((speed * (dimension - getTargetSize())));
        return Math.min(maxOffset, Math.max(offset, 0));
    }

    public final int getTargetSize() {
        int t_size = size;
        if (t_size == -2) {
            // Directions 2 and 8 use the view height, all others its width, minus the margin on
            // both sides; width 400 with margin 20 gives 360.
            t_size = ((direction != 2) && (direction != 8) ? view.getWidth() : view.getHeight()) - 2 * margin;
        }
        return t_size;
    }

    /**
     * Shifts the view by the given offset plus the margin.
     */
    public final void shift(int offset) {

        // Throws NullPointerException when listener is null; build never passes null.
        listener.getClass();
        applyOffset(offset + margin);
    }

    public final void applyOffset(int offset) {
        // Directions 1 and 4 go through helper.c, and 2 and any other value through helper.d; 4
        // and the fallback negate the offset.
        if (direction == 1) {
            helper.c(offset);
            return;
        }
        if (direction == 2) {
            helper.d(offset);
            return;
        }
        if (direction == 4) {
            helper.c(-offset);
        } else
        {
            helper.d(-offset);
        }
    }
}
