/*
 * Handles the two click actions of the SMS list screen, chosen by the action code. Action 0
 * switches every message between selected and unselected, picking the direction from the
 * tvSelectAll label. It then sets selectedCount and writes that count into the tvClean label. Any
 * other action uses the tvClean text to decide whether anything is selected. It shows a toast if
 * nothing is, and otherwise a delete confirmation whose DialogCallback gets code 3.
 */
package app.clear;

import android.view.View;

import com.zalvenor.kreplacement.databinding.ActivitySmsListBinding;
import com.zalvenor.kreplacement.dialog.MessageConfirmDialog;
import com.zalvenor.kreplacement.entity.SmsChildModel;
import com.zalvenor.kreplacement.ui.clear.SmsListActivity;

import app.task.DialogCallback;
import util.Checks;

public final class SmsListClickListener implements View.OnClickListener {
    public final int action;
    public final SmsListActivity activity;

    public SmsListClickListener(SmsListActivity smsListActivity, int i) {
        this.action = i;
        this.activity = smsListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = SmsListActivity.$r8$clinit;
                Checks.checkNotNullParam(this.activity, "this$0");
                ActivitySmsListBinding activitySmsListBinding = this.activity.binding;
                if (activitySmsListBinding != null) {
                    // The label text is the toggle state. The select-all text means select
                    // everything and switch the label to the cancel text; anything else clears
                    // everything and switches it back.
                    if (Checks.areEqual(activitySmsListBinding.tvSelectAll.getText(), "全选")) {
                        ActivitySmsListBinding activitySmsListBinding2 = this.activity.binding;
                        if (activitySmsListBinding2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        activitySmsListBinding2.tvSelectAll.setText("取消全选");
                        for (SmsChildModel smsChildModel : this.activity.smsList) {
                            smsChildModel.setSelected(true);
                            // Each message row is notified at its indexOf position; the count then
                            // becomes the list size, e.g. 6 messages give 6.
                            this.activity.adapter.notifyItemChanged(this.activity.smsList.indexOf(smsChildModel));
                        }
                        this.activity.selectedCount = this.activity.smsList.size();
                    } else {
                        ActivitySmsListBinding activitySmsListBinding3 = this.activity.binding;
                        if (activitySmsListBinding3 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        activitySmsListBinding3.tvSelectAll.setText("全选");
                        for (SmsChildModel smsChildModel2 : this.activity.smsList) {
                            smsChildModel2.setSelected(false);
                            this.activity.adapter.notifyItemChanged(this.activity.smsList.indexOf(smsChildModel2));
                        }
                        this.activity.selectedCount = 0;
                    }
                    ActivitySmsListBinding activitySmsListBinding4 = this.activity.binding;
                    if (activitySmsListBinding4 != null) {
                        // The clean label is the prefix, the count and one trailing character, so
                        // its text changes with every toggle.
                        activitySmsListBinding4.tvClean.setText("清理" + this.activity.selectedCount + (char) 26465);
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                Checks.throwUninitialized("binding");
                throw null;
            default:
                int i2 = SmsListActivity.$r8$clinit;
                Checks.checkNotNullParam(this.activity, "this$0");
                ActivitySmsListBinding activitySmsListBinding5 = this.activity.binding;
                if (activitySmsListBinding5 != null) {
                    // Selection is judged from the label, not from selectedCount. Only an exact
                    // match with this text leads to the toast; any other label text opens the
                    // dialog.
                    if (Checks.areEqual(activitySmsListBinding5.tvClean.getText(), "清理0条")) {
                        Checks.showToast(this.activity, "请至少选中一项", 0, 1500L, null);
                    } else {
                        SmsListActivity smsListActivity = this.activity;
                        MessageConfirmDialog messageConfirmDialog = new MessageConfirmDialog(smsListActivity, new DialogCallback(smsListActivity, 3));
                        messageConfirmDialog.title = "删除";
                        messageConfirmDialog.content = "您确定删除所选内容吗？删除后不可撤回操作!";
                        // Kept in the activity's confirmDialog, replacing any earlier reference,
                        // before being shown.
                        this.activity.confirmDialog = messageConfirmDialog;
                        messageConfirmDialog.show();
                    }
                    return;
                }
                Checks.throwUninitialized("binding");
                throw null;
        }
    }
}
