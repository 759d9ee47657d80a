package app.dialog;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.fragment.app.FragmentActivity;

import app.thumbnail.UrlClickableSpan;
import com.whymkj.swapout.R;
import components.RequestManagerProvider;
import registry.PropertyRegistry;
import support.KtHelpers;
import initializers.LazyInitializer;
import factory.LazyFactory;
import lazy.LazyValue;
import lazy.LazyMode;
import appconfig.ConfigSource;
import config.ConfigProvider;

/**
 * Holds the user agreement and privacy policy links and builds the clickable agreement sentence.
 */
public final class PrivacyPolicyText implements RequestManagerProvider {
    public final String policyUrl;
    public final String serviceUrl;

    public PrivacyPolicyText() {
        LazyValue configLazy = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new LazyInitializer(this, 9));
        // Each URL is the configured base property with the same config suffix appended; a null
        // property would throw here.
        this.policyUrl = ((String) com.bumptech.glide.f.m().getProperty("policyUrl")).concat(
                ((ConfigProvider) (ConfigSource) configLazy.getValue()).getUrlSuffix()
        );
        this.serviceUrl = ((String) com.bumptech.glide.f.m().getProperty("serviceUrl")).concat(
                ((ConfigProvider) (ConfigSource) configLazy.getValue()).getUrlSuffix()
        );
    }

    public final SpannedString buildAgreementText(FragmentActivity context) {
        // The link color is read before the null check, so a null context fails at this line
        // instead.
        int color = context.getColor(R.color.primaryColor);
        KtHelpers.checkNotNullParameter(context, "context");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) "我已阅读并知晓");
        // The span argument makes the bracketed title open serviceUrl when tapped, in the primary
        // color.
        spannableStringBuilder.append((CharSequence) KtHelpers.format(
                "《用户协议》",
                new Object[]{new UrlClickableSpan(serviceUrl,
                        color,
                        "用户协议")}));
        spannableStringBuilder.append((CharSequence) "和");
        // Same pattern for the privacy policy, linking policyUrl.
        spannableStringBuilder.append((CharSequence) KtHelpers.format(
                "《隐私政策》",
                new Object[]{new UrlClickableSpan(policyUrl,
                        color,
                        "隐私政策")}));
        SpannedString spannedString = new SpannedString(spannableStringBuilder);
        return spannedString;
    }

    @Override
    public final PropertyRegistry getRequestManager() {
        return com.bumptech.glide.f.m();
    }
}
