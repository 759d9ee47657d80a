package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whymkj.swapout.R;

/**
 * The Class ItemImageBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemImageBinding implements ViewBinding {
  /** The root. */
  public final ConstraintLayout root;

  /** The checkbox. */
  public final AppCompatCheckBox checkbox;

  /** The image. */
  public final QMUIRadiusImageView image;

  /** The image container. */
  public final QMUIAspectConstraintLayout imageContainer;

  /** The names the image row reads: root, image container and checkbox. */
  public final ConstraintLayout rootView;
  public final QMUIAspectConstraintLayout aspectLayout;
  public final AppCompatCheckBox checkBox;

  /**
   * Instantiates a new item image binding.
   *
   * @param rootView the root view
   * @param checkbox the checkbox
   * @param image the image
   * @param imageContainer the image container
   */
  public ItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull QMUIRadiusImageView image,
      @NonNull QMUIAspectConstraintLayout imageContainer) {
    this.root = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.imageContainer = imageContainer;
    this.rootView = rootView;
    this.aspectLayout = imageContainer;
    this.checkBox = checkbox;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so a list adapter must let the RecyclerView attach the row.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    int id;
// Stops at the first missing view; id at that point names it in the exception.
missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      QMUIRadiusImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      QMUIAspectConstraintLayout imageContainer = ViewBindings.findChildViewById(root, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout.
      return new ItemImageBinding((ConstraintLayout) root, checkbox, image, imageContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** The three-argument form the media picker calls (attachToParent adds the row to parent). */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    ItemImageBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
