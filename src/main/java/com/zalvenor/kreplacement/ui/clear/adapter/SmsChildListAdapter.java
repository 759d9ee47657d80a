/*
 * Lists SmsChildModel messages with their content, date text and a select icon. Clicks are wired
 * only on the whole row, through a ViewHolderClickListener built with the holder, this adapter and
 * 0. n() shows the empty layout.
 */
package com.zalvenor.kreplacement.ui.clear.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.SmsChildModel;
import com.whymkj.swapout.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.sms.ViewHolderClickListener;

public final class SmsChildListAdapter extends BaseQuickAdapter<SmsChildModel, BaseViewHolder> {
    public SmsChildListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /** A row tap toggles the message (app.sms.ViewHolderClickListener, with the screen's item-click handler). */
    /** Shows the empty view (layout_empty) in place of the rows. */
    public final void n() {
        setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void bindViewClickListener(BaseViewHolder viewHolder, int viewType) {
        // This override does not call super, so the listener set here is the row's only click
        // binding from this adapter.
        viewHolder.itemView.setOnClickListener(new ViewHolderClickListener(viewHolder, this, 0));
    }

    @Override
    public final void convert(BaseViewHolder holder, SmsChildModel item) {
        SmsChildModel it = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        holder.setText(R.id.item_tv_content, it.getSmsContent());
        // The date string is shown as stored, with no parsing or formatting, unlike in
        // SimilarSmsItemAdapter.
        String date = it.getSmsDate();
        holder.setText(R.id.item_tv_time, date);
        // The icon is set in both branches, so recycled rows never keep a stale selection.
        if (it.isSelected()) {
            ((ImageView)holder.getView(R.id.but_select)).setImageResource(R.drawable.icon_auth_select);
        } else {
            ((ImageView)holder.getView(R.id.but_select)).setImageResource(R.drawable.icon_auth_unselect);
        }
    }
}
