// Stand-in for the ShapeView library's shape builder (com.allen.library.shape, served only from JitPack):
// a solid colour drawn as an oval background, the members the app calls only.
package com.allen.library.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.allen.library.data.AttributeSetData;

public class ShapeBuilder {
    private int solidColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    /** Sets the shape drawn from the attributes (a set solid colour) as the view's background. */
    public void build(View view, AttributeSetData attributes) {
        if (attributes.solidColor != null) {
            setShapeSolidColor(attributes.solidColor);
            into(view);
        }
    }

    /** Sets the shape as the view's background. */
    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(solidColor);
        view.setBackground(drawable);
    }
}
