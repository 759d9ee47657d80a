/*
 * Binds one message inside a SimilarSmsAdapter group: its content, its date and a select icon that
 * follows isSelected().
 */
package com.zalvenor.kreplacement.ui.clear.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.CommonSmsChildModel;
import com.whymkj.swapout.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timeutil.DateFormatter;

public final class SimilarSmsItemAdapter extends BaseQuickAdapter<CommonSmsChildModel, BaseViewHolder> {
    public SimilarSmsItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, CommonSmsChildModel item) {
        CommonSmsChildModel it = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        holder.setText(R.id.item_tv_content, it.getSmsContent());
        String date = it.getSmsDate();
        // The stored date is a string holding a long, which is shown as month and day (MM月dd日).
        // parseLong throws NumberFormatException if the string is not a decimal number.
        date = DateFormatter.format(Long.parseLong(date),"MM月dd日");
        holder.setText(R.id.item_tv_time, date);
        // Both icons are set explicitly, so a reused row switches back to unselected when its
        // message is not selected.
        if (it.isSelected()) {
            ((ImageView)holder.getView(R.id.but_select)).setImageResource(R.drawable.icon_auth_select);
        } else {
            ((ImageView)holder.getView(R.id.but_select)).setImageResource(R.drawable.icon_auth_unselect);
        }
    }
}
