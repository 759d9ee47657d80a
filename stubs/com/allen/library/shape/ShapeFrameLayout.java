// Stand-in for the ShapeView library's ShapeFrameLayout (com.allen.library.shape, served only from JitPack):
// the plain FrameLayout without the shape attributes (corners, solid colours), which a plain background replaces.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeFrameLayout extends android.widget.FrameLayout
{
    public ShapeFrameLayout(Context context)
    {
        super(context);
    }

    public ShapeFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeBuilder getShapeBuilder()
    {
        return shapeBuilder;
    }
}
