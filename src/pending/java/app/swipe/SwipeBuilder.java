/*
 * Collects swipe settings with defaults and hands them to SwipeItem in one build call, supplying a
 * j_2(3) animator if none was set.
 */
package app.swipe;

import android.view.View;

import m6.j_2;

/**
 * Used to configure a {@link SwipeItem}.
 */
public final class SwipeBuilder {

    public final View view;
    public final int edge;
    /**
     * -2 makes SwipeItem derive the size from the view.
     */
    public int size = -2;
    public int orientation;
    public boolean enableDrag;
    public float threshold = 0.45f;
    public j_2 animator;
    public boolean edgeEnabled = true;
    public float speedFactor = 0.002f;
    public float maxFactor = 1.5f;
    public boolean fixedDuration = false;
    public boolean autoClose = true;

    public SwipeBuilder(View view, int orientation)
    {
        this.view = view;
        // The argument is stored as edge, which build passes as SwipeItem's direction; the
        // orientation field stays 0 until set and becomes margin.
        this.edge = orientation;
    }

    public final SwipeItem build() {
        if (animator == null) {
            animator = new j_2(3);
        }
        // Arguments are positional: enableDrag becomes fixed, maxFactor becomes maxOffset and
        // edgeEnabled becomes autoClose, while threshold and speedFactor end up in SwipeItem's
        // threshold and speed fields.
        return new SwipeItem(
                view,
                size,
                enableDrag,
                maxFactor,
                orientation,
                edge,
                threshold,
                edgeEnabled,
                speedFactor,
                fixedDuration,
                autoClose,
                animator);
    }
}
