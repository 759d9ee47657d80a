/*
 * Checkbox listener shared by four child view holder kinds. mode picks the branch: 0 audio, 1
 * document, 2 image, and any other value video. Every branch forwards the item and the new checked
 * state to MediaSelectionHelper.onItemChecked, so the callback gets the same call for all modes.
 */
package app.change;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.zalvenor.kreplacement.ui.change.AudioChildViewHolder;
import com.zalvenor.kreplacement.ui.change.DocumentChildViewHolder;
import com.zalvenor.kreplacement.ui.change.ImageChildViewHolder;
import com.zalvenor.kreplacement.ui.change.VideoChildViewHolder;

import app.data.ExpendItem;

public final class ItemCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    /**
     * Both helper and item must be non-null when a check change fires; each branch checks them and
     * throws before forwarding.
     */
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
                int i2 = AudioChildViewHolder.viewType;
                Intrinsics.checkNotNullParameter(helper, "$adapterCallback");
                ExpendItem audioItem = this.item;
                Intrinsics.checkNotNullParameter(audioItem, "$item");
                helper.onItemChecked(audioItem, isChecked);
                return;
            case 1:
                int i3 = DocumentChildViewHolder.viewType;
                Intrinsics.checkNotNullParameter(helper, "$adapterCallback");
                ExpendItem docItem = this.item;
                Intrinsics.checkNotNullParameter(docItem, "$item");
                helper.onItemChecked(docItem, isChecked);
                return;
            case 2:
                int i4 = ImageChildViewHolder.viewType;
                Intrinsics.checkNotNullParameter(helper, "$adapterCallback");
                ExpendItem imageItem = this.item;
                Intrinsics.checkNotNullParameter(imageItem, "$item");
                helper.onItemChecked(imageItem, isChecked);
                return;
            default:
                int i5 = VideoChildViewHolder.viewType;
                Intrinsics.checkNotNullParameter(helper, "$adapterCallback");
                ExpendItem videoItem = this.item;
                Intrinsics.checkNotNullParameter(videoItem, "$item");
                helper.onItemChecked(videoItem, isChecked);
                return;
        }
    }

    /**
     * Declared after the method but assigned in the constructor, so they are set before any
     * callback can run.
     */
    public final MediaSelectionHelper helper;
    public final ExpendItem item;
}
