/*
 * Binding for the install screen. inflate creates the layout with no parent, the constructor finds
 * the back text and the QR image by id, and getRoot returns the LinearLayout root.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/** Binding of activity_install (the install-app QR screen). */
public final class ActivityInstallBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView btnBack;
  public final ImageView qrImage;

  private ActivityInstallBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.qrImage = rootView.findViewById(R.id.qr_image);
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root must be a LinearLayout; any other type makes the cast throw.
    return new ActivityInstallBinding((LinearLayout) inflater.inflate(R.layout.activity_install, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
