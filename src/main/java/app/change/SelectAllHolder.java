/*
 * Holds one reference to a SelectAllFragment, fixed at construction.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

public final class SelectAllHolder {
    public final SelectAllFragment fragment;

    public SelectAllHolder(SelectAllFragment selectAllFragment) {
        this.fragment = selectAllFragment;
    }
}
