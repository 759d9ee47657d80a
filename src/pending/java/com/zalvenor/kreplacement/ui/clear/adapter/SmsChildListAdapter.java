package com.zalvenor.kreplacement.ui.clear.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.SmsChildModel;
import com.whymkj.swapout.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row for one message in a plain message list: content, date and selection icon.
 */
public final class SmsChildListAdapter extends BaseQuickAdapter<SmsChildModel, BaseViewHolder> {
    public SmsChildListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        SmsChildModel it = (SmsChildModel) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        holder.setText(R.id.item_tv_content, it.getSmsContent());
        String date = it.getSmsDate();
        // Unlike SimilarSmsItemAdapter, the date string is shown unparsed, so it must already be
        // formatted.
        holder.setText(R.id.item_tv_time, date);
        // The icon is set in both branches because rows are recycled.
        if (it.isSelected()) {
            ((ImageView)holder.getView(R.id.but_select)).setImageResource(R.drawable.icon_auth_select);
        } else {
            ((ImageView)holder.getView(R.id.but_select)).setImageResource(R.drawable.icon_auth_unselect);
        }
    }
}
