/*
 * Drives the change screen. When the view is created it builds the binding with createViewBinding,
 * which throws if any required view is missing. initView then pads the content below the bar, sets
 * the receive and send button handlers and fills the image banner. initData starts a coroutine
 * tied to the view's lifecycle, and onFirstShow puts a banner ad in the ad container. The
 * insert-ad view model is created lazily on first access.
 */
package com.zalvenor.kreplacement.ui.change;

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
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdHelper;
import app.change.ChangeFragmentClickListener;
import app.change.ChangeFragmentLightLauncher;
import app.change.ChangeFragmentStartJob;
import app.di.LazyInitializer;
import app.filecache.ViewUtils;
import app.replacement.home.HostActivityProvider;
import app.replacement.home.LazyFactory;

import com.zalvenor.kreplacement.databinding.FragmentChangeBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.main.TabSwitchInsertAdViewModel;
import com.whymkj.swapout.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.Indicator;

import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ChangeFragment extends BaseFragment<FragmentChangeBinding> {
    public final kotlin.Lazy viewModel;

    public ChangeFragment() {
        HostActivityProvider ownerProducer = new HostActivityProvider(this, 8);
        // The view model is resolved on its first getValue, with no locking, through a factory
        // given the owner producer.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, ownerProducer, 8));
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 16));
    }

    public static final TabSwitchInsertAdViewModel access$getViewModel(ChangeFragment changeFragment) {
        // Each call goes through the same lazy instance, so every caller gets the same view model.
        return (TabSwitchInsertAdViewModel) changeFragment.viewModel.getValue();
    }

    /** The insert-ad state that the no-permission step (ChangeFragmentLightLauncher 5 / 6) marks as handled. */
    public static final TabSwitchInsertAdViewModel stateOf(ChangeFragment changeFragment) {
        return access$getViewModel(changeFragment);
    }

    @Override
    public final void onFirstShow() {
        FragmentActivity activity = requireActivity();
        FrameLayout frameLayout = binding.adContainer;
        // The ad is placed in adContainer, one of the views createViewBinding requires.
        AdHelper.showBanner(activity, frameLayout);
    }

    @Override
    public final void initData() {
        // The job runs in the view lifecycle's scope, so it is cancelled when the fragment's view
        // is destroyed, not when the fragment itself is.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChangeFragmentStartJob(this, null));
    }

    @Override
    public final void initView() {
        View view = binding.layoutContent;
        Context contextRequireContext = requireContext();
        int barHeight = ViewUtils.getBarHeight(contextRequireContext);
        // Top padding is replaced by the bar height from ViewUtils.getBarHeight, and the other
        // three sides keep their padding.
        view.setPadding(view.getPaddingLeft(), barHeight, view.getPaddingRight(), view.getPaddingBottom());
        AppCompatImageView appCompatImageView = binding.btnReceive;
        // The send button below goes through setStorageClickListener instead, and each button gets
        // its own pair of listeners.
        BaseFragment.setClickListener(this, appCompatImageView, new ChangeFragmentLightLauncher(this, 5), new ChangeFragmentClickListener(this, 7), 2);
        AppCompatImageView appCompatImageView2 = binding.btnSend;
        BaseFragment.setStorageClickListener(this, appCompatImageView2, new ChangeFragmentLightLauncher(this, 6), new ChangeFragmentClickListener(this, 8), 2);
        // The banner is looked up by id, not through the binding, so a layout without it skips the
        // whole banner setup.
        Banner banner = (Banner) binding.root.findViewById(R.id.banner);
        if (banner != null) {
            // The pages are the three drawable resource ids, shown in this order.
            List list = java.util.Arrays.asList(new Integer[]{R.drawable.ic_banner_1, R.drawable.ic_banner_2, R.drawable.ic_banner_3});
            banner.setAdapter(new ChangeFragment$initBanner$1$bannerAdapter$1(list));
            // Tying the banner to the view lifecycle owner lets it react as the view is started,
            // stopped and destroyed.
            banner.addBannerLifecycleObserver(getViewLifecycleOwner());
            // With false, the indicator stays as its own view in the layout instead of being
            // attached to the banner.
            banner.setIndicator((Indicator) binding.root.findViewById(R.id.banner_indicator), false);
        }
    }

    @Override
    public final FragmentChangeBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_change, parent, false);
        // id always holds the view being checked, so the exception below names the first missing
        // one.
        int id = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            id = R.id.btn_back;
            // btn_back, text1 to text4, text_title and top_bar_layout must exist, but they are not
            // kept in the binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_back) != null) {
                id = R.id.btn_receive;
                AppCompatImageView btnReceive = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_receive);
                if (btnReceive != null) {
                    id = R.id.btn_send;
                    AppCompatImageView btnSend = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_send);
                    if (btnSend != null) {
                        id = R.id.layout_content;
                        ScrollView layoutContent = (ScrollView) ViewBindings.findChildViewById(view, R.id.layout_content);
                        if (layoutContent != null) {
                            id = R.id.text1;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text1) != null) {
                                id = R.id.text2;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text2) != null) {
                                    id = R.id.text3;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text3) != null) {
                                        id = R.id.text4;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text4) != null) {
                                            id = R.id.text_title;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                    R.id.text_title) != null) {
                                                id = R.id.top_bar_layout;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        R.id.top_bar_layout) != null) {
                                                    // Only the root, the ad container, the two buttons
                                                    // and the scrolling content are kept for later use.
                                                    return new FragmentChangeBinding((ConstraintLayout) view, adContainer,
                                                            btnReceive, btnSend, layoutContent);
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
        // Reached only when a required view is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
