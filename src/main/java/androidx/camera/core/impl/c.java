package androidx.camera.core.impl;

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

/**
 * List refreshes posted to a RecyclerView after new data (case 12: the app picker, posted by
 * PostAdapterUpdate; case 13: the contacts picker, ContactsPostJob; case 14: the import detail
 * screen, ImportListCollector).
 */
public final class c implements Runnable {
    public final Object a;
    public final int b;

    public c(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 12:
                ((ChangeAppFragment) this.a).getAdapter().notifyDataSetChanged();
                return;
            case 13:
                ((ChangeContactsFragment) this.a).getAdapter().notifyDataSetChanged();
                return;
            case 14:
                ((ImportDetailActivity) this.a).refreshList();
                return;
            default:
                return;
        }
    }
}
