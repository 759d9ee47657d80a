package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The Class ItemImagePreviewBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemImagePreviewBinding implements ViewBinding {
  /** The primary image. */
  @NonNull
  public final AppCompatImageView primaryImage;

  /** The secondary image. */
  @NonNull
  public final AppCompatImageView secondaryImage;

  /**
   * Instantiates a new item image preview binding.
   *
   * @param primaryImage the primary image
   * @param secondaryImage the secondary image
   */
  public ItemImagePreviewBinding(@NonNull AppCompatImageView primaryImage,
      @NonNull AppCompatImageView secondaryImage) {
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Unlike the other bindings, there is no separate root field, so the primary image view stands
    // as the root.
    return primaryImage;
  }

}
