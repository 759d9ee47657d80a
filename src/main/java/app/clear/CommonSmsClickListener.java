/*
 * Handles the two click actions of the similar-messages screen, chosen by the action code given at
 * construction. Action 0 switches every group and all its children between selected and
 * unselected. It picks the direction from the current text of tvSelectAll, then calls the
 * activity's onSelectionChanged. Any other action scans the adapter's groups for selected
 * children. It then either opens a delete confirmation, kept in the activity's confirmDialog, or
 * shows a toast when nothing is selected. All the state it reads and writes lives on the activity:
 * binding, groupList, mAdapter and confirmDialog.
 */
package app.clear;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvenor.kreplacement.databinding.ActivitySmsCommonListBinding;
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.entity.CommonSmsChildModel;
import com.zalvenor.kreplacement.entity.SimilarFatherSmsModel;
import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity;
import com.zalvenor.kreplacement.ui.clear.adapter.SimilarSmsAdapter;

import app.task.DialogCallback;
import kotlin.collections.MapsKt;
import util.Checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CommonSmsClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour: 0 is the select-all toggle, and every other value is the delete
     * request.
     */
    public final int action;
    /**
     * Activity whose binding, group list, adapter and dialog field the listener reads and updates;
     * it is checked for null at the start of each click.
     */
    public final CommonSmsListActivity activity;

    public CommonSmsClickListener(CommonSmsListActivity commonSmsListActivity, int i) {
        this.action = i;
        this.activity = commonSmsListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = CommonSmsListActivity.$r8$clinit;
                Checks.checkNotNullParam(this.activity, "this$0");
                ActivitySmsCommonListBinding activitySmsCommonListBinding = this.activity.binding;
                if (activitySmsCommonListBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The direction comes from the visible label, not a flag. When the label shows the
                // select-all text, every group is selected and the label switches to the cancel
                // text. Otherwise everything is cleared and the label switches back.
                if (Checks.areEqual(activitySmsCommonListBinding.tvSelectAll.getText(), "全选")) {
                    ActivitySmsCommonListBinding activitySmsCommonListBinding2 = this.activity.binding;
                    if (activitySmsCommonListBinding2 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    activitySmsCommonListBinding2.tvSelectAll.setText("取消全选");
                    for (SimilarFatherSmsModel data : this.activity.groupList) {
                        // The group's count label becomes its child count plus the unit suffix,
                        // e.g. a group of 4 children shows 4 followed by that suffix.
                        data.setSelectedNum(data.getMList().size() + "条");
                        data.setSelected(true);
                        SimilarSmsAdapter similarSmsAdapter = this.activity.mAdapter;
                        if (similarSmsAdapter == null) {
                            Checks.throwUninitialized("mAdapter");
                            throw null;
                        }
                        // Passes the group's position in groupList, found by indexOf, to the
                        // adapter so that group's children are selected.
                        similarSmsAdapter.selectAllChildren(this.activity.groupList.indexOf(data));
                    }
                } else {
                    ActivitySmsCommonListBinding activitySmsCommonListBinding3 = this.activity.binding;
                    if (activitySmsCommonListBinding3 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    activitySmsCommonListBinding3.tvSelectAll.setText("全选");
                    for (SimilarFatherSmsModel data2 : this.activity.groupList) {
                        // Clearing resets each count label to zero with the same suffix and
                        // unselects the group's children through the adapter.
                        data2.setSelectedNum("0条");
                        data2.setSelected(false);
                        SimilarSmsAdapter similarSmsAdapter2 = this.activity.mAdapter;
                        if (similarSmsAdapter2 == null) {
                            Checks.throwUninitialized("mAdapter");
                            throw null;
                        }
                        similarSmsAdapter2.deselectAllChildren(this.activity.groupList.indexOf(data2));
                    }
                }
                // Runs after either branch, once every group has been updated.
                this.activity.onSelectionChanged();
                return;
            default:
                int i2 = CommonSmsListActivity.$r8$clinit;
                Checks.checkNotNullParam(this.activity, "this$0");
                BaseQuickAdapter baseQuickAdapter = this.activity.mAdapter;
                if (baseQuickAdapter == null) {
                    Checks.throwUninitialized("mAdapter");
                    throw null;
                }
                // group position -> positions of the selected children in that group
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Walks the adapter's data, not groupList. Each group's key is its indexOf
                // position. The first visit creates an empty list, and the positions of that
                // group's selected children are added to it.
                for (SimilarFatherSmsModel similarFatherSmsModel : (List<SimilarFatherSmsModel>) baseQuickAdapter.getData()) {
                    if (linkedHashMap.containsKey(Integer.valueOf(baseQuickAdapter.getData().indexOf(similarFatherSmsModel)))) {
                        for (CommonSmsChildModel commonSmsChildModel : similarFatherSmsModel.getMList()) {
                            if (commonSmsChildModel.isSelected()) {
                                List list = (List) MapsKt.getValue(linkedHashMap, Integer.valueOf(baseQuickAdapter.getData().indexOf(similarFatherSmsModel)));
                                list.add(Integer.valueOf(similarFatherSmsModel.getMList().indexOf(commonSmsChildModel)));
                            }
                        }
                    } else {
                        linkedHashMap.put(Integer.valueOf(baseQuickAdapter.getData().indexOf(similarFatherSmsModel)), new ArrayList());
                        for (CommonSmsChildModel commonSmsChildModel2 : similarFatherSmsModel.getMList()) {
                            if (commonSmsChildModel2.isSelected()) {
                                List list2 = (List) MapsKt.getValue(linkedHashMap, Integer.valueOf(baseQuickAdapter.getData().indexOf(similarFatherSmsModel)));
                                list2.add(Integer.valueOf(similarFatherSmsModel.getMList().indexOf(commonSmsChildModel2)));
                            }
                        }
                    }
                }
                // Drops groups with no selected child. For example, {0:[0, 2], 1:[]} becomes
                // {0:[0, 2]}, and a map whose lists are all empty becomes empty.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Map.Entry entry : (java.util.Set<Map.Entry>) linkedHashMap.entrySet()) {
                    if (!((Collection) entry.getValue()).isEmpty()) {
                        linkedHashMap2.put(entry.getKey(), entry.getValue());
                    }
                }
                // The filtered map is only tested for emptiness. One selected child in any group
                // is enough to open the confirmation dialog, whose callback is built with code 1
                // for this activity.
                if (!linkedHashMap2.isEmpty()) {
                    CommonSmsListActivity commonSmsListActivity = this.activity;
                    MessageConfirmDialog messageConfirmDialog = new MessageConfirmDialog(commonSmsListActivity, new DialogCallback(commonSmsListActivity, 1));
                    messageConfirmDialog.title = "删除";
                    messageConfirmDialog.content = "您确定删除所选内容吗？删除后不可撤回操作!";
                    // Stored in the activity's confirmDialog field before showing, replacing any
                    // reference it held.
                    this.activity.confirmDialog = messageConfirmDialog;
                    messageConfirmDialog.show();
                } else {
                    // Nothing selected: a toast is shown instead of the dialog.
                    Checks.showToast(this.activity, "请至少选中一项进行删除哦~", 0, 1500L, null);
                }
                return;
        }
    }
}
