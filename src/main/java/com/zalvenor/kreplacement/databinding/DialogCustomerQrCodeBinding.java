/*
 * A ViewBinding with no views and no inflate method; its getRoot returns null, not an inflated
 * layout.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The Class DialogCustomerQrCodeBinding.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogCustomerQrCodeBinding implements ViewBinding {


  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
