/*
 * Wraps one LifecycleOwner in a final field so it can be passed around as a single value.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHolder {
  public final LifecycleOwner owner;

  public LifecycleHolder(LifecycleOwner owner) {
    this.owner = owner;
  }
}
