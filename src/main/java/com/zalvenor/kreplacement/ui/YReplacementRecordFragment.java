/*
 * Builds the records screen: it checks the required views while making the binding, pads the
 * content below the status bar, and binds the edit-mode top and bottom bars onto the same root. It
 * connects a ViewPager2 with RecordPagerAdapter to the tab layout and attaches debounced click
 * handlers that receive this fragment. initData starts a coroutine collector on the view
 * lifecycle. The adapter, the sub-bindings and isEditMode are public, so the handler objects given
 * this fragment can reach them.
 */
package com.zalvenor.kreplacement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.camera2.internal.compat.workaround.PagerTabTitles;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.RecordEditListener;
import app.filecache.ViewUtils;
import app.replacement.home.HostActivityProvider;
import app.replacement.home.LazyFactory;
import app.replacement.home.RecordClickAction;
import app.replacement.home.RecordLifecycleCollector;
import app.replacement.home.RecordTabListener;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.databinding.FragmentYreplacementRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.record.RecordPagerAdapter;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.zalvenor.kreplacement.views.SkinTabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.whymkj.swapout.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class YReplacementRecordFragment extends BaseFragment<FragmentYreplacementRecordBinding> {

    /**
     * Stays null until initView assigns it.
     */
    public RecordPagerAdapter pagerAdapter;

    /**
     * Both sub-bindings are bound from the fragment's root in initView, so their views must live
     * inside fragment_yreplacement_record.
     */
    public LayoutRecordEditTopBinding topBinding;
    public LayoutRecordEditBottomBinding bottomBinding;

    /**
     * Starts false for every new fragment instance.
     */
    public boolean isEditMode = false;


    /**
     * A raw cast gives the lazy a type argument. As in the home fragment, NONE mode means there is
     * no locking, and the factory tag 1 selects this screen's case.
     */
    public final Lazy<RecordViewModel> viewModel = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, new HostActivityProvider(this, 1), 1));
    public static final int DEFAULT_TAB_INDEX = 0;

    public static final RecordViewModel getViewModel(YReplacementRecordFragment fragment) {
        return fragment.viewModel.getValue();
    }

    public final RecordViewModel getRecordViewModel() {
        return getViewModel(this);
    }

    /**
     * Reads ViewPager2's current item, so it needs the binding set. It returns 0 before any page
     * change.
     */
    public static final int getCurrentPageIndex(YReplacementRecordFragment fragment) {
        return fragment.binding.viewPager.getCurrentItem();
    }

    public final int getCurrentPageIndex() {
        return getCurrentPageIndex(this);
    }

    @Override
    public final FragmentYreplacementRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_yreplacement_record, container, false);
        int id = R.id.btn_edit;
        AppCompatTextView btnEdit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_edit);
        if (btnEdit != null) {
            id = R.id.btn_save;
            ShapeConstraintLayout btnSave = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (btnSave != null) {
                id = R.id.content_view;
                ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content_view);
                if (contentView != null) {
                    id = R.id.tab_layout;
                    SkinTabLayout tabLayout = (SkinTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                    if (tabLayout != null) {
                        id = R.id.top_bar_layout;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_bar_layout) != null) {
                            id = R.id.view_pager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                            if (viewPager != null) {
                                return new FragmentYreplacementRecordBinding((ConstraintLayout) view, btnEdit, btnSave,
                                        contentView, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only on the first missing view. The message names the resource held in
        // id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ConstraintLayout contentView = binding.contentView;
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        int statusBarHeight = ViewUtils.getBarHeight(context);
        // The top padding is replaced with the bar height and the other sides are kept, so
        // repeated calls do not accumulate.
        contentView.setPadding(contentView.getPaddingLeft(), statusBarHeight, contentView.getPaddingRight(), contentView.getPaddingBottom());

        // These binds must come before the listeners below that read topBinding and bottomBinding.
        // Otherwise those fields are still null and the code throws NullPointerException.
        this.bottomBinding = LayoutRecordEditBottomBinding.bind(binding.rootView);
        this.topBinding = LayoutRecordEditTopBinding.bind(binding.rootView);

        // --- 初始化 ViewPager2 和 Adapter ---
        Object companion = RecordPagerAdapter.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        pagerAdapter = new RecordPagerAdapter(activity);
        // The adapter must be set before attach, because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        binding.viewPager.setAdapter(pagerAdapter);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new PagerTabTitles(this, 10)).attach();

        // The listener gets this fragment, so tab changes can act on the fragment's state.
        binding.tabLayout.addOnTabSelectedListener(new RecordTabListener(this));

        AppCompatTextView btnEdit = binding.btnEdit;
        Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
        // RecordClickAction separates its five uses in this method by the first argument, 0 to 4.
        ViewUtils.setDebouncedClickListener(btnEdit, new RecordClickAction(0, this));

        // topBinding 点击事件
        AppCompatTextView btnAll = topBinding.allButton;
        Intrinsics.checkNotNullExpressionValue(btnAll, "btnAll");
        // Select-all uses RecordEditListener, which is also given topBinding so it can reach the
        // top bar's views.
        ViewUtils.setDebouncedClickListener(btnAll, new RecordEditListener(1, this, topBinding));
        AppCompatImageView btnCancel = topBinding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
        ViewUtils.setDebouncedClickListener(btnCancel, new RecordClickAction(1, this));

        // bottomBinding 点击事件
        QMUIButton btnDeleteRecord = bottomBinding.deleteRecordButton;
        Intrinsics.checkNotNullExpressionValue(btnDeleteRecord, "btnDeleteRecord");
        ViewUtils.setDebouncedClickListener(btnDeleteRecord, new RecordClickAction(2, this));

        QMUIButton btnDeleteFile = bottomBinding.deleteFileButton;
        Intrinsics.checkNotNullExpressionValue(btnDeleteFile, "btnDeleteFile");
        ViewUtils.setDebouncedClickListener(btnDeleteFile, new RecordClickAction(3, this));

        // 保存按钮
        ShapeConstraintLayout btnSave = binding.btnSave;
        Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
        ViewUtils.setDebouncedClickListener(btnSave, new RecordClickAction(4, this));
    }

    @Override
    public final void initData() {
        // 使用 LifecycleOwner 的扩展属性
        LifecycleOwner owner = getViewLifecycleOwner();
        // getViewLifecycleOwner throws if no view exists, so this must run after the view is
        // created.
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordLifecycleCollector(this, null));
    }

}
