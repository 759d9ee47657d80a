package com.zalvenor.kreplacement.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class DialogRewardVideoTipBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogRewardVideoTipBinding implements ViewBinding {
  /** The root. */
  public final FrameLayout root;

  /** The tip text. */
  public final TextView tipText;

  /**
   * Instantiates a new dialog reward video tip binding.
   *
   * @param rootView the root view
   * @param tipText the tip text
   */
  public DialogRewardVideoTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tipText) {
    // Both views are stored as given; no lookup or check is done here.
    this.root = rootView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
