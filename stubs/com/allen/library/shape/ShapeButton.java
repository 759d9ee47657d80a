// Stand-in for the ShapeView library's ShapeButton (com.allen.library.shape, served only from JitPack):
// the plain AppCompatButton without the shape attributes (corners, solid colours), which a plain background replaces.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeButton extends androidx.appcompat.widget.AppCompatButton
{
    public ShapeButton(Context context)
    {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
