/*
 * Shows location-tagged images, one row each, with a Glide-loaded thumbnail, a selection mark, a
 * month-day date, the address and the time of day. The image request options are built once in the
 * constructor and applied to every row's load. n() shows the empty layout.
 */
package com.zalvenor.kreplacement.ui.clear.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.CommonLocationModel;
import com.whymkj.swapout.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import timeutil.DateFormatter;


public final class ImageLocationListAdapter extends BaseQuickAdapter<CommonLocationModel, BaseViewHolder> {
    public ImageLocationListAdapter(ArrayList dataList) {
        super(R.layout.item_location_image, dataList);
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // Animations are turned off and the chain ends with centerCrop and
        // DiskCacheStrategy.RESOURCE. The resulting options object is shared by every bind rather
        // than rebuilt per row.
        BaseRequestOptions baseOption = new RequestOptions().dontAnimate();
        baseOption = ((RequestOptions) baseOption.optionalFitCenter())
                .optionalCenterInside()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        this.requestOptions = (RequestOptions) baseOption;
    }

    public final RequestOptions requestOptions;

    /** Shows the empty view (layout_empty) in place of the rows. */
    public final void n() {
        setEmptyView(R.layout.layout_empty);
    }

    @Override
    public final void convert(BaseViewHolder holder, CommonLocationModel item) {
        CommonLocationModel it = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        String iconPath = it.getIconPath();
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_image);
        Glide.with(imageView).load(iconPath).apply(requestOptions).into(imageView);
        ImageView imageView1 = (ImageView) holder.itemView.findViewById(R.id.iv_select);
        // The selected state mirrors isSelect() and is set on every bind, so a recycled view never
        // keeps another item's mark.
        imageView1.setSelected(it.isSelect());
        // The same creation time is shown twice: MM月dd日 gives the month and day with Chinese unit
        // characters, and HH:mm below gives the 24-hour time.
        holder.setText(R.id.tv_date, DateFormatter.format(it.getCreateTime(), "MM月dd日"));
        holder.setText(R.id.tv_location,it.getAddr());
        holder.setText(R.id.tv_time,DateFormatter.format(it.getCreateTime(), "HH:mm"));
    }
}
