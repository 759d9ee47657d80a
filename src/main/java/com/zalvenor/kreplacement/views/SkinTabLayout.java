/*
 * A TabLayout subclass with no behaviour of its own. Each of its three constructors passes its
 * arguments unchanged to the matching TabLayout constructor, so inflation from XML and style
 * attributes work exactly as they do for TabLayout.
 */
package com.zalvenor.kreplacement.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's TabLayout (record tab and record list pages).
 */
public class SkinTabLayout extends TabLayout {

    public SkinTabLayout(Context context) {
        super(context);
    }

    public SkinTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
