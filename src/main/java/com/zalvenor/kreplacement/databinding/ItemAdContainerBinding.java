package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The Class ItemAdContainerBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemAdContainerBinding implements ViewBinding {
  /** The root. */
  public final ConstraintLayout root;

  /** The ad container. */
  public final FrameLayout adContainer;

  /**
   * Instantiates a new item ad container binding.
   *
   * @param rootView the root view
   * @param adContainer the ad container
   */
  public ItemAdContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer) {
    // Both views are stored as given; no lookup or check is done here.
    this.root = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
