/*
 * Runnable that refreshes one list chosen by kind, casting target to the matching screen. Kinds 12
 * and 13 redraw their fragment's whole adapter with notifyDataSetChanged, kind 14 calls the
 * activity's refreshList, and any other kind does nothing. A target of the wrong type throws
 * ClassCastException when the runnable runs.
 */
package androidx.camera.core.impl;

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

/**
 * List refreshes posted to a RecyclerView after new data (case 12: the app picker, posted by
 * PostAdapterUpdate; case 13: the contacts picker, ContactsPostJob; case 14: the import detail
 * screen, ImportListCollector).
 */
public final class ListRefresh implements Runnable {
    public final Object target;
    public final int kind;

    public ListRefresh(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12:
                ((ChangeAppFragment) this.target).getAdapter().notifyDataSetChanged();
                return;
            case 13:
                ((ChangeContactsFragment) this.target).getAdapter().notifyDataSetChanged();
                return;
            case 14:
                ((ImportDetailActivity) this.target).refreshList();
                return;
            default:
                return;
        }
    }
}
