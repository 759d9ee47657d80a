// Stand-in for the ShapeView library's ShapeTextView (com.allen.library.shape, served only from JitPack):
// the plain AppCompatTextView without the shape attributes (corners, solid colours), which a plain background replaces.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeTextView extends androidx.appcompat.widget.AppCompatTextView
{
    public ShapeTextView(Context context)
    {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
