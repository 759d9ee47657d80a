/*
 * Shows file transfer records in a RecyclerView, with a selection mode that swaps per-row actions
 * for a checkbox. Lists are diffed by record id and by equals, so a record keeping its id but
 * changing fields is rebound in place. Binding has two layers. onBindViewHolder fills what depends
 * only on the record: title, size, icon, tip and install click. It then calls
 * RecordItemViewHolder.bind for what also depends on selectMode and selectedItems. Payload 101
 * runs only that second layer. Clicks and check changes go to the FragmentHolder given at
 * construction.
 */
package com.zalvenor.kreplacement.ui.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.data.FileTransfer;
import app.filecache.ViewUtils;
import app.util.IconCache;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.zalvenor.kreplacement.databinding.ItemRecordBinding;
import com.ralterix.android.repository.db.entity.RecordEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.whymkj.swapout.R;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.ui.CheckChangeListener;

import app.util.ColorSchemes;

import kotlin.jvm.internal.Intrinsics;

import recordui.FragmentHolder;

public final class RecordAdapter extends ListAdapter<RecordEntity, RecyclerView.ViewHolder> {
    /**
     * Receives the row click, check and install events; the same instance is passed into every
     * bind.
     */
    public final FragmentHolder adapterCallback;
    /**
     * Read only at bind time, so changing it alters nothing on screen until rows are rebound, for
     * example with payload 101.
     */
    public boolean selectMode;
    /**
     * Holds the records shown as checked. Membership is tested with contains on RecordEntity, so
     * it depends on the entity's equals and hashCode, and insertion order is kept.
     */
    public final LinkedHashSet selectedItems;
    /**
     * Two records count as the same item when their ids match, and as unchanged only when they are
     * equal as whole objects. A record with the same id but unequal contents is therefore rebound
     * where it stands rather than removed and reinserted.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            Intrinsics.checkNotNullParameter((RecordEntity) oldItem, "oldItem");
            Intrinsics.checkNotNullParameter((RecordEntity) newItem, "newItem");
            return Intrinsics.areEqual((RecordEntity) oldItem, (RecordEntity) newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            Intrinsics.checkNotNullParameter((RecordEntity) oldItem, "oldItem");
            Intrinsics.checkNotNullParameter((RecordEntity) newItem, "newItem");
            return ((RecordEntity) oldItem).getId() == ((RecordEntity) newItem).getId();
        }
    };

    public static final class RecordItemViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public final ItemRecordBinding binding;

        public RecordItemViewHolder(ItemRecordBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }

        /**
         * Sets the state that depends on transferState and on selection mode: status labels,
         * install button, checkbox and row click handling. In selection mode the failure label,
         * finish label and install button are all hidden and the checkbox is shown.
         */
        public final void bind(RecordEntity recordEntity, boolean selectMode, boolean checked, FragmentHolder fragmentHolder) {
            Intrinsics.checkNotNullParameter(fragmentHolder, "adapterCallback");
            ItemRecordBinding itemBinding = this.binding;
            FileTransfer data = recordEntity.getData();
            ShapeTextView shapeTextView = itemBinding.textFail;
            Intrinsics.checkNotNullExpressionValue(shapeTextView, "textFail");
            boolean transferState = data.transferState;
            // The failure label shows only when transferState is false and selection mode is off.
            ViewUtils.setVisibleIf(shapeTextView, !transferState && !selectMode);
            QMUIRoundButton qMUIRoundButton = itemBinding.btnInstall;
            Intrinsics.checkNotNullExpressionValue(qMUIRoundButton, "btnInstall");
            int type = data.type;
            // The install button needs four things: transferState true, isSend false, type 0, and
            // selection mode off. A received type-0 record with transferState true shows it; the
            // same record on the sending side does not.
            ViewUtils.setVisibleIf(qMUIRoundButton, transferState && !recordEntity.isSend() && type == 0 && !selectMode);
            ShapeTextView shapeTextView2 = itemBinding.finishView;
            // For type 0 the finish label shows only when isSend is true, the receiving side
            // getting the install button instead. Other types show it whenever transferState is
            // true, in either direction.
            if (type == 0) {
                Intrinsics.checkNotNullExpressionValue(shapeTextView2, "finishView");
                ViewUtils.setVisibleIf(shapeTextView2, transferState && !selectMode && recordEntity.isSend());
            } else {
                Intrinsics.checkNotNullExpressionValue(shapeTextView2, "finishView");
                ViewUtils.setVisibleIf(shapeTextView2, transferState && !selectMode);
            }
            AppCompatCheckBox appCompatCheckBox = itemBinding.checkbox;
            Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "checkbox");
            ViewUtils.setVisibleIf(appCompatCheckBox, selectMode);
            // The old listener is removed before setChecked, so restoring the state of a recycled
            // checkbox does not fire the listener left over from the record it showed before.
            appCompatCheckBox.setOnCheckedChangeListener(null);
            appCompatCheckBox.setChecked(checked);
            // Attached only after the state is set, so only later changes reach the callback,
            // carrying this row's record.
            appCompatCheckBox.setOnCheckedChangeListener(new CheckChangeListener(3, fragmentHolder, recordEntity));
            ShapeConstraintLayout shapeConstraintLayout = itemBinding.root;
            // In selection mode a tap on the row goes to CheckToggleClickListener with this
            // holder; otherwise it goes to RecordItemClickListener with the record. The listener
            // is replaced on every bind, so a recycled row never keeps the previous record's
            // handler.
            if (selectMode) {
                Intrinsics.checkNotNullExpressionValue(shapeConstraintLayout, "getRoot(...)");
                ViewUtils.setDebouncedClickListener(shapeConstraintLayout, new CheckToggleClickListener(this));
            } else {
                Intrinsics.checkNotNullExpressionValue(shapeConstraintLayout, "getRoot(...)");
                ViewUtils.setDebouncedClickListener(shapeConstraintLayout, new RecordItemClickListener(fragmentHolder, recordEntity));
            }
        }
    }

    public RecordAdapter(FragmentHolder fragmentHolder) {
        // ListAdapter uses diffCallback to work out the row updates when a new list is submitted.
        super(diffCallback);
        this.adapterCallback = fragmentHolder;
        // Starts empty, so a fresh adapter shows nothing checked.
        this.selectedItems = new LinkedHashSet();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecordItemViewHolder recordItemViewHolder = (RecordItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(recordItemViewHolder, "holder");
        // A null item skips the whole bind and leaves the holder's views as they were.
        RecordEntity recordEntity = getItem(position);
        if (recordEntity != null) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            RecordEntity entity = (RecordEntity) item;
            boolean selectMode = this.selectMode;
            // Selection is looked up here so that bind receives a plain flag.
            boolean contains = this.selectedItems.contains(recordEntity);
            FragmentHolder fragmentHolder = this.adapterCallback;
            Intrinsics.checkNotNullParameter(fragmentHolder, "adapterCallback");
            FileTransfer data = entity.getData();
            ItemRecordBinding itemRecordBinding = recordItemViewHolder.binding;
            AppCompatTextView appCompatTextView = itemRecordBinding.textTip;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "textTip");
            // Hidden first because only some types show the tip. Without this, a recycled row
            // could keep a tip from an earlier record.
            ViewUtils.hide(appCompatTextView);
            AppCompatImageView appCompatImageView = itemRecordBinding.viewVideo;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "viewVideo");
            // The video marker shows only for type 2.
            ViewUtils.setVisibleIf(appCompatImageView, data.type == 2);
            String str = data.name;
            itemRecordBinding.title.setText(str);
            String formatFileSize = IconCache.formatFileSize(data.size);
            TextView textView = itemRecordBinding.textSize;
            textView.setText(formatFileSize);
            AppCompatImageView appCompatImageView2 = itemRecordBinding.cover;
            int type = data.type;
            // Picks the icon and tip by data.type. Type 0 gets icon_save1 with a fixed label; 1
            // gets icon_save3; 2 gets icon_save2 and 3 gets icon_save4, both with the formatted
            // duration; 4 gets icon_save5 with the size text cleared; any other value gets
            // icon_save6. For example, type 3 shows the tip as
            // ColorSchemes.formatDuration(durationInMills).
            if (type == 0) {
                appCompatImageView2.setImageResource(R.drawable.icon_save1);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "textTip");
                ViewUtils.show(appCompatTextView);
                appCompatTextView.setText("应用：");
            } else if (type != 1) {
                // Read for every type other than 0 and 1, but used only by types 2 and 3.
                long duration = data.durationInMills;
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            appCompatImageView2.setImageResource(R.drawable.icon_save6);
                        } else {
                            appCompatImageView2.setImageResource(R.drawable.icon_save5);
                            // Overwrites the size written above, so type 4 rows show no size.
                            textView.setText("");
                        }
                    } else {
                        appCompatImageView2.setImageResource(R.drawable.icon_save4);
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "textTip");
                        ViewUtils.show(appCompatTextView);
                        appCompatTextView.setText(ColorSchemes.formatDuration(duration));
                    }
                } else {
                    appCompatImageView2.setImageResource(R.drawable.icon_save2);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "textTip");
                    ViewUtils.show(appCompatTextView);
                    appCompatTextView.setText(ColorSchemes.formatDuration(duration));
                }
            } else {
                appCompatImageView2.setImageResource(R.drawable.icon_save3);
            }
            QMUIRoundButton qMUIRoundButton = itemRecordBinding.btnInstall;
            Intrinsics.checkNotNullExpressionValue(qMUIRoundButton, "btnInstall");
            // The install listener is set for every record, even when bind leaves the button
            // hidden. It carries this record's transfer data.
            ViewUtils.setDebouncedClickListener(qMUIRoundButton, new ApkInstallClickListener(fragmentHolder, data));
            // Runs last, so the selection-dependent state is applied on top of the content set
            // above.
            recordItemViewHolder.bind(entity, selectMode, contains, fragmentHolder);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record, viewGroup, false);
        // missingId follows each lookup in turn, so the exception names the first absent child.
        // All nine child views are kept in the binding along with the root.
        int missingId = R.id.btn_install;
        QMUIRoundButton qMUIRoundButton = (QMUIRoundButton) ViewBindings.findChildViewById(inflate, missingId);
        if (qMUIRoundButton != null) {
            missingId = R.id.checkbox;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, missingId);
            if (appCompatCheckBox != null) {
                missingId = R.id.cover;
                QMUIRadiusImageView qMUIRadiusImageView = (QMUIRadiusImageView) ViewBindings.findChildViewById(inflate, missingId);
                if (qMUIRadiusImageView != null) {
                    missingId = R.id.finish_view;
                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, missingId);
                    if (shapeTextView != null) {
                        missingId = R.id.text_fail;
                        ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(inflate, missingId);
                        if (shapeTextView2 != null) {
                            missingId = R.id.text_size;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                            if (appCompatTextView != null) {
                                missingId = R.id.text_tip;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                                if (appCompatTextView2 != null) {
                                    missingId = R.id.title;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                                    if (appCompatTextView3 != null) {
                                        missingId = R.id.view_video;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
                                        if (appCompatImageView != null) {
                                            return new RecordItemViewHolder(new ItemRecordBinding((ShapeConstraintLayout) inflate, qMUIRoundButton, appCompatCheckBox, qMUIRadiusImageView, shapeTextView, shapeTextView2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatImageView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        RecordItemViewHolder recordItemViewHolder = (RecordItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(recordItemViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (list.isEmpty()) {
            super.onBindViewHolder(recordItemViewHolder, position, list);
            return;
        }
        RecordEntity recordEntity = getItem(position);
        Iterator iterator = list.iterator();
        // Each payload element is handled separately. 101 runs bind only, and any other value runs
        // the full bind through super. A list of [101, x] therefore does both, in that order.
        while (iterator.hasNext()) {
            // payload 101 only refreshes the selection state
            if (Intrinsics.areEqual(iterator.next(), 101)) {
                // Unlike the full bind, a null item here throws instead of being skipped.
                Intrinsics.checkNotNull(recordEntity);
                recordItemViewHolder.bind(recordEntity, this.selectMode, this.selectedItems.contains(recordEntity), this.adapterCallback);
            } else {
                super.onBindViewHolder(recordItemViewHolder, position, list);
            }
        }
    }
}
