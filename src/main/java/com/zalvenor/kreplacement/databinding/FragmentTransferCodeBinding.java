/*
 * Holds the views of the transfer code screen: close button, step text, QR code container, the
 * code image and its error image, error hint, device name, and refresh and install buttons.
 * inflate builds the tree and hands it to bind, which wraps the root; the private constructor
 * resolves every child by id once.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/** Binding of fragment_transfer_code (the transfer code screen). */
public final class FragmentTransferCodeBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView btnClose;
  public final TextView tvStep;
  public final FrameLayout layoutCodeContainer;
  public final AppCompatImageView qrCode;
  public final AppCompatImageView qrError;
  public final TextView tvErrorHint;
  public final TextView tvDeviceName;
  public final TextView btnRefresh;
  public final TextView btnInstall;

  /**
   * Each findViewById returns null if the id is absent, and the field stays null for the life of
   * the binding.
   */
  private FragmentTransferCodeBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnClose = rootView.findViewById(R.id.btn_close);
    this.tvStep = rootView.findViewById(R.id.tv_step);
    this.layoutCodeContainer = rootView.findViewById(R.id.layout_code_container);
    this.qrCode = rootView.findViewById(R.id.qr_code);
    this.qrError = rootView.findViewById(R.id.qr_error);
    this.tvErrorHint = rootView.findViewById(R.id.tv_error_hint);
    this.tvDeviceName = rootView.findViewById(R.id.tv_device_name);
    this.btnRefresh = rootView.findViewById(R.id.btn_refresh);
    this.btnInstall = rootView.findViewById(R.id.btn_install);
  }

  @NonNull
  public static FragmentTransferCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves a view inflated elsewhere; the root must be a LinearLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentTransferCodeBinding bind(@NonNull View root) {
    return new FragmentTransferCodeBinding((LinearLayout) root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
