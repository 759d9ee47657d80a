/*
 * Inflates the video row layout and exposes its checkbox, image, image container and duration
 * text, each under two field names that point at the same view. The two-argument inflate finds the
 * children in a fixed order and throws on the first one missing. The three-argument form builds on
 * it and can then add the row to parent itself.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.views.QMUIAspectConstraintLayout;
import com.whymkj.swapout.R;

public final class ItemVideoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final QMUIAspectConstraintLayout imageLayout;

    @NonNull
    public final AppCompatTextView durationText;

    /** The names the video row reads: root, image container, image and duration. */
    public final ConstraintLayout rootView;
    public final QMUIAspectConstraintLayout aspectLayout;
    public final AppCompatImageView image;
    public final AppCompatTextView duration;

    /**
     * Each view is stored twice, so rootView and rootLayout, aspectLayout and imageLayout, image
     * and imageView, and duration and durationText always refer to the same objects.
     */
    public ItemVideoBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull AppCompatCheckBox checkBox,
                            @NonNull AppCompatImageView imageView,
                            @NonNull QMUIAspectConstraintLayout imageLayout,
                            @NonNull AppCompatTextView durationText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.imageLayout = imageLayout;
        this.durationText = durationText;
        this.rootView = rootLayout;
        this.aspectLayout = imageLayout;
        this.image = imageView;
        this.duration = durationText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The row is inflated detached; parent, if given, only supplies layout params for the
        // root.
        View rootView = inflater.inflate(R.layout.item_video, parent, false);
        // id tracks the lookup in progress, so a break from the block leaves it on the absent
        // view.
        int id;
        missingId:
        {
            id = R.id.checkbox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_image;
            QMUIAspectConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.text_duration;
            AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
            if (textDuration == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with a ClassCastException.
            return new ItemVideoBinding((ConstraintLayout) rootView, checkBox, imageView,
                    layoutImage, textDuration);
        }
        // For instance, with no layout_image child, id is R.id.layout_image here, and the message
        // carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  /** The three-argument form the media picker calls (attachToParent adds the row to parent). */
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Reuses the checked two-argument inflate, so the row is built and validated before it is ever
    // added to parent.
    ItemVideoBinding binding = inflate(inflater, parent);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
