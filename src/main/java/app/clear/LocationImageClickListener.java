/*
 * Handles four click actions of the location-image screen, picked by the action code. They are
 * hiding the tip bar, toggling select-all, and asking for confirmation before deleting or before
 * erasing location data. Within this listener, only the toggle changes selection. It keeps the
 * activity's selectedCount equal to the number of selected images and writes that count into the
 * delete and erase labels. The delete and erase actions only read selectedCount. They refuse with
 * a toast when it is zero and otherwise show a dialog built with a LocationClearAction code.
 */
package app.clear;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvenor.kreplacement.databinding.ActivityLocationImageListBinding;
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.entity.CommonLocationModel;
import com.zalvenor.kreplacement.ui.clear.LocationImageListActivity;

import util.Checks;

public final class LocationImageClickListener implements View.OnClickListener {
    /**
     * 0 hides the tip, 1 toggles selection, 2 asks to delete, and any other value asks to erase
     * location data.
     */
    public final int action;
    public final LocationImageListActivity activity;

    public LocationImageClickListener(LocationImageListActivity locationImageListActivity, int i) {
        this.action = i;
        this.activity = locationImageListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = LocationImageListActivity.$r8$clinit;
                Checks.checkNotNullParam(this.activity, "this$0");
                ActivityLocationImageListBinding activityLocationImageListBinding = this.activity.binding;
                if (activityLocationImageListBinding != null) {
                    // 8 is View.GONE, so the tip also stops taking up layout space.
                    activityLocationImageListBinding.layoutTip.setVisibility(8);
                    return;
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            case 1:
                int i2 = LocationImageListActivity.$r8$clinit;
                Checks.checkNotNullParam(this.activity, "this$0");
                ActivityLocationImageListBinding activityLocationImageListBinding2 = this.activity.binding;
                if (activityLocationImageListBinding2 != null) {
                    ImageView imageView = activityLocationImageListBinding2.ivSelectAll;
                    // The image view's own selected state is the toggle flag. It is flipped first,
                    // then read back to decide which way every image goes.
                    imageView.setSelected(!imageView.isSelected());
                    ActivityLocationImageListBinding activityLocationImageListBinding3 = this.activity.binding;
                    if (activityLocationImageListBinding3 != null) {
                        if (activityLocationImageListBinding3.ivSelectAll.isSelected()) {
                            // Each image is marked and its row notified at its indexOf position;
                            // afterwards selectedCount is the full list size, e.g. 5 images give
                            // 5.
                            for (CommonLocationModel commonLocationModel : this.activity.imageList) {
                                commonLocationModel.setSelect(true);
                                RecyclerView.Adapter adapter = this.activity.mAdapter;
                                if (adapter != null) {
                                    adapter.notifyItemChanged(this.activity.imageList.indexOf(commonLocationModel));
                                } else {
                                    Checks.throwUninitialized("mAdapter");
                                    throw null;
                                }
                            }
                            this.activity.selectedCount = this.activity.imageList.size();
                        } else {
                            // Clearing unmarks every image, notifies each row and resets the count
                            // to 0.
                            for (CommonLocationModel commonLocationModel2 : this.activity.imageList) {
                                commonLocationModel2.setSelect(false);
                                RecyclerView.Adapter adapter2 = this.activity.mAdapter;
                                if (adapter2 != null) {
                                    adapter2.notifyItemChanged(this.activity.imageList.indexOf(commonLocationModel2));
                                } else {
                                    Checks.throwUninitialized("mAdapter");
                                    throw null;
                                }
                            }
                            this.activity.selectedCount = 0;
                        }
                        ActivityLocationImageListBinding activityLocationImageListBinding4 = this.activity.binding;
                        if (activityLocationImageListBinding4 != null) {
                            // Both labels show the new count in parentheses, e.g. a count of 5
                            // makes both the delete and the erase label end with (5).
                            activityLocationImageListBinding4.tvDelete.setText("删除(" + this.activity.selectedCount + ')');
                            ActivityLocationImageListBinding activityLocationImageListBinding5 = this.activity.binding;
                            if (activityLocationImageListBinding5 != null) {
                                activityLocationImageListBinding5.tvErase.setText("擦除位置(" + this.activity.selectedCount + ')');
                                return;
                            }
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                Checks.throwUninitialized("binding");
                throw null;
            case 2:
                int i3 = LocationImageListActivity.$r8$clinit;
                Checks.checkNotNullParam(this.activity, "this$0");
                // The count, not the image flags, decides whether anything is selected.
                if (this.activity.selectedCount == 0) {
                    Checks.showToast(this.activity, "请至少选中一项", 0, 1500L, null);
                    return;
                } else {
                    LocationImageListActivity locationImageListActivity3 = this.activity;
                    // Code 0 is passed to LocationClearAction on the delete path and code 1 on the
                    // erase path. The dialog replaces any earlier reference in confirmDialog
                    // before it is shown.
                    MessageConfirmDialog messageConfirmDialog = new MessageConfirmDialog(locationImageListActivity3, new LocationClearAction(locationImageListActivity3, 0));
                    messageConfirmDialog.title = "提示";
                    messageConfirmDialog.content = "删除后图片无法恢复，确定删除吗?";
                    this.activity.confirmDialog = messageConfirmDialog;
                    messageConfirmDialog.show();
                    return;
                }
            default:
                int i4 = LocationImageListActivity.$r8$clinit;
                Checks.checkNotNullParam(this.activity, "this$0");
                // Same zero check and toast as the delete action.
                if (this.activity.selectedCount == 0) {
                    Checks.showToast(this.activity, "请至少选中一项", 0, 1500L, null);
                    return;
                } else {
                    LocationImageListActivity locationImageListActivity4 = this.activity;
                    // Same dialog setup as delete, but with code 1 and the erase warning text.
                    MessageConfirmDialog messageConfirmDialog2 = new MessageConfirmDialog(locationImageListActivity4, new LocationClearAction(locationImageListActivity4, 1));
                    messageConfirmDialog2.title = "提示";
                    messageConfirmDialog2.content = "是否永久擦除图片位置信息?擦除后不可恢复，请谨慎操作";
                    this.activity.confirmDialog = messageConfirmDialog2;
                    messageConfirmDialog2.show();
                    return;
                }
        }
    }
}
