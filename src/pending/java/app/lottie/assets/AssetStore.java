/*
 * Holds asset-loading state for a drawable: an AssetManager taken from its host view, two empty
 * maps, a font loader object, no delegate and a default extension of .ttf.
 */
package app.lottie.assets;

import android.graphics.drawable.Drawable;
import android.view.View;

import d0.i_2;

import java.io.Serializable;
import java.util.HashMap;

import k0.c;

public final class AssetStore {
    public final Object fontLoader = new i_2();
    public final Object images = new HashMap<>();
    public final Object fonts = new HashMap<>();
    public Object delegate = null;
    public Serializable extension = ".ttf";
    public final Object assets;

    public AssetStore(Drawable.Callback callback) {
        // Assets are available only when the callback is a View; any other callback leaves assets
        // null.
        if (callback instanceof View) {
            this.assets = ((View) callback).getContext().getAssets();
        } else {
            c.b("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        }
    }
}
