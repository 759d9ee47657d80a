/*
 * Binds one location entry per row: a time of day from the entry's creation time, its address, a
 * sentence with its picture count, and its icon loaded by Glide into iv_location.
 * CommonLocationAdapter builds one of these for each parent row as a nested list.
 */
package com.zalvenor.kreplacement.ui.clear.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.CommonLocationModel;
import com.whymkj.swapout.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timeutil.DateFormatter;

public final class CommonChildLocationAdapter extends BaseQuickAdapter<CommonLocationModel, BaseViewHolder> {
    public CommonChildLocationAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, CommonLocationModel item) {
        CommonLocationModel it = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        // The HH:mm pattern keeps only the 24-hour hour and minute of the creation time.
        holder.setText(R.id.tv_date, DateFormatter.format(it.getCreateTime(), "HH:mm"));
        holder.setText(R.id.tv_addr, it.getAddr());
        StringBuilder numText = new StringBuilder();
        // The count goes first and the fixed Chinese suffix (pictures containing this location)
        // after, so 5 shows as 5张图片含有该位置信息.
        numText.append(it.getNums());
        numText.append("张图片含有该位置信息");
        holder.setText(R.id.tv_num,numText.toString());
        String iconPath = it.getIconPath();
        ImageView imageView = holder.itemView.findViewById(R.id.iv_location);
        // Glide is bound to the ImageView itself, so the load follows that view's lifecycle, and a
        // new load into a recycled row's view replaces the earlier request.
        Glide.with(imageView).load(iconPath).into(imageView);
    }
}
