/*
 * A ViewBinding with no fields and no inflate method; getRoot returns null, not an inflated
 * layout.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class DialogPermissionBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogPermissionBinding implements ViewBinding {


  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
