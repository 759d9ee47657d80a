/*
 * Handles a tap on a child view inside one group, on either the RepeatBixFileClearActivity file
 * screen or the CommonSmsListActivity message list. It flips the tapped child's selection, redraws
 * that child's row, then updates the totals. For files, that is the selected size across all
 * groups, shown on the activity. For messages, it is the group's all-selected flag and its count
 * label; after that, the group row is redrawn and the activity refreshes its count. group,
 * childAdapter and listAdapter are cast to the types of the chosen branch.
 */
package androidx.camera.core.processing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalvenor.kreplacement.databinding.ActivityRepeatBixfileClearBinding;
import com.zalvenor.kreplacement.entity.CommonSmsChildModel;
import com.zalvenor.kreplacement.entity.FatherFileModel;
import com.zalvenor.kreplacement.entity.FileInformationModel;
import com.zalvenor.kreplacement.entity.SimilarFatherSmsModel;
import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity;
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity;
import com.zalvenor.kreplacement.ui.clear.adapter.SimilarChildFileAdapter;
import com.zalvenor.kreplacement.ui.clear.adapter.SimilarFileAdapter;
import com.zalvenor.kreplacement.ui.clear.adapter.SimilarSmsAdapter;
import com.zalvenor.kreplacement.ui.clear.adapter.SimilarSmsItemAdapter;
import com.whymkj.swapout.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.util.IconCache;

/**
 * The list-click path uses kind, where 1 is the file list and anything else the SMS list.
 */
public final class SimilarChildClickListener implements OnItemChildClickListener {
    /**
     * Picks the branch on every tap; each branch casts the three objects to its own types, so a
     * mismatch throws ClassCastException on the first tap.
     */
    public final int kind;

    /**
     * The group whose child list the tapped position indexes.
     */
    public final Object group;

    /**
     * Adapter of the group's child rows; only its row at position is redrawn.
     */
    public final Object childAdapter;

    /**
     * Outer list adapter; its activity field leads to the screen that shows the totals.
     */
    public final Object listAdapter;

    public SimilarChildClickListener(int kind, Object group, Object childAdapter, Object listAdapter) {
        this.kind = kind;
        this.group = group;
        this.childAdapter = childAdapter;
        this.listAdapter = listAdapter;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 1:
                final FatherFileModel fatherFileModel = (FatherFileModel) this.group;
                final RecyclerView.Adapter childFileAdapter = (SimilarChildFileAdapter) this.childAdapter;
                SimilarFileAdapter fileAdapter = (SimilarFileAdapter) this.listAdapter;
                // These checks throw NullPointerException naming the parameter when any of the
                // four is null. They run before the view id test, so taps on other child views
                // fail too in that case.
                Intrinsics.checkNotNullParameter(fatherFileModel, "$item");
                Intrinsics.checkNotNullParameter(childFileAdapter, "$similarChildFileAdapter");
                Intrinsics.checkNotNullParameter(fileAdapter, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Only the selector icon counts; a tap on any other child view returns without
                // changing anything.
                if (view.getId() == R.id.iv_selector) {
                    // position is used directly as an index into the group's mList, so it must
                    // match the order the child adapter shows.
                    fatherFileModel.getMList().get(position).setSelect(!fatherFileModel.getMList().get(position).isSelect());
                    // Redraws just the tapped row, not the whole child list.
                    childFileAdapter.notifyItemChanged(position);
                    RepeatBixFileClearActivity repeatBixFileClearActivity = fileAdapter.activity;
                    // getClass here only forces a NullPointerException when the adapter has no
                    // activity, before the group list is read.
                    repeatBixFileClearActivity.getClass();
                    // Sum the sizes of all selected files across every group
                    Iterator iterator = repeatBixFileClearActivity.fatherFileList.iterator();
                    // Adds up every selected file in every group, not just this one, so the label
                    // shows the total for the whole screen, for example two 1 MB files in separate
                    // groups give 2 MB.
                    long totalSize = 0;
                    while (iterator.hasNext()) {
                        for (FileInformationModel fileInformationModel : ((FatherFileModel) iterator.next()).getMList()) {
                            if (fileInformationModel.isSelect()) {
                                // Sizes add into a long, so many large files do not overflow an
                                // int.
                                totalSize += fileInformationModel.getFileLongSize();
                            }
                        }
                    }
                    ActivityRepeatBixfileClearBinding activityRepeatBixfileClearBinding = repeatBixFileClearActivity.binding;
                    // A binding that is not set yet throws instead of updating a missing label.
                    if (activityRepeatBixfileClearBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The label is rewritten from the new total on every tap, including when
                    // nothing is left selected.
                    activityRepeatBixfileClearBinding.selectedSizeText.setText(String.valueOf(IconCache.formatSize(totalSize)));
                    return;
                }
                return;
            default:
                // Any kind other than 1 takes this message branch.
                SimilarFatherSmsModel item = (SimilarFatherSmsModel) this.group;
                final RecyclerView.Adapter childSmsAdapter = (SimilarSmsItemAdapter) this.childAdapter;
                SimilarSmsAdapter smsAdapter = (SimilarSmsAdapter) this.listAdapter;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(childSmsAdapter, "$similarSmsItemAdapter");
                Intrinsics.checkNotNullParameter(smsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Only the select button counts; other child views leave the state alone.
                if (view.getId() == R.id.but_select) {
                    item.getMList().get(position).setSelected(!item.getMList().get(position).isSelected());
                    // Redraws only the tapped message row, before the group totals change.
                    childSmsAdapter.notifyItemChanged(position);
                    Iterator childIterator = item.getMList().iterator();
                    // Starts true so that an empty child list counts as fully selected.
                    boolean allSelected = true;
                    // Keeps walking after the first unselected child; the result is the same, but
                    // the whole list is read.
                    while (childIterator.hasNext()) {
                        if (!((CommonSmsChildModel) childIterator.next()).isSelected()) {
                            allSelected = false;
                        }
                    }
                    CommonSmsListActivity commonSmsListActivity = smsAdapter.activity;
                    // A group is marked selected only once every child is; one cleared child
                    // unmarks it below.
                    if (allSelected) {
                        commonSmsListActivity.getClass();
                        // Example: in a group of 3 where the tap ticks the last one, the group
                        // gets selected=true and the label 3条.
                        item.setSelected(true);
                        // When all are selected the count equals the list size, so no second pass
                        // is needed.
                        item.setSelectedNum(item.getMList().size() + "条");
                        RecyclerView.Adapter listAdapter = commonSmsListActivity.mAdapter;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        // indexOf gives -1 if the group is no longer in groupList.
                        listAdapter.notifyItemChanged(commonSmsListActivity.groupList.indexOf(item));
                        // The group row is redrawn first, then refreshSelectedCount is called on
                        // the activity.
                        commonSmsListActivity.refreshSelectedCount();
                        return;
                    }
                    commonSmsListActivity.getClass();
                    // Any unselected child clears the group flag, even when the tap just selected
                    // a child.
                    item.setSelected(false);
                    Iterator countIterator = item.getMList().iterator();
                    // Recounted from scratch on each tap, so the label cannot drift from the real
                    // selections.
                    int selectedCount = 0;
                    while (countIterator.hasNext()) {
                        if (((CommonSmsChildModel) countIterator.next()).isSelected()) {
                            selectedCount++;
                        }
                    }
                    // Example: 3 children with 2 ticked give selected=false and the label 2条; with
                    // none ticked, the label is 0条.
                    item.setSelectedNum(selectedCount + "条");
                    RecyclerView.Adapter listAdapter = commonSmsListActivity.mAdapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // Same redraw and refresh order as the all-selected path, now with the partial
                    // count.
                    listAdapter.notifyItemChanged(commonSmsListActivity.groupList.indexOf(item));
                    commonSmsListActivity.refreshSelectedCount();
                    return;
                }
                return;
        }
    }
}
