package app.change;

import android.widget.CompoundButton;

import checks.RuntimeChecks;

import com.zalvenor.kreplacement.ui.change.AudioChildViewHolder;
import com.zalvenor.kreplacement.ui.change.DocumentChildViewHolder;
import com.zalvenor.kreplacement.ui.change.ImageChildViewHolder;
import com.zalvenor.kreplacement.ui.change.VideoChildViewHolder;

import items.ExpendItem;

/**
 * mode picks the child view holder type (audio, document, image, or video for any other value),
 * but every branch forwards the same way.
 */
public final class ItemCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public ItemCheckChangeListener(MediaSelectionHelper mediaSelectionHelper,
                                   ExpendItem expendItem, int mode) {
        this.mode = mode;
        this.helper = mediaSelectionHelper;
        this.item = expendItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                // The view type read here is not used, and each branch behaves the same apart from
                // this read.
                int i2 = AudioChildViewHolder.viewType;
                RuntimeChecks.checkParameter(helper, "$adapterCallback");
                ExpendItem audioItem = this.item;
                RuntimeChecks.checkParameter(audioItem, "$item");
                helper.onItemChecked(audioItem, isChecked);
                return;
            case 1:
                int i3 = DocumentChildViewHolder.viewType;
                RuntimeChecks.checkParameter(helper, "$adapterCallback");
                ExpendItem docItem = this.item;
                RuntimeChecks.checkParameter(docItem, "$item");
                helper.onItemChecked(docItem, isChecked);
                return;
            case 2:
                int i4 = ImageChildViewHolder.viewType;
                RuntimeChecks.checkParameter(helper, "$adapterCallback");
                ExpendItem imageItem = this.item;
                RuntimeChecks.checkParameter(imageItem, "$item");
                helper.onItemChecked(imageItem, isChecked);
                return;
            default:
                int i5 = VideoChildViewHolder.viewType;
                RuntimeChecks.checkParameter(helper, "$adapterCallback");
                ExpendItem videoItem = this.item;
                RuntimeChecks.checkParameter(videoItem, "$item");
                helper.onItemChecked(videoItem, isChecked);
                return;
        }
    }

    /**
     * These are declared after the methods but are assigned in the constructor.
     */
    public final MediaSelectionHelper helper;
    public final ExpendItem item;
}
