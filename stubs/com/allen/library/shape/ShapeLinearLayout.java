// Stand-in for the ShapeView library's ShapeLinearLayout (com.allen.library.shape, served only from JitPack):
// the plain LinearLayout without the shape attributes (corners, solid colours), which a plain background replaces.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeLinearLayout extends android.widget.LinearLayout
{
    public ShapeLinearLayout(Context context)
    {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
