/*
 * Inflates the item_audio row and exposes its QMUIConstraintLayout root, checkbox, cover image and
 * size, tip and title texts. The two-argument inflate requires seven children, checking them one
 * at a time in order, and throws a NullPointerException that names the first one missing. It keeps
 * only five of those children, because btn_install and view_video are checked but not stored. The
 * three-argument inflate builds the row the same way and may then add it to the parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.whymkj.swapout.R;

/**
 * The Class ItemAudioBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemAudioBinding implements ViewBinding {
  /** The root. */
  public final QMUIConstraintLayout root;

  /** The checkbox. */
  public final AppCompatCheckBox checkbox;

  /** The cover. */
  public final QMUIRadiusImageView cover;

  /** The size text. */
  public final AppCompatTextView sizeText;

  /** The tip text. */
  public final AppCompatTextView tipText;

  /** The title text. */
  public final AppCompatTextView titleText;

  /**
   * Instantiates a new item audio binding.
   *
   * @param rootView the root view
   * @param checkbox the checkbox
   * @param cover the cover
   * @param sizeText the size text
   * @param tipText the tip text
   * @param titleText the title text
   */
  public ItemAudioBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull QMUIRadiusImageView cover,
      @NonNull AppCompatTextView sizeText, @NonNull AppCompatTextView tipText,
      @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.checkbox = checkbox;
    this.cover = cover;
    this.sizeText = sizeText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The row is inflated against parent for its layout parameters but is not attached.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    int id;
missingId: {
      // btn_install is checked first, so a layout without it fails here before any other child is
      // looked up.
      id = R.id.btn_install;
      QMUIRoundButton btnInstall = ViewBindings.findChildViewById(root, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cover;
      QMUIRadiusImageView cover = ViewBindings.findChildViewById(root, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.text_size;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(root, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.text_tip;
      AppCompatTextView tipText = ViewBindings.findChildViewById(root, id);
      if (tipText == null) {
        break missingId;
      }

      // The view found under R.id.title is passed on as titleText.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // view_video must be present for inflate to succeed, but no field holds it.
      id = R.id.view_video;
      AppCompatImageView viewVideo = ViewBindings.findChildViewById(root, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The cast assumes that the row's top element is a QMUIConstraintLayout.
      return new ItemAudioBinding((QMUIConstraintLayout) root, checkbox, cover, sizeText, tipText, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The return type is narrowed from View to QMUIConstraintLayout, so callers get the concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return root;
  }

  /** The three-argument form the media picker calls (attachToParent adds the row to parent). */
  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    ItemAudioBinding binding = inflate(inflater, parent);
    // When attachToParent is true, parent must not be null; the row is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
