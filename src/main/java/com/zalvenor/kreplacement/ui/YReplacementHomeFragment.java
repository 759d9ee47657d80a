/*
 * Builds the home screen: it checks that every required child view exists while making the
 * binding, then attaches click handlers to the send, receive, file and five transfer buttons and
 * sets up the two tabs. It also loads an ad into the ad container the first time the screen is
 * shown, and starts a coroutine tied to the view lifecycle. The view model is created lazily on
 * its first access and then cached. Every method here except createViewBinding reads the inherited
 * binding field, so that field must already hold the binding that createViewBinding returned.
 */
package com.zalvenor.kreplacement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.filecache.ViewUtils;
import app.replacement.home.HomeActionRunner;
import app.replacement.home.HomeClickHandler;
import app.replacement.home.HomeLifecycleCollector;
import app.replacement.home.HostActivityProvider;
import app.replacement.home.LazyFactory;
import app.replacement.home.TabToggleHandler;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.zalvenor.kreplacement.databinding.FragmentYreplacementBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel;
import com.whymkj.swapout.R;

import ads.AdHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class YReplacementHomeFragment extends BaseFragment<FragmentYreplacementBinding> {

    /**
     * NONE mode computes the value without locking, so the first getValue must not race with
     * another thread. LazyFactory receives this fragment and a HostActivityProvider tagged 0, and
     * the result is cached after that first call.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, new HostActivityProvider(this, 0), 0));

    /**
     * Forces the lazy on its first call and casts the result, because the Lazy field has no type
     * argument. If the factory produced a different type, the cast would throw ClassCastException.
     */
    public static final TabSwitchInsertAdViewModel getViewModel(YReplacementHomeFragment fragment) {
        return (TabSwitchInsertAdViewModel) fragment.viewModel.getValue();
    }

    public YReplacementHomeFragment() {
        super();
    }

    @Override
    public final FragmentYreplacementBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_yreplacement, container, false);
        int id = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            id = R.id.btn_file_receive;
            ImageView btnFileReceive = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_file_receive);
            if (btnFileReceive != null) {
                id = R.id.btn_receive;
                LinearLayoutCompat btnReceive = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.btn_receive);
                if (btnReceive != null) {
                    id = R.id.btn_send;
                    LinearLayoutCompat btnSend = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                            R.id.btn_send);
                    if (btnSend != null) {
                        id = R.id.btn_transfer1;
                        ShapeTextView btnTransfer1 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.btn_transfer1);
                        if (btnTransfer1 != null) {
                            id = R.id.btn_transfer2;
                            ShapeTextView btnTransfer2 = (ShapeTextView) ViewBindings.findChildViewById(view,
                                    R.id.btn_transfer2);
                            if (btnTransfer2 != null) {
                                id = R.id.btn_transfer3;
                                ShapeTextView btnTransfer3 = (ShapeTextView) ViewBindings.findChildViewById(view,
                                        R.id.btn_transfer3);
                                if (btnTransfer3 != null) {
                                    id = R.id.btn_transfer4;
                                    ShapeTextView btnTransfer4 = (ShapeTextView) ViewBindings.findChildViewById(view,
                                            R.id.btn_transfer4);
                                    if (btnTransfer4 != null) {
                                        id = R.id.btn_transfer5;
                                        ShapeTextView btnTransfer5 = (ShapeTextView) ViewBindings.findChildViewById(view,
                                                R.id.btn_transfer5);
                                        if (btnTransfer5 != null) {
                                            id = R.id.btn_transfer_receive;
                                            TextView btnTransferReceive = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.btn_transfer_receive);
                                            if (btnTransferReceive != null) {
                                                id = R.id.btn_transfer_send;
                                                TextView btnTransferSend = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.btn_transfer_send);
                                                if (btnTransferSend != null) {
                                                    id = R.id.content_receive;
                                                    ShapeLinearLayout contentReceive = (ShapeLinearLayout) ViewBindings.findChildViewById(view,
                                                            R.id.content_receive);
                                                    if (contentReceive != null) {
                                                        id = R.id.content_sent;
                                                        GridLayout contentSent = (GridLayout) ViewBindings.findChildViewById(view,
                                                                R.id.content_sent);
                                                        if (contentSent != null) {
                                                            id = R.id.layout_content;
                                                            NestedScrollView layoutContent = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                                    R.id.layout_content);
                                                            if (layoutContent != null) {
                                                                id = R.id.text_title;
                                                                // text_title must be present, but it is checked only
                                                                // for existence and is not passed into the binding.
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                        R.id.text_title) != null) {
                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                    // a layout with any other root type throws
                                                                    // ClassCastException here.
                                                                    return new FragmentYreplacementBinding((ConstraintLayout) view,
                                                                            adContainer, btnFileReceive, btnReceive, btnSend, btnTransfer1,
                                                                            btnTransfer2, btnTransfer3, btnTransfer4, btnTransfer5,
                                                                            btnTransferReceive, btnTransferSend,
                                                                            contentReceive, contentSent, layoutContent);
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
        // This is reached only when a lookup returned null. getResourceName turns the saved id
        // into its package:type/entry name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFirstShow() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so the ad
        // is requested only with a live host activity.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FrameLayout adLayout = binding.adContainer;
        // checkNotNullExpressionValue throws NullPointerException with the given label if the
        // binding returned null, so a bad binding fails here instead of inside the ad code.
        Intrinsics.checkNotNullExpressionValue(adLayout, "adContainer");
        AdHelper.showAd(activity, adLayout);
    }

    @Override
    public final void initData() {
        // getViewLifecycleOwner throws if the fragment has no view yet, so this must run after the
        // view is created.
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        // The coroutine runs in the view lifecycle's scope and starts with DEFAULT, so it is
        // dispatched at once and cancelled when that lifecycle is destroyed.
        // HomeLifecycleCollector gets the fragment and a null continuation.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeLifecycleCollector(this, null));
    }

    @Override
    public final void initView() {
        NestedScrollView contentView = binding.layoutContent;
        Intrinsics.checkNotNullExpressionValue(contentView, "layoutContent");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The top padding is set to the value from ViewUtils.getBarHeight while left, right and
        // bottom are kept. The padding is replaced, not added, so calling this again does not
        // stack it.
        int statusBarHeight = ViewUtils.getBarHeight(context);
        contentView.setPadding(contentView.getPaddingLeft(), statusBarHeight, contentView.getPaddingRight(), contentView.getPaddingBottom());
        LinearLayoutCompat btnReceive = binding.btnReceive;
        Intrinsics.checkNotNullExpressionValue(btnReceive, "btnReceive");
        // Receive uses setClickListener but send below uses setStorageClickListener. Both helpers
        // get an action runner, a click handler, each tagged with this fragment and an index, and
        // the trailing 6.
        setClickListener(this, btnReceive,
                new HomeActionRunner(this, 0),
                new HomeClickHandler(this, 0), 6);

        LinearLayoutCompat btnSend = binding.btnSend;
        Intrinsics.checkNotNullExpressionValue(btnSend, "btnSend");
        setStorageClickListener(this, btnSend,
                new HomeActionRunner(this, 2),
                new HomeClickHandler(this, 1), 6);

        // Send starts selected and receive unselected, so the send tab is the initial state.
        TextView textSend = binding.btnTransferSend;
        textSend.setSelected(true);

        binding.btnTransferReceive.setSelected(false);

        // Both tab handlers share the same binding and differ only by index 0 or 1, so each tap is
        // passed to one handler class with its own index.
        ViewUtils.setDebouncedClickListener(textSend, new TabToggleHandler(binding, 0));
        ViewUtils.setDebouncedClickListener(binding.btnTransferReceive, new TabToggleHandler(binding, 1));

        // 文件
        ImageView btnFileReceive = binding.btnFileReceive;
        Intrinsics.checkNotNullExpressionValue(btnFileReceive, "btnFileReceive");
        // The runner and handler indices for a button are not the same number, for example 6 and 5
        // here, so they must be changed as a pair.
        setClickListener(this, btnFileReceive,
                new HomeActionRunner(this, 6),
                new HomeClickHandler(this, 5), 6);

        // 传输列表
        ShapeTextView btnTransfer1 = binding.btnTransfer1;
        Intrinsics.checkNotNullExpressionValue(btnTransfer1, "btnTransfer1");
        setClickListener(this, btnTransfer1,
                new HomeActionRunner(this, 7),
                new HomeClickHandler(this, 6), 6);
        ShapeTextView btnTransfer2 = binding.btnTransfer2;
        Intrinsics.checkNotNullExpressionValue(btnTransfer2, "btnTransfer2");
        setClickListener(this, btnTransfer2,
                new HomeActionRunner(this, 8),
                new HomeClickHandler(this, 7), 6);
        ShapeTextView btnTransfer3 = binding.btnTransfer3;
        Intrinsics.checkNotNullExpressionValue(btnTransfer3, "btnTransfer3");
        // btnTransfer3 pairs runner index 9 with handler index 2, so the order of the indices does
        // not follow the order of the buttons.
        setClickListener(this, btnTransfer3,
                new HomeActionRunner(this, 9),
                new HomeClickHandler(this, 2), 6);
        ShapeTextView btnTransfer4 = binding.btnTransfer4;
        Intrinsics.checkNotNullExpressionValue(btnTransfer4, "btnTransfer4");
        setClickListener(this, btnTransfer4,
                new HomeActionRunner(this, 4),
                new HomeClickHandler(this, 3), 6);
        ShapeTextView btnTransfer5 = binding.btnTransfer5;
        Intrinsics.checkNotNullExpressionValue(btnTransfer5, "btnTransfer5");
        // btnTransfer5 uses runner 5 and handler 4. Those indices are shared with no other button
        // in this method, so reusing one would run two buttons through the same handler path.
        setClickListener(this, btnTransfer5,
                new HomeActionRunner(this, 5),
                new HomeClickHandler(this, 4), 6);
    }
}
