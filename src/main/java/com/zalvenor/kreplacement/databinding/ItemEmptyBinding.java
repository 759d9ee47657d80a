package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The Class ItemEmptyBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemEmptyBinding implements ViewBinding {
  /** The root. */
  public final ConstraintLayout root;

  /** The message text. */
  public final AppCompatTextView messageText;

  /**
   * Instantiates a new item empty binding.
   *
   * @param rootView the root view
   * @param messageText the message text
   */
  public ItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageText) {
    // Both views are stored as given; no lookup or check is done here.
    this.root = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
