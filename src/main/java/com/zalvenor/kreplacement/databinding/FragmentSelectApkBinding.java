package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.views.SideBarView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.whymkj.swapout.R;

/**
 * The Class FragmentSelectApkBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class FragmentSelectApkBinding implements ViewBinding {
  /** The root. */
  public final ConstraintLayout root;

  /** The all button. */
  public final AppCompatTextView allButton;

  /** The back button. */
  public final AppCompatImageView backButton;

  /** The next button. */
  public final QMUIRoundButton nextButton;

  /** The sort button. */
  public final AppCompatTextView sortButton;

  /** The empty view. */
  public final LayoutEmptyContactBinding emptyView;

  /** The sort icon. */
  public final ImageView sortIcon;

  /** The recycler view. */
  public final RecyclerView recyclerView;

  /** The side bar. */
  public final SideBarView sideBar;

  /** The side hint. */
  public final QMUIButton sideHint;

  /** The title text. */
  public final AppCompatTextView titleText;

  /**
   * Instantiates a new fragment select apk binding.
   *
   * @param rootView the root view
   * @param allButton the all button
   * @param backButton the back button
   * @param nextButton the next button
   * @param sortButton the sort button
   * @param emptyView the empty view
   * @param sortIcon the sort icon
   * @param layoutSort the sort layout
   * @param recyclerView the recycler view
   * @param sideBar the side bar
   * @param sideHint the side hint
   * @param titleText the title text
   */
  public FragmentSelectApkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allButton, @NonNull AppCompatImageView backButton,
      @NonNull QMUIRoundButton nextButton, @NonNull AppCompatTextView sortButton,
      @NonNull LayoutEmptyContactBinding emptyView, @NonNull ImageView sortIcon,
      @NonNull LinearLayout layoutSort, @NonNull RecyclerView recyclerView,
      @NonNull SideBarView sideBar, @NonNull QMUIButton sideHint,
      @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.allButton = allButton;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.sortButton = sortButton;
    this.emptyView = emptyView;
    this.sortIcon = sortIcon;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.sideHint = sideHint;
    this.titleText = titleText;
    this.btnAll = allButton;
    this.btnBack = backButton;
    this.btnNext = nextButton;
    this.btnSort = sortButton;
    this.layoutEmpty = emptyView;
  }

  /** The names the pickers use: btnAll/btnBack/btnNext/btnSort are the buttons above, layoutEmpty is emptyView. */
  public final AppCompatTextView btnAll;
  public final AppCompatImageView btnBack;
  public final QMUIRoundButton btnNext;
  public final AppCompatTextView btnSort;
  public final LayoutEmptyContactBinding layoutEmpty;

  /** The three-argument form the pickers call (attachToParent adds the root to parent). */
  @NonNull
  public static FragmentSelectApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    FragmentSelectApkBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.root);
    }
    return binding;
  }

  @NonNull
  public static FragmentSelectApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller must add the returned root to the parent itself.
    View root = inflater.inflate(R.layout.fragment_select_apk, parent, false);
    int id;
// Lookups run in a fixed order and stop at the first missing view, so only one missing ID is ever
// reported.
missingId: {
      id = R.id.btn_all;
      AppCompatTextView allButton = ViewBindings.findChildViewById(root, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(root, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      QMUIRoundButton nextButton = ViewBindings.findChildViewById(root, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      AppCompatTextView sortButton = ViewBindings.findChildViewById(root, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }

      // The nested binding is built from the included empty view before the remaining lookups, so
      // it fails first if its own children are missing.
      LayoutEmptyContactBinding bindingEmptyView = LayoutEmptyContactBinding.bind(emptyView);
      id = R.id.icon_sort;
      ImageView sortIcon = ViewBindings.findChildViewById(root, id);
      if (sortIcon == null) {
        break missingId;
      }

      // The bottom layout must be present for inflate to succeed, though it is not stored on the
      // binding.
      id = R.id.layout_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(root, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The sort layout is required and passed to the constructor, but the constructor does not
      // keep it.
      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(root, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBarView sideBar = ViewBindings.findChildViewById(root, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.side_hint;
      QMUIButton sideHint = ViewBindings.findChildViewById(root, id);
      if (sideHint == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The top bar is required to exist even though the binding does not expose it.
      id = R.id.top_bar_layout;
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(root, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly, since several share a type.
      return new FragmentSelectApkBinding((ConstraintLayout) root, allButton, backButton, nextButton, sortButton, bindingEmptyView, sortIcon, layoutSort, recyclerView, sideBar, sideHint, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
