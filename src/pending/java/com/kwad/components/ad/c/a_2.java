/*
 * Banner-ad component registered under the interface type that getComponentsType returns, and its
 * init does nothing. loadBannerAd checks l_2.At().AS(). If that check is false, it reports a
 * preset error code and message to the listener; otherwise it passes the request to f.
 */
package com.kwad.components.ad.c;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.l_2;

public final class a_2 extends com.kwad.sdk.components.e_2 implements com.kwad.components.ad.b.a_2 {
    @Override
    public final Class getComponentsType() {
        return com.kwad.components.ad.b.a_2.class;
    }

    @Override
    public final void init(Context context) {
    }


    @Override
    public final void loadBannerAd(final KsScene scene, @NonNull final KsLoadManager.BannerAdListener listener) {
        if (!l_2.At().AS()) {
            com.kwad.sdk.core.network.e_2 error = com.kwad.sdk.core.network.e_2.azJ;
            listener.onError(error.errorCode, error.msg);
        } else {
            f.loadBannerAd(scene, listener);
        }
    }
}
