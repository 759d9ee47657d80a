/*
 * Lists message categories, one row each, with an icon resource, a name, a message count and a
 * selection look. Selection changes three things together: a hint view that ViewUtils shows or
 * hides, the color of the count text, and the select icon. getF exposes the empty-view frame and
 * n() installs layout_empty.
 */
package com.zalvenor.kreplacement.ui.clear.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.SmsInfoModel;
import com.whymkj.swapout.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.filecache.ViewUtils;

public final class SmsDataAdapter extends BaseQuickAdapter<SmsInfoModel, BaseViewHolder> {
    public SmsDataAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /** The empty view's frame, if one was set. */
    public final android.widget.FrameLayout getF() {
        return getEmptyLayout();
    }

    /** Shows the empty view (layout_empty) in place of the rows. */
    public final void n() {
        setEmptyView(R.layout.layout_empty);
    }

    @Override
    public  final void convert(BaseViewHolder holder, SmsInfoModel item) {
        SmsInfoModel it = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        ImageView iv = (ImageView)holder.itemView.findViewById(R.id.item_iv_sms);
        iv.setImageResource(it.getSmsIcon());
        holder.setText(R.id.item_tv_title, it.getSmsName());
        // The count is the size of the category's message list followed by 条, so 12 messages read
        // 12条 and an empty list reads 0条.
        holder.setText(R.id.tv_select_size, it.getSmsList().size()+"条");
        TextView selectHint = (TextView)holder.getView(R.id.tv_select_visity);
        // Both branches set all three views because holders are reused; without the else branch,
        // an unselected row could keep a selected look.
        if (it.isSelected()) {
            ViewUtils.show(selectHint);
            ((TextView)holder.getView(R.id.tv_select_size)).setTextColor(Color.parseColor("#252525"));
            ((ImageView)holder.getView(R.id.but_select)).setImageResource(R.drawable.icon_auth_select);
        } else {
            ViewUtils.hide(selectHint);
            ((TextView)holder.getView(R.id.tv_select_size)).setTextColor(Color.parseColor("#8C8C8C"));
            ((ImageView)holder.getView(R.id.but_select)).setImageResource(R.drawable.icon_auth_unselect);
        }
    }
}
