/*
 * Builds and drives a user screen made of a scrolling content area, six tappable text rows and an
 * ad slot. createViewBinding inflates fragment_user and checks that every required child view
 * exists before wrapping the kept ones in a FragmentUserBinding. initView, initData and
 * onFirstShow all read that binding through this.binding, which must already be set, or the
 * not-null checks throw. The constructor builds policyUrl and serviceUrl once, from two Koin
 * global properties each joined to the same path. initData starts a coroutine tied to the view
 * lifecycle, and onFirstShow loads an ad into the ad container.
 */
package com.zalvenor.kreplacement.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import org.koin.core.context.GlobalContext;
import com.zalvenor.kreplacement.databinding.FragmentUserBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whymkj.swapout.R;

import ads.AdHelper;

import app.config.ConfigProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import app.callbacks.ServiceResolver;

import userpage.ItemClickListener;
import userpage.UserInfoLoader;

import app.filecache.ViewUtils;

public final class UserFragment extends BaseFragment<FragmentUserBinding> {

    public static final int ZERO = 0;
    /**
     * Holds the "policyUrl" Koin property followed by the ConfigProvider path, fixed at
     * construction; a missing property casts to null and makes concat throw while the fragment is
     * being created.
     */
    public final String policyUrl;
    public final String serviceUrl;

    public UserFragment() {
        // Both URLs read the same Lazy, so the resolver runs at most once and both fields share
        // one path; SYNCHRONIZED lets only one thread run the initializer even under concurrent
        // access.
        Lazy configSource = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 1));
        // With a property value "A" and a path "/b", concat yields "A/b"; nothing is added between
        // the two parts, so any separator must already be in one of them.
        this.policyUrl = ((String) GlobalContext.INSTANCE.get().getProperty("policyUrl")).concat(((ConfigProvider) configSource.getValue()).getPath());
        this.serviceUrl = ((String) GlobalContext.INSTANCE.get().getProperty("serviceUrl")).concat(((ConfigProvider) configSource.getValue()).getPath());
    }

    @Override
    public final void onFirstShow() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // method only works while the fragment has a host activity.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FrameLayout adContainer = ((FragmentUserBinding) viewBinding).adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
        // The ad is loaded into adContainer from the binding, so the container must already be
        // part of the inflated layout.
        AdHelper.loadAd(requireActivity, adContainer);
    }

    @Override
    public final void initData() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed rather than when the fragment itself goes away; UserInfoLoader is its
        // body.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserInfoLoader(this, null));
    }

    @Override
    public final void initView() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        View layoutContent = ((FragmentUserBinding) viewBinding).layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutContent, "layoutContent");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The top padding is set to the bar height rather than added to it, so calling initView
        // again gives the same padding instead of growing it.
        int barHeight = ViewUtils.getBarHeight(requireContext);
        // Left, right and bottom padding are read back and passed unchanged, so only the top edge
        // moves.
        layoutContent.setPadding(layoutContent.getPaddingLeft(), barHeight, layoutContent.getPaddingRight(), layoutContent.getPaddingBottom());
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AppCompatTextView itemFeedBack = ((FragmentUserBinding) viewBinding).itemFeedBack;
        Intrinsics.checkNotNullExpressionValue(itemFeedBack, "itemFeedBack");
        // Each row gets its own ItemClickListener built with this fragment and a distinct index
        // from 0 to 5; the index is what tells the shared listener type which row was tapped, so
        // reordering these numbers changes which action each row runs.
        ViewUtils.setDebouncedClickListener(itemFeedBack, new ItemClickListener(this,0));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AppCompatTextView itemContactUs = ((FragmentUserBinding) viewBinding).itemContactUs;
        Intrinsics.checkNotNullExpressionValue(itemContactUs, "itemContactUs");
      
        ViewUtils.setDebouncedClickListener(itemContactUs,  new ItemClickListener(this,1));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AppCompatTextView itemCurrentVersion = ((FragmentUserBinding) viewBinding).itemCurrentVersion;
        Intrinsics.checkNotNullExpressionValue(itemCurrentVersion, "itemCurrentVersion");
        ViewUtils.setDebouncedClickListener(itemCurrentVersion,  new ItemClickListener(this,2));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AppCompatTextView itemUserProtocol = ((FragmentUserBinding) viewBinding).itemUserProtocol;
        Intrinsics.checkNotNullExpressionValue(itemUserProtocol, "itemUserProtocol");
        ViewUtils.setDebouncedClickListener(itemUserProtocol,  new ItemClickListener(this,3));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AppCompatTextView itemPrivacyProtocol = ((FragmentUserBinding) viewBinding).itemPrivacyProtocol;
        Intrinsics.checkNotNullExpressionValue(itemPrivacyProtocol, "itemPrivacyProtocol");
        ViewUtils.setDebouncedClickListener(itemPrivacyProtocol, new ItemClickListener(this,4));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AppCompatTextView itemSave = ((FragmentUserBinding) viewBinding).itemSave;
        Intrinsics.checkNotNullExpressionValue(itemSave, "itemSave");
        ViewUtils.setDebouncedClickListener(itemSave,  new ItemClickListener(this,5));
    }

    @Override
    public final FragmentUserBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the host attaches the returned root itself; the container
        // is passed only so the root's layout params are resolved against it.
        View inflate = inflater.inflate(R.layout.fragment_user, container, false);
        // i always holds the id being checked, so if a lookup fails, the exception below names
        // that exact view.
        int i = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ad_container);
        if (frameLayout != null) {
            i = R.id.btn_back;
            // Several views, such as btn_back, the six dividers, items_flow, logo, text_logo,
            // text_title and top_bar_layout, are only checked for presence and are not stored in
            // the binding.
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btn_back)) != null) {
                i = R.id.divider1;
                if (ViewBindings.findChildViewById(inflate, R.id.divider1) != null) {
                    i = R.id.divider2;
                    if (ViewBindings.findChildViewById(inflate, R.id.divider2) != null) {
                        i = R.id.divider3;
                        if (ViewBindings.findChildViewById(inflate, R.id.divider3) != null) {
                            i = R.id.divider4;
                            if (ViewBindings.findChildViewById(inflate, R.id.divider4) != null) {
                                i = R.id.divider5;
                                if (ViewBindings.findChildViewById(inflate, R.id.divider5) != null) {
                                    i = R.id.divider6;
                                    if (ViewBindings.findChildViewById(inflate, R.id.divider6) != null) {
                                        i = R.id.item_contact_us;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.item_contact_us);
                                        if (appCompatTextView != null) {
                                            i = R.id.item_current_version;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.item_current_version);
                                            if (appCompatTextView2 != null) {
                                                i = R.id.item_feed_back;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.item_feed_back);
                                                if (appCompatTextView3 != null) {
                                                    i = R.id.item_privacy_protocol;
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.item_privacy_protocol);
                                                    if (appCompatTextView4 != null) {
                                                        i = R.id.item_save;
                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.item_save);
                                                        if (appCompatTextView5 != null) {
                                                            i = R.id.item_user_protocol;
                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.item_user_protocol);
                                                            if (appCompatTextView6 != null) {
                                                                i = R.id.items_flow;
                                                                if (((Flow) ViewBindings.findChildViewById(inflate, R.id.items_flow)) != null) {
                                                                    i = R.id.layout_content;
                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.layout_content);
                                                                    if (scrollView != null) {
                                                                        i = R.id.logo;
                                                                        if (((QMUIRadiusImageView) ViewBindings.findChildViewById(inflate, R.id.logo)) != null) {
                                                                            i = R.id.text_logo;
                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_logo)) != null) {
                                                                                i = R.id.text_title;
                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_title)) != null) {
                                                                                    i = R.id.top_bar_layout;
                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.top_bar_layout)) != null) {
                                                                                        // The inflated root is cast to ConstraintLayout, and
                                                                                        // the arguments go in the order the
                                                                                        // FragmentUserBinding constructor takes them: root,
                                                                                        // ad container, the six text rows and the scroll
                                                                                        // view.
                                                                                        return new FragmentUserBinding((ConstraintLayout) inflate, frameLayout,appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, scrollView);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if item_save were absent, i would be
        // R.id.item_save and the message would end with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
