// Stand-in for the ShapeView library's ShapeConstraintLayout (com.allen.library.shape, served only from JitPack):
// the plain ConstraintLayout without the shape attributes (corners, solid colours), which a plain background replaces.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout
{
    public ShapeConstraintLayout(Context context)
    {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
