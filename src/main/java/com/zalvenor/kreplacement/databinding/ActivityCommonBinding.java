/*
 * Inflates the activity_common layout and wraps its ConstraintLayout root for a screen that hosts
 * a fragment container. inflate confirms that the fragment_container child exists before it builds
 * the binding, and throws a NullPointerException naming the missing ID if it does not. The
 * container is only checked and is not kept as a field, so callers reach it through root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whymkj.swapout.R;

/**
 * The Class ActivityCommonBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ActivityCommonBinding implements ViewBinding {
  /** The root. */
  public final ConstraintLayout root;

  /**
   * Instantiates a new activity common binding.
   *
   * @param rootView the root view
   */
  public ActivityCommonBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must set or attach the returned root itself; the cast
    // further down expects the layout's top element to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_common, null, false);
    int id;
missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityCommonBinding((ConstraintLayout) root);
    }
    // id still holds the ID that failed the lookup, so the message names that resource entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
