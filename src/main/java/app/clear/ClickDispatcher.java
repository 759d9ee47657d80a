/*
 * Routes a view click to one of five actions chosen by kind. The actions are: delete the checked
 * duplicate files and reopen the duplicate-clear screen; ask for file or media permissions behind
 * an explanation dialog; close a screen; close or confirm leaving a reward video; or call a
 * callback with false. The constructor only stores target and kind. onClick casts target to the
 * type its kind expects, so a mismatched pair throws ClassCastException on the first click.
 * Nothing else is kept between clicks.
 */
package app.clear;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvenor.kreplacement.databinding.ActivityRepeatBixfileClearBinding;
import com.zalvenor.kreplacement.entity.FatherFileModel;
import com.zalvenor.kreplacement.entity.FileInformationModel;
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.ralterix.android.ad.activity.LocalRewardActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.whymkj.swapout.R;

import app.adapi.RewardAdInterface;
import app.adstore.AdHolder;
import app.callbacks.FragmentAction;
import app.dialog.PermissionExplainDialogKt;
import app.filecache.PermissionExplainCallback;
import app.filecache.PermissionUtils;
import app.filecache.ViewUtils;
import app.reward.DialogButtonAction;
import app.clicks.DialogClickListener;
import kotlin.jvm.functions.Function1;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;


// Click listener shared by several screens; kind selects which action runs on target.
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0, 1, 2, 4 and 5 each cast target to a fixed type, and any
     * other value does nothing.
     */
    public final int kind;
    /**
     * Receiver of the action. Its runtime type must match kind, for example a
     * RepeatBixFileClearActivity for 0 or a Function1 for 5, because onClick casts it without
     * checking.
     */
    public final Object target;
    public ClickDispatcher(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                // Deletes every checked file across all duplicate groups. It then either shows a
                // toast asking the user to check something, or reports success and reloads the
                // screen.
                RepeatBixFileClearActivity activity = (RepeatBixFileClearActivity) target;
                boolean deleted = false;
                ArrayList repeatList = activity.repeatList;
                // repeatList holds FatherFileModel groups. Each group's own file list is edited in
                // place, and removing through the iterator avoids a
                // ConcurrentModificationException while the loop walks it.
                for (FatherFileModel group : (ArrayList<FatherFileModel>) repeatList) {
                    Iterator<FileInformationModel> iterator = group.getMList().iterator();
                    while (iterator.hasNext()) {
                        FileInformationModel model = iterator.next();
                        if (model.isSelect()) {
                            // Only a file that File.delete actually removed leaves the list and
                            // counts as deleted.
                            if (new File(model.getFileFrom()).delete()) {
                                iterator.remove();
                                deleted = true;
                            }
                        }
                    }
                    // The empty view and the llStartBg visibility change run only when repeatList
                    // itself has no groups. Emptying a single group's file list does not trigger
                    // them.
                    if (repeatList.size() == 0) {
                        BaseQuickAdapter mAdapter = activity.mAdapter;
                        mAdapter.setEmptyView(R.layout.layout_empty);
                        ActivityRepeatBixfileClearBinding binding = activity.binding;
                        ShapeLinearLayout llStartBg = binding.llStartBg;
                        ViewUtils.changeVisibility(llStartBg);
                    }
                }
                // deleted stays false both when nothing was checked and when every checked file
                // failed to delete, so both cases show the same toast.
                if (!deleted) {
                    ToastUtils.showToast(activity, "\u8bf7\u52fe\u9009\u81f3\u5c11\u4e00\u4e2a\u6587\u4ef6", 0, 1500L, null);
                } else {
                    ToastUtils.showToast(activity, "\u5220\u9664\u6210\u529f", 0, 1500L, null);
                    RecyclerView.Adapter adapter = activity.mAdapter;
                    adapter.notifyDataSetChanged();
                    // Finishing and starting a new RepeatBixFileClearActivity replaces the screen
                    // with a fresh instance instead of patching the current lists. The
                    // notifyDataSetChanged just before only affects the instance that is closing.
                    activity.finish();
                    activity.startActivity(new Intent(activity, RepeatBixFileClearActivity.class));
                }
                break;
            }
            case 1: {
                // Requests storage access for the file-analysis fragment. The explanation dialog
                // is shown first and then handed to PermissionExplainCallback together with a
                // FragmentAction built for the fragment.
                FileAnalysisFragment fragment = (FileAnalysisFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                FragmentAction action = new FragmentAction(fragment, 2);
                List permissionList = PermissionUtils.MEDIA_PERMISSIONS;
                // From API 33 (Android 13) broad storage reads are split into the three
                // READ_MEDIA_* permissions, so the request depends on SDK level. Older devices ask
                // for WRITE_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    QMUIBaseDialog dialog = PermissionExplainDialogKt.createPermissionExplainDialog(activity,
                            "\u5a92\u4f53\u6587\u4ef6\u6743\u9650",
                            "\u83b7\u53d6\u8bfb\u5199\u6743\u9650\u662f\u4e3a\u4e86\u5b9e\u73b0\u6587\u4ef6\u7ba1\u7406\u7b49\u529f\u80fd");
                    dialog.show();
                    PermissionBuilder request = PermissionX.init(activity)
                            .permissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
                                    "android.permission.READ_MEDIA_VIDEO");
                    // PermissionX consults explainReasonCallback when a denied permission can show
                    // a rationale. Each branch uses its own callback code (20 or 21) and its own
                    // result code (5 or 6).
                    request.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(20);
                    request.request(new PermissionExplainCallback(dialog, action, 5));
                } else {
                    QMUIBaseDialog dialog = PermissionExplainDialogKt.createPermissionExplainDialog(activity,
                            "\u6587\u4ef6\u8bfb\u5199\u6743\u9650",
                            "\u83b7\u53d6\u8bfb\u5199\u6743\u9650\u662f\u4e3a\u4e86\u5b9e\u73b0\u6587\u4ef6\u7ba1\u7406\u7b49\u529f\u80fd");
                    dialog.show();
                    PermissionBuilder request = PermissionX.init(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE");
                    request.explainReasonCallback = new androidx.constraintlayout.core.state.PermissionDenialCallbacks(21);
                    request.request(new PermissionExplainCallback(dialog, action, 6));
                }
                break;
            }
            case 2: {
                // The browser screen (SimpleBrowserActivity) closes itself.
                BaseActivity activity = (BaseActivity) target;
                activity.finish();
                break;
            }
            case 4: {
                // Close button on the reward video. When the countdown is zero or below, any
                // registered reward listener is told the ad closed and the screen finishes. Before
                // that, the video pauses and a confirm dialog opens.
                LocalRewardActivity activity = (LocalRewardActivity) target;
                if (((Number) activity.getViewModel().countdown.getValue()).intValue() <= 0) {
                    RewardAdInterface rewardListener = AdHolder.rewardListener;
                    if (rewardListener != null) {
                        rewardListener.onRewardClosed();
                    }
                    activity.finish();
                } else {
                    BaseVideoView videoView = activity.videoView;
                    videoView.pause();
                    // isPlaying is cleared together with pause, so the view model's flag matches
                    // the stopped player.
                    activity.getViewModel().isPlaying = false;
                    int remaining = ((Number) activity.getViewModel().countdown.getValue()).intValue();
                    DialogButtonAction giveUpAction = new DialogButtonAction(activity, 0);
                    DialogButtonAction continueAction = new DialogButtonAction(activity, 1);
                    Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);
                    View content = LayoutInflater.from(activity).inflate(R.layout.dialog_close_confirm, null);
                    TextView tipView = (TextView) content.findViewById(R.id.tv_tip);
                    View giveUpView = content.findViewById(R.id.tv_give_up);
                    View continueView = content.findViewById(R.id.tv_continue);
                    // The tip places the remaining seconds between two text fragments. With a
                    // countdown of 7, the number 7 followed by s sits between them.
                    tipView.setText("\u89c2\u770b\u89c6\u9891" + remaining
                            + "s\u540e\u5373\u53ef\u83b7\u5f97\u5956\u52b1");
                    // Each DialogClickListener receives the dialog and a DialogButtonAction bound
                    // to the activity. Code 0 is wired to tv_give_up and code 1 to tv_continue.
                    giveUpView.setOnClickListener(new DialogClickListener(dialog, giveUpAction, 0));
                    continueView.setOnClickListener(new DialogClickListener(dialog, continueAction, 1));
                    dialog.setContentView(content);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // -1 is MATCH_PARENT, so the dialog window fills the screen in both
                        // directions.
                        attributes.width = -1;
                        attributes.height = -1;
                        window.setAttributes(attributes);
                    }
                    // Touching outside or pressing back dismisses the dialog without running
                    // either button's action.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();
                }
                break;
            }
            case 5: {
                // target is a one-argument Kotlin function. It is called with false and its result
                // is ignored.
                Function1 close = (Function1) target;
                close.invoke(Boolean.FALSE);
                break;
            }
        }
    }
}
