/*
 * Inflates the fragment_transfer_media layout and holds its select-all button, empty view, list
 * and tip text. The two-argument inflate checks the required children in order and throws a
 * NullPointerException that names the first one missing. The three-argument form calls the
 * two-argument form and then may add the root to the parent. btnAll and allButton refer to the
 * same view, so callers may use either name.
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
import com.whymkj.swapout.R;

/**
 * The Class FragmentTransferMediaBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class FragmentTransferMediaBinding implements ViewBinding {
  /** The root. */
  public final ConstraintLayout root;

  /** The all button. */
  public final AppCompatTextView allButton;

  /** The all button under the name the pickers use. */
  public final AppCompatTextView btnAll;

  /** The empty view. */
  public final LayoutEmptyBinding emptyView;

  /** The recycler view. */
  public final RecyclerView recyclerView;

  /** The tip text. */
  public final ShapeTextView tipText;

  /**
   * Instantiates a new fragment transfer media binding.
   *
   * @param rootView the root view
   * @param allButton the all button
   * @param emptyView the empty view
   * @param recyclerView the recycler view
   * @param tipText the tip text
   */
  public FragmentTransferMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allButton, @NonNull LayoutEmptyBinding emptyView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tipText) {
    this.root = rootView;
    this.allButton = allButton;
    // The same view as allButton, kept under a second name.
    this.btnAll = allButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.tipText = tipText;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it. The
   * layout is always inflated without attaching, and the root is then added as the last child.
   */
  @NonNull
  public static FragmentTransferMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    FragmentTransferMediaBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.root);
    }
    return binding;
  }

  @NonNull
  public static FragmentTransferMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent lets the inflater build layout parameters that match that parent, even though
    // the view is not attached here.
    View root = inflater.inflate(R.layout.fragment_transfer_media, parent, false);
    int id;
// Lookups run btn_all, empty_view, layout_tip, recycler_view, text_tip, and the first null ends
// the block.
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

      // The empty view is wrapped in LayoutEmptyBinding, not in the contact variant that the
      // contacts screen uses.
      LayoutEmptyBinding bindingEmptyView = LayoutEmptyBinding.bind(emptyView);
      id = R.id.layout_tip;
      ConstraintLayout layoutTip = ViewBindings.findChildViewById(root, id);
      // layout_tip is required but is not kept.
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_tip;
      ShapeTextView tipText = ViewBindings.findChildViewById(root, id);
      if (tipText == null) {
        break missingId;
      }

      return new FragmentTransferMediaBinding((ConstraintLayout) root, allButton, bindingEmptyView, recyclerView, tipText);
    }
    // Example: a layout without text_tip reaches this point with id equal to R.id.text_tip, and
    // the message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
