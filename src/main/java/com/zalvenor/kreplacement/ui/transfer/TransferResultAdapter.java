/*
 * Shows one RecyclerView row per SendSession, with its name, a finished/total count and a failure
 * line worded for one of four transfer directions chosen at construction. ListAdapter diffs each
 * new list with diffCallback: rows with equal names count as the same item, and they are redrawn
 * when the sessions differ by equals. onCreateViewHolder builds an ItemResultBinding by hand and
 * TransferResultItemViewHolder carries it. loadItems hands a non-empty list and this adapter to
 * TransferCountUpdater on an IO coroutine.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.filecache.ViewUtils;
import app.transfer2.TransferCountUpdater;

import com.zalvenor.kreplacement.databinding.ItemResultBinding;
import com.whymkj.swapout.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import model.SendSession;

public final class TransferResultAdapter extends ListAdapter {
    /**
     * Shared by every instance; both methods cast to SendSession, so a submitted list holding
     * anything else makes diffing throw ClassCastException.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            SendSession sendSession = (SendSession) oldItem;
            SendSession sendSession2 = (SendSession) newItem;
            Intrinsics.checkNotNullParameter(sendSession, "oldItem");
            Intrinsics.checkNotNullParameter(sendSession2, "newItem");
            // Whole-object equality decides whether a row changed. When this returns false for a
            // pair that areItemsTheSame matched, the row is rebound in place instead of being
            // removed and reinserted.
            return Intrinsics.areEqual(sendSession, sendSession2);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            SendSession sendSession = (SendSession) oldItem;
            SendSession sendSession2 = (SendSession) newItem;
            Intrinsics.checkNotNullParameter(sendSession, "oldItem");
            Intrinsics.checkNotNullParameter(sendSession2, "newItem");
            // Identity is the name alone. Two sessions with the same name are treated as one item
            // across updates, and a renamed session counts as a removal plus an insertion.
            return Intrinsics.areEqual(sendSession.name, sendSession2.name);
        }
    };
    public final ArrayList items;
    /**
     * Picks the word in the failure line: 0 gives "导出", 1 gives "导入", 2 gives "发送", 3 gives "接收",
     * and any other value gives an empty string.
     */
    public final int transferType;

    public TransferResultAdapter(int transferType) {
        super(diffCallback);
        this.transferType = transferType;
        this.items = new ArrayList();
    }

    public final void loadItems(List totalList) {
        Intrinsics.checkNotNullParameter(totalList, "totalList");
        // An empty list returns at once, so no coroutine starts and the adapter keeps what it
        // showed before.
        if ((totalList.isEmpty())) {
            return;
        }
        // The coroutine runs in a new scope on Dispatchers.IO that belongs to no lifecycle, so
        // this call returns before TransferCountUpdater runs and nothing here cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TransferCountUpdater(totalList, this).updateTransferCounts(continuation));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransferResultItemViewHolder transferResultItemViewHolder2 = (TransferResultItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(transferResultItemViewHolder2, "holder");
        SendSession sendSession = (SendSession) getItem(position);
        // A null item leaves the row exactly as it was last bound, since no view is reset.
        if (sendSession != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            SendSession sendSession2 = (SendSession) item;
            String str = "";
            int type = this.transferType;
            String str2 = type != 0 ? type != 1 ? type != 2 ? type != 3 ? str : "接收" : "发送" : "导入" : "导出";
            ItemResultBinding itemResultBinding = transferResultItemViewHolder2.itemResultBinding;
            itemResultBinding.type.setText(sendSession2.name);
            StringBuilder builder = new StringBuilder();
            int finished = sendSession2.finished;
            StringBuilder countBuilder = builder.append(finished).append('/');
            int total = sendSession2.total;
            // For finished 3 and total 5 this gives "3/5项".
            String countText = countBuilder.append(total).append('项').toString();
            itemResultBinding.count.setText(countText);
            // With the same numbers the tip is "2项", then the direction word, then "失败", giving
            // "2项发送失败" when transferType is 2. When every item finished, the tip is still set and
            // shows 0.
            String tipText = total - finished + "项" + str2 + "失败";
            itemResultBinding.tip.setText(tipText);
            View finishView = itemResultBinding.finishView;
            Intrinsics.checkNotNullExpressionValue(finishView, "finishView");
            if (finished == total) {
                ViewUtils.show(finishView);
            } else {
                // INVISIBLE rather than GONE keeps finishView's space, so complete and incomplete
                // rows share one layout.
                finishView.setVisibility(View.INVISIBLE);
            }
            AppCompatImageView appCompatImageView2 = itemResultBinding.errView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "errView");
            // errView is driven by the same finished == total test as finishView, through
            // ViewUtils.setHiddenIf.
            ViewUtils.setHiddenIf(appCompatImageView2, finished == total);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        TransferResultItemViewHolder transferResultItemViewHolder2 = (TransferResultItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(transferResultItemViewHolder2, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With no payloads, the base three-argument method forwards to the two-argument bind
        // above, which gives a full bind.
        if (list.isEmpty()) {
            super.onBindViewHolder(transferResultItemViewHolder2, position, list);
            return;
        }
        SendSession sendSession = (SendSession) getItem(position);
        // Each payload repeats the same super call with the whole list, so n payloads bind the row
        // n times; neither the payload values nor sendSession are inspected.
        for (Object payload : list) {
            super.onBindViewHolder(transferResultItemViewHolder2, position, list);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_result, viewGroup, false);
        // i7 tracks the id being checked, so the exception names the first missing child. All five
        // children are required, and the root must be a ConstraintLayout.
        int i7 = R.id.count;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.count);
        if (appCompatTextView != null) {
            i7 = R.id.err_view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.err_view);
            if (appCompatImageView != null) {
                i7 = R.id.finish_view;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.finish_view);
                if (appCompatImageView2 != null) {
                    i7 = R.id.tip;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tip);
                    if (appCompatTextView2 != null) {
                        i7 = R.id.type;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.type);
                        if (appCompatTextView3 != null) {
                            return new TransferResultItemViewHolder(new ItemResultBinding((ConstraintLayout) inflate, appCompatTextView, appCompatImageView, appCompatImageView2, appCompatTextView2, appCompatTextView3));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i7)));
    }

    public static final class TransferResultItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemResultBinding itemResultBinding;

        public TransferResultItemViewHolder(ItemResultBinding itemResultBinding) {
            // itemView is the binding's root, so the holder and its binding always refer to the
            // same row view.
            super(itemResultBinding.root);
            this.itemResultBinding = itemResultBinding;
        }
    }
}
