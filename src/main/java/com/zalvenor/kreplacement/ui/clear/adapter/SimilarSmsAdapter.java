/*
 * Shows messages grouped by phone number. Each row binds the number, a selection-count text, a
 * group check mark, an expand toggle and a nested list of the group's messages drawn by
 * SimilarSmsItemAdapter, which is visible only while the group is expanded. selectAllChildren and
 * deselectAllChildren set every message in one group to selected or unselected and refresh that
 * row so convert redraws it. Taps on a message's but_select go to a SimilarChildClickListener
 * built with mode 2.
 */
package com.zalvenor.kreplacement.ui.clear.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.camera.core.processing.SimilarChildClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvenor.kreplacement.entity.CommonSmsChildModel;
import com.zalvenor.kreplacement.entity.SimilarFatherSmsModel;
import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity;
import com.whymkj.swapout.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarSmsAdapter extends BaseQuickAdapter<SimilarFatherSmsModel, BaseViewHolder> {
    public SimilarSmsAdapter(ArrayList list, CommonSmsListActivity mActivity) {
        super(R.layout.item_similar_sms, list);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.activity = mActivity;
    }

    public final CommonSmsListActivity activity;

    @Override
    public final void convert(BaseViewHolder holder, SimilarFatherSmsModel item) {
        SimilarFatherSmsModel it = item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(it, "item");
        holder.setText(R.id.phone, it.getPhone());
        holder.setText(R.id.tv_select_all, it.isSelectedNum());
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_select);
        imageView.setSelected(it.isSelected());
        ImageView imageView1 = (ImageView) holder.itemView.findViewById(R.id.iv_switch);
        // The toggle's selected state carries isExpand(), and the visibility check below reads it
        // back from the view.
        imageView1.setSelected(it.isExpand());
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rcv_sms);
        Intrinsics.checkNotNullParameter(it.getMList(), "list");
        BaseQuickAdapter childAdapter = new SimilarSmsItemAdapter(R.layout.item_sms_child_list, it.getMList());
        recyclerView.setAdapter(childAdapter);
        childAdapter.addChildClickViewIds(R.id.but_select);
        childAdapter.setOnItemChildClickListener(new SimilarChildClickListener(2, it, childAdapter, this));
        // 0 and 8 are View.VISIBLE and View.GONE; GONE collapses the nested list so it takes no
        // space while the group is closed.
        if (imageView1.isSelected()) {
            recyclerView.setVisibility(0);
        } else {
            recyclerView.setVisibility(8);
        }
        Context context = this.getContext();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
    }

    /**
     * page is the group's index in getData(); an index outside the list makes get throw
     * IndexOutOfBoundsException. Each message's flag is set to true and the group row is notified,
     * so the next convert redraws its children. A group with no messages leaves the row
     * unrefreshed.
     */
    public final void selectAllChildren(int page) {
        Iterator<CommonSmsChildModel> iterator = this.getData().get(page).getMList().iterator();

        while (true) {
            while (iterator.hasNext()) {
                CommonSmsChildModel item = iterator.next();
                item.setSelected(true);
                this.notifyItemChanged(page);
            }

            return;
        }
    }


    /**
     * This mirrors selectAllChildren with the same index rule, but clears each message's flag
     * before refreshing the row.
     */
    public final void deselectAllChildren(int page) {
        Iterator<CommonSmsChildModel> iterator = this.getData().get(page).getMList().iterator();
        while (true) {
            while (iterator.hasNext()) {
                CommonSmsChildModel item = iterator.next();
                item.setSelected(false);
                this.notifyItemChanged(page);
            }
            return;
        }
    }
}
