// Stand-in for the ShapeView library's shape attributes (com.allen.library.data, served only from
// JitPack): the solid colour, the one attribute the app writes.
package com.allen.library.data;

public class AttributeSetData {
    public Integer solidColor;
}
