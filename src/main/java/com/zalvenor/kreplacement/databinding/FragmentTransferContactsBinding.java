/*
 * Inflates the fragment_transfer_contacts layout and collects its select-all button, empty view,
 * list, side bar, side hint and tip text into final fields. inflate looks up each required child
 * in a fixed order and leaves the labeled block at the first null. The code after the block then
 * throws a NullPointerException that names the last ID tried. Only when every lookup succeeds does
 * it call the constructor, so a built binding never holds a null view.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.zalvenor.kreplacement.views.SideBarView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.whymkj.swapout.R;

/**
 * The Class FragmentTransferContactsBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class FragmentTransferContactsBinding implements ViewBinding {
  /** The root. */
  public final ConstraintLayout root;

  /** The all button. */
  public final AppCompatTextView allButton;

  /** The empty view. */
  public final LayoutEmptyContactBinding emptyView;

  /** The recycler view. */
  public final RecyclerView recyclerView;

  /** The side bar. */
  public final SideBarView sideBar;

  /** The side hint. */
  public final QMUIButton sideHint;

  /** The tip text. */
  public final ShapeTextView tipText;

  /**
   * Instantiates a new fragment transfer contacts binding.
   *
   * @param rootView the root view
   * @param allButton the all button
   * @param emptyView the empty view
   * @param recyclerView the recycler view
   * @param sideBar the side bar
   * @param sideHint the side hint
   * @param tipText the tip text
   */
  public FragmentTransferContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allButton, @NonNull LayoutEmptyContactBinding emptyView,
      @NonNull RecyclerView recyclerView, @NonNull SideBarView sideBar,
      @NonNull QMUIButton sideHint, @NonNull ShapeTextView tipText) {
    this.root = rootView;
    this.allButton = allButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.sideHint = sideHint;
    this.tipText = tipText;
  }

  @NonNull
  public static FragmentTransferContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent gives layout parameters only; the root is not attached, so the caller adds it.
    View root = inflater.inflate(R.layout.fragment_transfer_contacts, parent, false);
    int id;
// The order of lookups is btn_all, empty_view, layout_tip, recycler_view, side_bar, side_hint,
// text_tip, and the first missing one in that order is the one reported.
missingId: {
      id = R.id.btn_all;
      AppCompatTextView allButton = ViewBindings.findChildViewById(root, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }

      // The empty view is wrapped in its own LayoutEmptyContactBinding, which is what the
      // emptyView field holds.
      LayoutEmptyContactBinding bindingEmptyView = LayoutEmptyContactBinding.bind(emptyView);
      id = R.id.layout_tip;
      // layout_tip must exist for inflate to succeed, but it is not passed on or stored.
      ConstraintLayout layoutTip = ViewBindings.findChildViewById(root, id);
      if (layoutTip == null) {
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

      id = R.id.text_tip;
      ShapeTextView tipText = ViewBindings.findChildViewById(root, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast assumes that the layout's top element is a ConstraintLayout.
      return new FragmentTransferContactsBinding((ConstraintLayout) root, allButton, bindingEmptyView, recyclerView, sideBar, sideHint, tipText);
    }
    // Example: if side_bar is absent, id equals R.id.side_bar at this point, so the message names
    // that resource entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
