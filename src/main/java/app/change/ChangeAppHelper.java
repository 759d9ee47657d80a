/*
 * Holds the ChangeAppFragment it was given and has no other state or behaviour.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

public final class ChangeAppHelper {
    public final ChangeAppFragment fragment;

    public ChangeAppHelper(ChangeAppFragment changeAppFragment) {
        this.fragment = changeAppFragment;
    }
}
