/*
 * Builds the transfer tab's screen. createViewBinding inflates the layout and checks its views.
 * initView pads the content below the top bar and wires the receive, send and record buttons.
 * initData starts a collector tied to the view's lifecycle, and onFirstShow loads an ad into the
 * ad container. Each later step reads the inherited binding field and throws a
 * NullPointerException if it is null, so each must run after createViewBinding has produced it.
 * The view model is built lazily on first read.
 */
package com.zalvenor.kreplacement.ui.transfer;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.filecache.ViewUtils;
import app.replacement.home.HostActivityProvider;
import app.replacement.home.LazyFactory;
import app.transfer2.TransferClickHandler;
import app.transfer2.TransferFragmentAction;
import app.transfer2.TransferFragmentCollector;

import com.zalvenor.kreplacement.databinding.FragmentTransferBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel;
import com.whymkj.swapout.R;

import ads.AdHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

/**
 * Parameterised with FragmentTransferBinding, so the inherited binding can be cast to it wherever
 * a specific view is needed.
 */
public final class TransferFragment extends BaseFragment<FragmentTransferBinding> {
    /**
     * Created with LazyThreadSafetyMode.NONE, so the first read builds the view model without
     * locking and should happen on one thread only, such as the main thread.
     */
    public final Lazy<TabSwitchInsertAdViewModel> viewModel;

    public TransferFragment() {
        HostActivityProvider ownerProvider = new HostActivityProvider(this, 23);
        // LazyKt.lazy does not invoke the LazyFactory until viewModel.getValue() is first read, so
        // the view model is not built while the fragment is constructed.
        Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, ownerProvider, 23));
        this.viewModel = viewModelLazy;
    }

    @Override
    public final void onFirstShow() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // only works while attached to an activity.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        ViewBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        // adContainer is the FrameLayout that createViewBinding found under R.id.ad_container;
        // AdHelper.loadAd receives it together with the host activity.
        FrameLayout frameLayout = ((FragmentTransferBinding) currentBinding).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
        AdHelper.loadAd(requireActivity, frameLayout);
    }

    @Override
    public final void initData() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The view lifecycle scope cancels this coroutine when the fragment's view is destroyed,
        // so the collector never outlives the views it serves. A new view gets a new collector
        // each time initData runs. The empty context keeps the scope's own dispatcher, the main
        // thread for lifecycleScope.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferFragmentCollector(this, null));
    }

    @Override
    public final void initView() {
        ViewBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        View layoutContent = ((FragmentTransferBinding) currentBinding).layoutContent;
        Intrinsics.checkNotNullExpressionValue(layoutContent, "layoutContent");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Only the top padding changes; left, right and bottom are read back and kept. For
        // example, padding (16, 0, 16, 24) with a bar height of 63 becomes (16, 63, 16, 24).
        // Running initView again sets the same value instead of adding to it.
        int barHeight = ViewUtils.getBarHeight(requireContext);
        int paddingLeft = layoutContent.getPaddingLeft();
        int paddingRight = layoutContent.getPaddingRight();
        int paddingBottom = layoutContent.getPaddingBottom();
        layoutContent.setPadding(paddingLeft, barHeight, paddingRight, paddingBottom);
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        AppCompatImageView appCompatImageView = ((FragmentTransferBinding) currentBinding).btnReceive;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnReceive");
        // The shared TransferFragmentAction and TransferClickHandler classes are told apart only
        // by the integer passed in: 0 here, 1 for send and 2 for the record button.
        BaseFragment.setClickListener(this, appCompatImageView, new TransferFragmentAction(this, 0), new TransferClickHandler(this, 0), 2);
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        AppCompatImageView appCompatImageView2 = ((FragmentTransferBinding) currentBinding).btnSend;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "btnSend");
        // Unlike btnReceive, send is wired through BaseFragment.setStorageClickListener, with the
        // handler pair built from code 1.
        BaseFragment.setStorageClickListener(this, appCompatImageView2, new TransferFragmentAction(this, 1), new TransferClickHandler(this, 1), 2);
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        // btn_transfer_record is not a field of FragmentTransferBinding, so it is looked up by id
        // on the root at runtime. When the layout lacks it, the null check skips the wiring
        // instead of failing.
        View findViewById = ((FragmentTransferBinding) currentBinding).root.findViewById(R.id.btn_transfer_record);
        if (findViewById != null) {
            ViewUtils.setDebouncedClickListener(findViewById, new TransferClickHandler(this, 2));
        }
    }

    @Override
    public final FragmentTransferBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the inflated root comes back detached and the fragment
        // machinery attaches it to the container later.
        View inflate = layoutInflater.inflate(R.layout.fragment_transfer, viewGroup, false);
        // i2 always holds the id of the view about to be checked, so when a lookup returns null
        // the exception names exactly that view. The checks run in a fixed order, so only the
        // first missing view is reported.
        int i2 = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ad_container);
        if (frameLayout != null) {
            i2 = R.id.btn_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btn_back);
            if (appCompatImageView != null) {
                i2 = R.id.btn_receive;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btn_receive);
                if (appCompatImageView2 != null) {
                    i2 = R.id.btn_send;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btn_send);
                    if (appCompatImageView3 != null) {
                        i2 = R.id.layout_content;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.layout_content);
                        if (scrollView != null) {
                            i2 = R.id.text1;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text1);
                            if (appCompatTextView != null) {
                                i2 = R.id.text2;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text2);
                                if (appCompatTextView2 != null) {
                                    i2 = R.id.text3;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text3);
                                    if (appCompatTextView3 != null) {
                                        i2 = R.id.text4;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text4);
                                        if (appCompatTextView4 != null) {
                                            i2 = R.id.text_title;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.text_title);
                                            if (appCompatTextView5 != null) {
                                                i2 = R.id.top_bar_layout;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.top_bar_layout)) != null) {
                                                    // btn_back, text1 to text4, text_title and
                                                    // top_bar_layout must exist, but only the root, ad
                                                    // container, receive and send buttons and scroll
                                                    // view are kept. The root must be a
                                                    // ConstraintLayout, or the cast throws
                                                    // ClassCastException.
                                                    return new FragmentTransferBinding((ConstraintLayout) inflate, frameLayout, appCompatImageView2, appCompatImageView3, scrollView);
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
        // For example, a layout without btn_send reaches this line with i2 = R.id.btn_send, and
        // the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
