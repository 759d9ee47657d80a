/*
 * Builds the transfer-record screen on BaseFragment's view-binding lifecycle. createViewBinding
 * inflates fragment_record and checks that each expected child view exists. It keeps the ad
 * container, the send and receive buttons, and the scrolling content. initView sets the content's
 * top padding from ViewUtils.getBarHeight and wires the send and receive buttons to
 * RecordTabClickListener. onFirstShow fills the ad container. Both initView and onFirstShow read
 * the inherited binding and throw if it is null, so they must run only after that binding has been
 * set.
 */
package com.zalvenor.kreplacement.ui.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.replacement.home.HostActivityProvider;
import app.replacement.home.LazyFactory;

import com.zalvenor.kreplacement.databinding.FragmentRecordBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.whymkj.swapout.R;

import ads.AdHelper;

import kotlin.jvm.internal.Intrinsics;

import recordui.RecordTabClickListener;

import app.filecache.ViewUtils;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

public final class RecordFragment extends BaseFragment<FragmentRecordBinding> {

    public RecordFragment() {
        // The provider and the factory both receive this fragment and the same constant.
        // LazyThreadSafetyMode.NONE skips synchronization, which suits access from a single thread
        // only.
        HostActivityProvider hostActivityProvider = new HostActivityProvider(this, 15);
        // the lazy delegate is created but its result is not kept
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, hostActivityProvider, 15));
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final void onFirstShow() {
        // requireActivity throws when the fragment is not attached, so this must run while it is
        // attached to an activity.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        ViewBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        FrameLayout frameLayout = ((FragmentRecordBinding) viewBinding).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
        // Hands the activity and the screen's ad container to AdHelper. Because it sits in
        // onFirstShow, this is tied to the screen's first showing rather than to view creation.
        AdHelper.bindAdContainer(requireActivity, frameLayout);
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final void initView() {
        ViewBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        View view = ((FragmentRecordBinding) viewBinding).layoutContent;
        Intrinsics.checkNotNullExpressionValue(view, "layoutContent");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The bar height replaces only the top padding; left, right and bottom keep their values
        // from the layout.
        int barHeight = ViewUtils.getBarHeight(requireContext);
        view.setPadding(view.getPaddingLeft(), barHeight, view.getPaddingRight(), view.getPaddingBottom());
        ViewBinding viewBinding2 = binding;
        Intrinsics.checkNotNull(viewBinding2);
        AppCompatImageView appCompatImageView = ((FragmentRecordBinding) viewBinding2).btnSend;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnSend");
        // The integer argument tells the two buttons apart: 0 for send here, 1 for receive below.
        // Both use one listener class bound to this fragment.
        ViewUtils.setDebouncedClickListener(appCompatImageView, new RecordTabClickListener(this, 0));
        ViewBinding viewBinding3 = binding;
        Intrinsics.checkNotNull(viewBinding3);
        AppCompatImageView appCompatImageView2 = ((FragmentRecordBinding) viewBinding3).btnReceive;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "btnReceive");
        ViewUtils.setDebouncedClickListener(appCompatImageView2, new RecordTabClickListener(this, 1));
    }

    @Override // com.zalvenor.kreplacement.ui.main.BaseFragment
    public final FragmentRecordBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_record, viewGroup, false);
        // missingId follows each lookup so the exception names the first absent view. btn_back,
        // the four numbered texts, text_title and top_bar_layout are only checked for presence.
        // The binding keeps just the root, the ad container, both buttons and the ScrollView.
        int missingId = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, missingId);
        if (frameLayout != null) {
            missingId = R.id.btn_back;
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                missingId = R.id.btn_receive;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
                if (appCompatImageView != null) {
                    missingId = R.id.btn_send;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
                    if (appCompatImageView2 != null) {
                        missingId = R.id.layout_content;
                        // layout_content must be a ScrollView here, though initView treats it as a
                        // plain View when adjusting its padding.
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, missingId);
                        if (scrollView != null) {
                            missingId = R.id.text1;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                missingId = R.id.text2;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                    missingId = R.id.text3;
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                        missingId = R.id.text4;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                            missingId = R.id.text_title;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                missingId = R.id.top_bar_layout;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                                    return new FragmentRecordBinding((ConstraintLayout) inflate, frameLayout, appCompatImageView, appCompatImageView2, scrollView);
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
        // Reached when any lookup returns null. getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
