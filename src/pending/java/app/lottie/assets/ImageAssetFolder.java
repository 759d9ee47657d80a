/*
 * Records an image folder path, an asset map and an application context for a drawable callback.
 */
package app.lottie.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetFolder {
    public static final Object lock = new Object();

    public final Map imageAssets;
    public final String imagesFolder;
    public final Context context;

    public ImageAssetFolder(Drawable.Callback callback, String str, Map map) {
        // Appends a trailing slash when it is missing, so "images" becomes "images/". Null or
        // empty folders are kept as given.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = str.concat("/");
        }
        this.imagesFolder = str;
        this.imageAssets = map;
        if (callback instanceof View) {
            // The application context is stored rather than the view's own context; a non-View
            // callback leaves it null.
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            this.context = null;
        }
    }
}
