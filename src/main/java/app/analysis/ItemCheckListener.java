/*
 * Forwards a checkbox change to SelectionCallback.onItemChecked, with the item this listener was
 * built for and the new checked value. The type value picks a switch branch, but every branch, the
 * default included, makes the same call. So type 0, 1, 2 or any other number gives the same
 * result.
 */
package app.analysis;

import android.widget.CompoundButton;

import com.zalvenor.kreplacement.ui.files.AudioViewHolder;
import com.zalvenor.kreplacement.ui.files.FileViewHolder;
import com.zalvenor.kreplacement.ui.files.ImageViewHolder;
import com.zalvenor.kreplacement.ui.files.VideoViewHolder;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final SelectionCallback callback;
    /**
     * Fixed at construction, so a row that shows a different item needs a new listener to report
     * that item.
     */
    public final ListItem item;

    public ItemCheckListener(int i, SelectionCallback selectionCallback, ListItem listItem) {
        this.type = i;
        this.callback = selectionCallback;
        this.item = listItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0: {
                int viewType = AudioViewHolder.VIEW_TYPE;
                this.callback.onItemChecked(this.item, z);
                return;
            }
            case 1: {
                int viewType = FileViewHolder.VIEW_TYPE;
                this.callback.onItemChecked(this.item, z);
                return;
            }
            case 2: {
                int viewType = ImageViewHolder.VIEW_TYPE;
                this.callback.onItemChecked(this.item, z);
                return;
            }
            default: {
                int viewType = VideoViewHolder.VIEW_TYPE;
                this.callback.onItemChecked(this.item, z);
                return;
            }
        }
    }
}
