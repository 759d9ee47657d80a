/*
 * Pairs a BaseFragment with an int position as a ContactAdapterCallback; both are fixed at
 * construction.
 */
package app.change;

import callbacks.ContactAdapterCallback;

import com.zalvenor.kreplacement.ui.main.BaseFragment;

public final class FragmentPosition implements ContactAdapterCallback{
    public final int position;
    public final BaseFragment fragment;

    public FragmentPosition(BaseFragment baseFragment, int i) {
        this.position = i;
        this.fragment = baseFragment;
    }
}
