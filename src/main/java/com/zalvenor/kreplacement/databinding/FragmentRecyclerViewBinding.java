/*
 * Inflates the fragment_recycler_view layout and exposes its ConstraintLayout root and
 * RecyclerView. inflate checks empty_view and then recycler_view in that order, and stops at the
 * first one that is missing. It then throws a NullPointerException that names that ID. The empty
 * view is bound through LayoutEmptyBinding, but that binding is not stored.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whymkj.swapout.R;

/**
 * The Class FragmentRecyclerViewBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class FragmentRecyclerViewBinding implements ViewBinding {
  /** The root. */
  public final ConstraintLayout root;

  /** The recycler view. */
  public final RecyclerView recyclerView;

  /**
   * Instantiates a new fragment recycler view binding.
   *
   * @param rootView the root view
   * @param recyclerView the recycler view
   */
  public FragmentRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent supplies layout parameters only; with attachToParent false, the caller adds the root
    // to the parent.
    View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
    int id;
missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }

      // The binding returned here is dropped, so the empty view can be reached only through root.
      LayoutEmptyBinding.bind(emptyView);
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRecyclerViewBinding((ConstraintLayout) root, recyclerView);
    }
    // Example: if empty_view is found but recycler_view is not, id holds R.id.recycler_view and
    // the message names that entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
