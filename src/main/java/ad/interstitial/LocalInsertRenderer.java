/*
 * Shows a local interstitial and reports it as shown right away. It hands the ad and the callback
 * to LocalInsertAdActivity through that activity's static fields, then starts the activity with
 * the bean as an intent extra.
 */
package ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralterix.android.ad.activity.LocalInsertAdActivity;
import com.ralterix.android.ad.repository.model.InsertBean;

import ad.Ad;
import ad.AdRenderCallback;
import ad.AdRenderer;

import kotlin.jvm.internal.Intrinsics;

public final class LocalInsertRenderer implements AdRenderer {

    public final Activity activity;

    public LocalInsertRenderer(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void render(Ad ad, AdRenderCallback renderCallback) {
        // The cast throws ClassCastException if any Ad other than LocalInsertAd reaches this
        // renderer.
        LocalInsertAd localAd = (LocalInsertAd) ad;
        Intrinsics.checkNotNullParameter(renderCallback, "renderCallback");

        // These static fields are set before startActivity so the launched activity can read them.
        // Every render shares them, so a second render overwrites the first one's ad and callback.
        LocalInsertAdActivity.insertAd = localAd;
        LocalInsertAdActivity.renderCallback = renderCallback;

        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        InsertBean insertBean = localAd.insertBean;
        Intrinsics.checkNotNullParameter(insertBean, "data");
        Intent intent = new Intent(context, LocalInsertAdActivity.class);
        intent.putExtra("insertBean", insertBean);
        context.startActivity(intent);

        // onShow fires right after the start request, before the asynchronously started activity
        // appears; zero goes in both int arguments.
        renderCallback.onShow(localAd, 0, 0);
    }
}
