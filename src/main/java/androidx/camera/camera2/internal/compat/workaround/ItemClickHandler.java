/*
 * Item-click listener with an empty click body, so a tap does nothing here. It only carries
 * target, which is set once in the constructor as a public final field.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * An item-click listener that only marks its screen (target): app.sms.ViewHolderClickListener
 * finds it on the SMS list adapter and runs the selection toggle for that screen itself.
 */
public final class ItemClickHandler implements OnItemClickListener {
    public final Object target;

    public ItemClickHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
