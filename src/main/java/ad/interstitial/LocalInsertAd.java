/*
 * Wraps an InsertBean as an Ad with an empty request id, no view and nothing to release. This lets
 * a locally configured interstitial go through the same render path as SDK ads.
 */
package ad.interstitial;

import android.view.View;

import com.ralterix.android.ad.repository.model.InsertBean;

import ad.Ad;

import kotlin.jvm.internal.Intrinsics;

public final class LocalInsertAd implements Ad {

    public final InsertBean insertBean;

    public LocalInsertAd(InsertBean adBean) {
        Intrinsics.checkNotNullParameter(adBean, "adBean");
        this.insertBean = adBean;
    }

    @Override
    public final String getRequestId() {
        return "";
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final View getAdView() {
        return null;
    }
}
