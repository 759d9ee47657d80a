/*
 * Clickable text span that opens its URL in SimpleBrowserActivity with an optional title, and
 * draws the link in a fixed colour without an underline.
 */
package app.thumbnail;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalvenor.kreplacement.ui.main.SimpleBrowserActivity;


import kotlin.jvm.internal.Intrinsics;

public final class UrlClickableSpan extends ClickableSpan {

    public final String url;
    public final int linkColor;
    public final String title;

    public UrlClickableSpan(String url, int linkColor, String title) {
        // Only url is null-checked. title may be null and is handed to openUrl unchanged.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.linkColor = linkColor;
        this.title = title;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Reading the field makes sure the browser class is initialized.
        int flag = SimpleBrowserActivity.FLAG;
        // The view's own context is used to start the browser, so the span needs no stored
        // context.
        Context context = widget.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        SimpleBrowserActivity.openUrl(context, this.url, this.title);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super applies the default link style first, so the colour and underline setting that
        // follow override it. Reversing the order would bring the default underline back.
        super.updateDrawState(ds);
        ds.setColor(this.linkColor);
        ds.setUnderlineText(false);
    }
}
