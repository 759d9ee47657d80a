/*
 * Binds one row per CommonLocationItemModel: its picture time, a dot and date text colored by
 * whether the row holds the list's first model, and a nested RecyclerView of location entries
 * drawn by CommonChildLocationAdapter. Each bind builds a fresh child adapter and
 * LinearLayoutManager for that row. n() swaps in the empty layout for when the list has no rows.
 */
package com.zalvenor.kreplacement.ui.clear.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeFrameLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.CommonLocationItemModel;
import com.zalvenor.kreplacement.entity.CommonLocationModel;
import com.whymkj.swapout.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.allen.library.shape.ShapeBuilder;

import kotlin.text.StringsKt;

public final class CommonLocationAdapter extends BaseQuickAdapter<CommonLocationItemModel, BaseViewHolder> {
    public CommonLocationAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /** Shows the empty view (layout_empty) in place of the rows. */
    public final void n() {
        setEmptyView(R.layout.layout_empty);
    }

    @Override
    public final void convert(BaseViewHolder holder, CommonLocationItemModel item) {
        CommonLocationItemModel it = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        // Each "/" in the picture time becomes "."; the false argument keeps the match
        // case-sensitive.
        holder.setText(R.id.tv_date, StringsKt.replace(it.getPictureTime(), "/", ".", false));
        List data = this.getData();
        // the first entry of the list is highlighted in red
        if ((!data.isEmpty()) && data.indexOf(it) == 0) {
            ((TextView) holder.getView(R.id.tv_date)).setTextColor(Color.parseColor("#FF2323"));
            ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout)holder.getView(R.id.iv_poiont);
            ShapeBuilder builder = shapeFrameLayout.getShapeBuilder();
            // The dot is recolored only when the layout has a ShapeBuilder; builder.into reapplies
            // the shape with the new solid color.
            if (builder != null) {
                builder.setShapeSolidColor(Color.parseColor("#FF2323"));
                builder.into(shapeFrameLayout);
            }
        }else {
            ((TextView) holder.getView(R.id.tv_date)).setTextColor(Color.parseColor("#333333"));
            ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout)holder.getView(R.id.iv_poiont);
            ShapeBuilder builder = shapeFrameLayout.getShapeBuilder();
            if (builder != null) {
                builder.setShapeSolidColor(Color.parseColor("#58585A"));
                builder.into(shapeFrameLayout);
            }
        }
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rcv_picture);
        List<CommonLocationModel> list = null;
        // The child list is capped at one entry: a model list of 3 becomes subList(0,1), a view
        // over its first element, while lists of 0 or 1 pass through unchanged.
        if(it.getModeList().size() > 1){
            list = it.getModeList().subList(0,1);
        }else{
            list = it.getModeList();
        }
        Intrinsics.checkNotNullParameter(list, "list");
        // A new child adapter is built on every bind, so the nested list always shows the current
        // row's models and never a previous row's.
        BaseQuickAdapter childAdapter = new CommonChildLocationAdapter(R.layout.item_common_location, list);
        recyclerView.setAdapter(childAdapter);
        Context context = this.getContext();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));

    }
}
