// Stand-in for the ShapeView library's ShapeButton (com.allen.library.shape, served only from JitPack):
// the plain AppCompatButton without the shape attributes (corners, solid colours), which a plain background replaces;
// the attributes written in code (AttributeSetData) and its shape builder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.data.AttributeSetData;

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

    private final AttributeSetData attributeSetData = new AttributeSetData();
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public AttributeSetData getAttributeSetData()
    {
        return attributeSetData;
    }

    public ShapeBuilder getShapeBuilder()
    {
        return shapeBuilder;
    }
}
