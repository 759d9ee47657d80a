/*
 * Binds one file of a duplicate group: its name, its size text and the selector's selected state
 * taken from isSelect(). SimilarFileAdapter creates one of these per group and listens for taps on
 * iv_selector.
 */
package com.zalvenor.kreplacement.ui.clear.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.FileInformationModel;
import com.whymkj.swapout.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarChildFileAdapter extends BaseQuickAdapter<FileInformationModel, BaseViewHolder> {
    public SimilarChildFileAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, FileInformationModel item){
        FileInformationModel it = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        holder.setText(R.id.tv_name, it.getFileName());
        holder.setText(R.id.tv_size, it.getFileSize());
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_selector);
        // This is set on every bind, so a reused view shows the current file's selection and not a
        // previous one's.
        imageView.setSelected(it.isSelect());
    }
}
