/*
 * Holds the service and policy URLs and builds the clickable agreement sentence. The constructor
 * reads the policyUrl and serviceUrl Koin properties and appends the same suffix from the
 * Koin-provided ConfigSource to each. Both properties and a ConfigSource definition must therefore
 * exist before construction. buildAgreementText then links each bracketed title to its URL.
 */
package app.dialog;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.fragment.app.FragmentActivity;

import app.thumbnail.UrlClickableSpan;
import com.whymkj.swapout.R;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import appconfig.ConfigSource;
import app.config.ConfigProvider;

public final class PrivacyPolicyText implements KoinComponent {
    public final String policyUrl;
    public final String serviceUrl;

    public PrivacyPolicyText() {
        // Resolved at most once and shared, so both URLs get the same suffix.
        Lazy configLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ConfigSource.class), null, null));
        // Example: a property value "P" and a suffix "S" give "PS".
        this.policyUrl = ((String) getKoin().getProperty("policyUrl")).concat(
                ((ConfigProvider) (ConfigSource) configLazy.getValue()).getUrlSuffix()
        );
        this.serviceUrl = ((String) getKoin().getProperty("serviceUrl")).concat(
                ((ConfigProvider) (ConfigSource) configLazy.getValue()).getUrlSuffix()
        );
    }

    /**
     * Builds a new immutable text on each call, coloured with the app's primary colour.
     */
    public final SpannedString buildAgreementText(FragmentActivity context) {
        int color = context.getColor(R.color.primaryColor);
        Intrinsics.checkNotNullParameter(context, "context");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) "我已阅读并知晓");
        // The span covers only the bracketed title. The connecting words stay plain.
        spannableStringBuilder.append((CharSequence) "《用户协议》",
                new UrlClickableSpan(serviceUrl,
                        color,
                        "用户协议"), 33);
        spannableStringBuilder.append((CharSequence) "和");
        spannableStringBuilder.append((CharSequence) "《隐私政策》",
                new UrlClickableSpan(policyUrl,
                        color,
                        "隐私政策"), 33);
        SpannedString spannedString = new SpannedString(spannableStringBuilder);
        return spannedString;
    }

    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
