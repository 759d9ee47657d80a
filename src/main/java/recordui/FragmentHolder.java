/*
 * Holds one RecordListFragment reference in a final field, set once at construction.
 */
package recordui;

import com.zalvenor.kreplacement.ui.record.RecordListFragment;

public final class FragmentHolder {
    public final RecordListFragment fragment;

    public FragmentHolder(RecordListFragment fragment) {
        this.fragment = fragment;
    }
}
