/*
 * Lists groups of duplicate files, one row per FatherFileModel. Each row has a heading with the
 * file count and size, and a nested list of the group's files drawn by SimilarChildFileAdapter.
 * Each bind creates the child adapter, registers iv_selector as a clickable child view and
 * attaches a SimilarChildClickListener. That listener receives mode 1, the group, the child
 * adapter and this adapter.
 */
package com.zalvenor.kreplacement.ui.clear.adapter;

import android.content.Context;

import androidx.camera.core.processing.SimilarChildClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.FatherFileModel;
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity;
import com.whymkj.swapout.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarFileAdapter extends BaseQuickAdapter<FatherFileModel, BaseViewHolder> {
    public SimilarFileAdapter(ArrayList list, RepeatBixFileClearActivity mActivity) {
        super(R.layout.item_repeat_file, list);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        activity = mActivity;
    }


    public final RepeatBixFileClearActivity activity;

    @Override
    public final void convert(BaseViewHolder holder, FatherFileModel item) {
        FatherFileModel it = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        StringBuilder stringBuilder = new StringBuilder();
        // The heading is count, then 个重复文件(, then the size text, then ")", so 3 files with size
        // text 2.1MB read 3个重复文件(2.1MB).
        stringBuilder.append(it.getMList().size());
        stringBuilder.append("个重复文件(");
        stringBuilder.append(it.getFileSize());
        stringBuilder.append(")");
        holder.setText(R.id.tv_repeat, stringBuilder.toString());
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rcv_child);
        Intrinsics.checkNotNullParameter(it.getMList(), "list");
        BaseQuickAdapter childAdapter = new SimilarChildFileAdapter(R.layout.item_repeat_child_file, it.getMList());
        recyclerView.setAdapter(childAdapter);
        // The id must be registered on the child adapter before child-click events for that view
        // reach the listener set below.
        childAdapter.addChildClickViewIds(R.id.iv_selector);
        // The listener gets mode 1 and both adapters; SimilarSmsAdapter uses the same listener
        // class with mode 2.
        childAdapter.setOnItemChildClickListener(new SimilarChildClickListener(1, it, childAdapter, this));
        Context context = this.getContext();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
    }
}
