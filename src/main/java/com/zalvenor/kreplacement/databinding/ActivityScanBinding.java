/*
 * Wraps the activity_scan layout, whose top element is a FrameLayout, and looks up the preview
 * area, the back and install buttons and the tip text. The views are found with findViewById in
 * the constructor and are not checked, so a missing ID leaves its field null instead of throwing
 * as the other bindings do.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whymkj.swapout.R;

/**
 * The Class ActivityScanBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ActivityScanBinding implements ViewBinding {
  public final FrameLayout rootView;
  /** Where the camera preview goes. */
  public final FrameLayout previewView;
  public final TextView btnBack;
  public final TextView tvScanTip;
  public final TextView btnInstall;

  private ActivityScanBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the whole tree under rootView, so these views may sit at any depth.
    this.previewView = rootView.findViewById(R.id.preview_view);
    this.btnBack = rootView.findViewById(R.id.btn_back);
    this.tvScanTip = rootView.findViewById(R.id.tv_scan_tip);
    this.btnInstall = rootView.findViewById(R.id.btn_install);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root.
    return new ActivityScanBinding((FrameLayout) inflater.inflate(R.layout.activity_scan, null, false));
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
