/*
 * A loaded ad gives its request id and its view, and destroy releases it once it has been shown.
 */
package ad;

import android.view.View;

/** A loaded ad, as the loaders hand it to the renderers. */
public interface Ad {
    String getRequestId();

    void destroy();

    View getAdView();
}
