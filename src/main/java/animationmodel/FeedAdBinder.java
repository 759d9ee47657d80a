/*
 * Fills a feed ad layout from a FeedBean. inflateAdView inflates the layout and keeps four child
 * views in untyped fields. bindFeed later casts those fields back and writes into them the ad's
 * title, intro, button text, button color and shape, click handling and platform badge.
 * inflateAdView must run first on the same instance; until then every field is null and bindFeed
 * only checks its arguments. A view id missing from the layout leaves its field null, and that
 * part is skipped.
 */
package animationmodel;

import adstyle.FeedButtonStyler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import checks.RuntimeChecks;

import clicks.DispatchClickListener;

import com.allen.library.shape.ShapeButton;
import com.ralterix.android.ad.repository.model.FeedBean;
import com.whymkj.swapout.R;

import com.allen.library.shape.ShapeBuilder;

/**
 * Binds a house feed ad (FeedBean) into the views inflateAdView finds. (The merged library parts,
 * Gson's ObjectConstructor and a Lottie constructor over the same fields, are left out.)
 */
public final class FeedAdBinder {
    public Object shapeButton;
    public Object platformLogo;
    public Object contentText;
    public Object ownerText;

    /**
     * 绑定信息流广告数据并处理交互
     * @param activity 上下文
     * @param ad 广告数据
     */
    public final void bindFeed(Activity activity, FeedBean ad) {
        // Both arguments are checked first, before any view is touched.
        RuntimeChecks.checkParameter(activity, "context");
        RuntimeChecks.checkParameter(ad, "data");
        // 2. 设置基础文本
        TextView textView = (TextView) this.ownerText;
        if (textView != null) {
            RuntimeChecks.setText(textView, ad.getTitle());
        }
        TextView textView2 = (TextView) this.contentText;
        if (textView2 != null) {
            RuntimeChecks.setText(textView2, ad.getIntro());
        }
        // 3. 处理操作按钮
        ShapeButton shapeButton = (ShapeButton) this.shapeButton;
        if (shapeButton != null) {
            RuntimeChecks.setText((TextView) shapeButton, ad.getButtonText());

            // When parseColor gives null for the ad's button color, the button keeps its current
            // text color.
            Integer textColor = RuntimeChecks.parseColor(ad.getButtonTextColor());
            if (textColor != null) {
                shapeButton.setTextColor(textColor.intValue());
            }
            // The styler runs on the button's attribute data before build, which is handed the
            // same attribute data; the rebuild is skipped when the button has no shape builder.
            new FeedButtonStyler(ad, 2).invoke(shapeButton.getAttributeSetData());
            ShapeBuilder shapeBuilder = shapeButton.getShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.build(shapeButton, shapeButton.getAttributeSetData());
            }

            // setOnClickListener replaces any earlier listener, so binding again with another ad
            // sends clicks to the new ad.
            shapeButton.setOnClickListener(new DispatchClickListener(4, ad, activity));
        }

        // 4. 处理平台图标
        String adPlatform = ad.getAdPlatform();
        // -1 marks an unknown platform. Only the codes "1", "3", "5" and "7" pick an icon, and a
        // null or any other code hides the badge. The switch tests the hash first and then equals;
        // for example "3" (hash 51) selects ic_adn_gdt.
        int iconResId = -1;
        if (adPlatform != null) {
            switch (adPlatform.hashCode()) {
                case 49:
                    if (adPlatform.equals("1")) {
                        iconResId = R.drawable.ic_adn_csj;
                        break;
                    }
                    break;
                case 51:
                    if (adPlatform.equals("3")) {
                        iconResId = R.drawable.ic_adn_gdt;
                        break;
                    }
                    break;
                case 53:
                    if (adPlatform.equals("5")) {
                        iconResId = R.drawable.ic_adn_baidu;
                        break;
                    }
                    break;
                case 55:
                    if (adPlatform.equals("7")) {
                        iconResId = R.drawable.ic_adn_ks;
                        break;
                    }
                    break;
            }
        }

        // With an icon, the badge is shown and the icon is drawn at its start edge. Otherwise it
        // is set to GONE, so it takes no layout space.
        if (iconResId != -1) {
            TextView view = (TextView) this.platformLogo;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            TextView view2 = (TextView) this.platformLogo;
            if (view2 != null) {
                view2.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0);
            }
        } else {
            TextView view3 = (TextView) this.platformLogo;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }
    }


    public View inflateAdView(LayoutInflater inflater, int layoutId) {
        // With a null parent, the root gets no layout params from the XML, and the caller decides
        // where to attach the returned view.
        View view = inflater.inflate(layoutId, null);
        // These lookups must yield the types bindFeed casts to: a ShapeButton for button_link and
        // TextViews for the other three. Any other type makes bindFeed throw ClassCastException.
        shapeButton = view.findViewById(R.id.button_link);
        platformLogo = view.findViewById(R.id.adn_logo);
        contentText = view.findViewById(R.id.text_ad_content);
        ownerText = view.findViewById(R.id.text_ad_owner);
        return view;
    }

    public FeedAdBinder() {}
}
