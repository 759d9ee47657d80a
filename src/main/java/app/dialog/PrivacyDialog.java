/*
 * Assembles a privacy consent dialog in the constructor and picks one of two action layouts based
 * on strictMode. The main layout's required views are wrapped in a binding, placed in an
 * AppCompatDialog that cannot be cancelled, and given content text built from the app name and the
 * business ID read from AdConfigCache. A lazily created PrivacyPolicyText supplies the linked
 * agreement text for whichever action layout is chosen. Agree controls get a PrivacyActionHandler
 * tied to binder, and disagree controls get a DismissAndRunListener tied to callback. The dialog
 * is stored in a field but not shown here.
 */
package app.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.callbacks.PresenterAction;
import app.filecache.ViewUtils;
import app.privacy.PrivacyActionHandler;
import com.zalvenor.kreplacement.databinding.DialogPrivacyBinding;
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionDefaultBinding;
import com.zalvenor.kreplacement.databinding.LayoutPrivacyActionStrictBinding;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.whymkj.swapout.R;
import org.koin.core.component.KoinComponent;
import listeners.BindingClickListener;
import org.koin.core.Koin;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class PrivacyDialog implements KoinComponent {
    /**
     * Used to inflate the action layout and passed to buildAgreementText so the link colour
     * resolves against it.
     */
    public final FragmentActivity activity;
    /**
     * Holds one PrivacyPolicyText per dialog instance. Its constructor reads Koin properties, so
     * the global Koin context must be started before the first read.
     */
    public final Lazy policyText$delegate;
    /**
     * The only reference to the built dialog. Callers reach it here to show or dismiss it.
     */
    public final AppCompatDialog dialog;

    /**
     * strictMode chooses between the strict and default action layouts. binder goes to the agree
     * handler and callback to each disagree listener; neither is null-checked.
     */
    public PrivacyDialog(FragmentActivity context, boolean strictMode, final PresenterAction binder, final Function0 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
        this.policyText$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new PrivacyPolicyText()); // Koin's factory for it

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, (ViewGroup) null, false);
        // i is advanced before each lookup in the main layout, so the final exception names the
        // first missing view.
        int i = R.id.btn_disagree;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_disagree);
        if (appCompatButton != null) {
            i = R.id.content;
            QMUISpanTouchFixTextView qMUISpanTouchFixTextView = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(inflate, R.id.content);
            if (qMUISpanTouchFixTextView != null) {
                i = R.id.desc;
                QMUISpanTouchFixTextView qMUISpanTouchFixTextView2 = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(inflate, R.id.desc);
                if (qMUISpanTouchFixTextView2 != null) {
                    i = R.id.privacy_action_container;
                    // Exactly one action layout is added to this container, chosen by strictMode
                    // further down.
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.privacy_action_container);
                    if (frameLayout != null) {
                        i = R.id.privacy_container;
                        QMUIConstraintLayout qMUIConstraintLayout = (QMUIConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.privacy_container);
                        if (qMUIConstraintLayout != null) {
                            i = R.id.title;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (appCompatTextView != null) {
                                // desc and privacy_container must exist for construction to go on,
                                // but neither is stored in the binding.
                                DialogPrivacyBinding binding = new DialogPrivacyBinding((ConstraintLayout) inflate, appCompatButton, qMUISpanTouchFixTextView, frameLayout, appCompatTextView);

                                AppCompatDialog appCompatDialog = new AppCompatDialog(context, R.style.PrivacyDialog_Default);
                                appCompatDialog.setContentView((ConstraintLayout) inflate, new ViewGroup.LayoutParams(-1, -1));
                                // With both cancel paths turned off, the back key and outside taps
                                // leave the dialog open, so it closes only through its own
                                // controls.
                                appCompatDialog.setCancelable(false);
                                appCompatDialog.setCanceledOnTouchOutside(false);
                                this.dialog = appCompatDialog;

                                // Reading the lazy value creates the policy text holder
                                this.policyText$delegate.getValue();
                                appCompatTextView.setText("进入提示");
                                qMUISpanTouchFixTextView.setHighlightColor(0);
                                // LinkMovementMethod lets clickable spans in this text receive
                                // taps. The highlight colour of 0 set just above goes with it.
                                qMUISpanTouchFixTextView.setMovementMethod(LinkMovementMethod.getInstance());
                                this.policyText$delegate.getValue();
                                AdConfigCache adConfigCache = AdConfigCache.INSTANCE;
                                String str = context.getResources().getString(R.string.app_name);
                                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(stringResId)");
                                // The business ID is read at construction time, so it is fixed in
                                // the text for this dialog's lifetime.
                                String businessId = adConfigCache.getBusinessId();
                                // Both spans cover only the welcome line: a fixed dark text colour
                                // and a size of 16 in density-independent units.
                                Object[] objArr = {new ForegroundColorSpan(Color.parseColor("#36383E")), new AbsoluteSizeSpan(16, true)};
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                // Example: an app name of "X" and a business ID of "42" give
                                // "欢迎进入X应用!(42)". If the ID is null, Java string concatenation
                                // inserts "null".
                                SpannableStringBuilder welcomeText = new SpannableStringBuilder("欢迎进入" + str + "应用!(" + businessId + ')');
                                // Each span is applied over the whole welcome string, from 0 to
                                // its length.
                                for (Object span : objArr) {
                                    welcomeText.setSpan(span, 0, welcomeText.length(), 33);
                                }
                                // Only the welcome line carries spans. The body that follows is
                                // plain text and inserts the app name three times.
                                spannableStringBuilder.append((CharSequence) welcomeText);
                                spannableStringBuilder.append('\n');
                                spannableStringBuilder.append((CharSequence) "为了");
                                spannableStringBuilder.append((CharSequence) str);
                                spannableStringBuilder.append((CharSequence) "APP的正常运行，APP需要联网并产生数据流量，流量费用具体请资讯当地运营商在提供基本业务功能的基础上，为了给用户提供更好的用户体验");
                                spannableStringBuilder.append((CharSequence) str);
                                spannableStringBuilder.append((CharSequence) "APP需要申请获取各个扩展业务功能所必要的个人信息。关于使用个人信息规则，详细请查看隐私政策。\n");
                                spannableStringBuilder.append((CharSequence) str);
                                spannableStringBuilder.append((CharSequence) "APP在使用过程中主要业务场景及改场景下会弹出权限的设备信息，您选择可以点击拒绝，但是会影响该权限相关业务场景下功能的使用！");
                                // The builder is copied into an immutable SpannedString before it
                                // is handed to the view.
                                qMUISpanTouchFixTextView.setText(new SpannedString(spannableStringBuilder));


                                // In the strict branch i2 starts at btn_agree and is advanced
                                // before each lookup. The default branch instead sets i2 in the
                                // else arms after a lookup fails.
                                int i2 = R.id.btn_agree;
                                FrameLayout frameLayout2 = binding.privacyActionContainer;
                                AppCompatButton appCompatButton2 = binding.btnDisagree;
                                if (strictMode) {
                                    View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.layout_privacy_action_strict, (ViewGroup) null, false);
                                    // The strict layout needs btn_agree, btn_disagree, checkbox
                                    // and privacy_link. The btn_disagree text view is checked here
                                    // but not stored in the binding.
                                    QMUIRoundButton qMUIRoundButton = (QMUIRoundButton) ViewBindings.findChildViewById(inflate2, R.id.btn_agree);
                                    if (qMUIRoundButton != null) {
                                        i2 = R.id.btn_disagree;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.btn_disagree);
                                        if (textView != null) {
                                            i2 = R.id.checkbox;
                                            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate2, R.id.checkbox);
                                            if (appCompatCheckBox != null) {
                                                i2 = R.id.privacy_link;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.privacy_link);
                                                if (appCompatTextView2 != null) {
                                                    LayoutPrivacyActionStrictBinding layoutPrivacyActionStrictBinding = new LayoutPrivacyActionStrictBinding((ConstraintLayout) inflate2, qMUIRoundButton, appCompatCheckBox, appCompatTextView2);
                                                    // The strict root joins the main layout's container
                                                    // before any listeners are attached.
                                                    frameLayout2.addView((ConstraintLayout) inflate2);
                                                    // Mode 1 receives this instance before binder, which
                                                    // is the reverse of the default branch's mode 2
                                                    // call.
                                                    ViewUtils.setDebouncedClickListener(qMUIRoundButton, new PrivacyActionHandler(1, layoutPrivacyActionStrictBinding, (KoinComponent) this, binder));
                                                    appCompatTextView2.setHighlightColor(0);
                                                    appCompatTextView2.setMovementMethod(LinkMovementMethod.getInstance());
                                                    // Each branch builds its own agreement text from the
                                                    // shared PrivacyPolicyText.
                                                    appCompatTextView2.setText(((PrivacyPolicyText) this.policyText$delegate.getValue()).buildAgreementText(this.activity));
                                                    // tv_link is optional. When it is absent, no
                                                    // BindingClickListener (tag 2) is attached.
                                                    View findViewById = ((ConstraintLayout) inflate2).findViewById(R.id.tv_link);
                                                    if (findViewById != null) {
                                                        ViewUtils.setDebouncedClickListener(findViewById, new BindingClickListener(layoutPrivacyActionStrictBinding, 2));
                                                    }
                                                    Intrinsics.checkNotNullExpressionValue(appCompatButton2, "btnDisagree");
                                                    // The main layout's disagree button gets tag 1 in
                                                    // strict mode. The inner disagree view, which was
                                                    // already required above, gets tag 2.
                                                    ViewUtils.setDebouncedClickListener(appCompatButton2, new DismissAndRunListener(this, callback, 1));
                                                    View findViewById2 = ((ConstraintLayout) inflate2).findViewById(R.id.btn_disagree);
                                                    if (findViewById2 != null) {
                                                        ViewUtils.setDebouncedClickListener(findViewById2, new DismissAndRunListener(this, callback, 2));
                                                    }
                                                    // Returning here keeps the default branch from also
                                                    // inflating and adding its layout.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    // Names the strict layout view that was not found, using i2.
                                    throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                                }
                                // The default layout needs agree_text, btn_agree, btn_disagree and
                                // privacy_link, found in that order.
                                View inflate3 = LayoutInflater.from(this.activity).inflate(R.layout.layout_privacy_action_default, (ViewGroup) null, false);
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate3, R.id.agree_text);
                                if (appCompatTextView3 != null) {
                                    QMUIRoundLinearLayout qMUIRoundLinearLayout = (QMUIRoundLinearLayout) ViewBindings.findChildViewById(inflate3, R.id.btn_agree);
                                    if (qMUIRoundLinearLayout != null) {
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.btn_disagree);
                                        if (textView2 != null) {
                                            QMUISpanTouchFixTextView qMUISpanTouchFixTextView3 = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(inflate3, R.id.privacy_link);
                                            if (qMUISpanTouchFixTextView3 != null) {
                                                LayoutPrivacyActionDefaultBinding layoutPrivacyActionDefaultBinding = new LayoutPrivacyActionDefaultBinding((ConstraintLayout) inflate3, appCompatTextView3, qMUIRoundLinearLayout, qMUISpanTouchFixTextView3);
                                                frameLayout2.addView((ConstraintLayout) inflate3);
                                                qMUISpanTouchFixTextView3.setHighlightColor(0);
                                                qMUISpanTouchFixTextView3.setMovementMethod(LinkMovementMethod.getInstance());
                                                qMUISpanTouchFixTextView3.setText(((PrivacyPolicyText) this.policyText$delegate.getValue()).buildAgreementText(this.activity));
                                                // Mode 2 receives binder before this instance, the
                                                // reverse of the strict call's order.
                                                ViewUtils.setDebouncedClickListener(qMUIRoundLinearLayout, new PrivacyActionHandler(2, layoutPrivacyActionDefaultBinding, binder, (KoinComponent) this));
                                                Intrinsics.checkNotNullExpressionValue(appCompatButton2, "btnDisagree");
                                                // In default mode the main disagree button gets tag
                                                // 3 and the inner disagree view gets tag 0.
                                                ViewUtils.setDebouncedClickListener(appCompatButton2, new DismissAndRunListener(this, callback, 3));
                                                View findViewById3 = ((ConstraintLayout) inflate3).findViewById(R.id.btn_disagree);
                                                if (findViewById3 != null) {
                                                    ViewUtils.setDebouncedClickListener(findViewById3, new DismissAndRunListener(this, callback, 0));
                                                }
                                                return;
                                            }
                                            // Each else arm records the ID whose lookup just
                                            // failed, so the exception below names it.
                                            i2 = R.id.privacy_link;
                                        } else {
                                            i2 = R.id.btn_disagree;
                                        }
                                    } else {
                                        i2 = R.id.btn_agree;
                                    }
                                } else {
                                    i2 = R.id.agree_text;
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i2)));

                            }
                        }
                    }
                }
            }
        }
        // Reached only when a main layout lookup fails, and in that case the dialog field is never
        // assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final Koin getKoin() {
        // Returns the global Koin instance, which satisfies KoinComponent. Koin must be started
        // before this is called.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
