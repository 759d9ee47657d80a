/*
 * Feeds storage-analysis rows into a RecyclerView as a ListAdapter of AnalysisStorageItem. It
 * picks one of two row layouts and view holders when views are created: a colored-bar row with
 * title and size, or an icon row with count, progress bar and percentage. DiffUtil matches rows by
 * id and sends an Integer 1 payload when only the count changed. For that payload the adapter
 * calls bindStats, which refreshes the numbers and leaves the icon, title and click handling
 * alone. Every other change goes through bind, which fills the whole row and then calls bindStats
 * itself.
 */
package com.zalvenor.kreplacement.ui.files;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.zalvenor.kreplacement.databinding.ItemAnalysisCategoryBinding;
import com.zalvenor.kreplacement.databinding.ItemAnalysisStorageBinding;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.whymkj.swapout.R;

import coil.Coil;
import coil.ImageLoader;

import app.analysis.AnalysisItemClickHandler;
import app.analysis.AnalysisStorageItem;

import app.util.IconCache;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import coil.request.ImageRequest;

import app.filecache.ViewUtils;

import app.data.FileSize;

public final class AnalysisStorageAdapter extends ListAdapter {
    /**
     * Shared by every adapter instance; rows are the same entry when ids match, and their contents
     * are unchanged when the items are equal by equals.
     */
    public static final DiffUtil.ItemCallback<AnalysisStorageItem> diffCallback = new DiffUtil.ItemCallback<AnalysisStorageItem>() {

        @Override
        public final boolean areContentsTheSame(AnalysisStorageItem analysisStorageItem, AnalysisStorageItem analysisStorageItem2) {
            Intrinsics.checkNotNullParameter(analysisStorageItem, "oldItem");
            Intrinsics.checkNotNullParameter(analysisStorageItem2, "newItem");
            return Intrinsics.areEqual(analysisStorageItem, analysisStorageItem2);
        }

        @Override
        public final boolean areItemsTheSame(AnalysisStorageItem analysisStorageItem, AnalysisStorageItem analysisStorageItem2) {
            Intrinsics.checkNotNullParameter(analysisStorageItem, "oldItem");
            Intrinsics.checkNotNullParameter(analysisStorageItem2, "newItem");
            // Identity is the numeric id alone, so an item whose title or size changes but keeps
            // its id is animated as an update, not a remove plus insert.
            return analysisStorageItem.id == analysisStorageItem2.id;
        }

        @Override
        public final Object getChangePayload(AnalysisStorageItem analysisStorageItem, AnalysisStorageItem analysisStorageItem2) {
            // A null return makes RecyclerView do a full bind; Integer 1 is the only payload the
            // payload-aware onBindViewHolder below treats specially.
            Intrinsics.checkNotNullParameter(analysisStorageItem, "oldItem");
            Intrinsics.checkNotNullParameter(analysisStorageItem2, "newItem");
            // Only a changed count triggers a partial rebind of the stats
            return analysisStorageItem.data.count != analysisStorageItem2.data.count ? Integer.valueOf(1) : null;
        }
    };
    /**
     * Fixed at construction and read in onCreateViewHolder, so one adapter instance only ever
     * creates one kind of holder.
     */
    public final boolean isCategory;
    /**
     * Handed to every holder's bind; only the icon-row holder attaches it to a click.
     */
    public final Function1 itemClickListener;

    public AnalysisStorageAdapter(boolean isCategory, AnalysisItemClickHandler clickAction) {
        super(diffCallback);
        this.isCategory = isCategory;
        this.itemClickListener = clickAction;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Full bind path, reached directly or through the payload overload when no payload
        // applies.
        AnalysisViewHolder analysisViewHolder = (AnalysisViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(analysisViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        analysisViewHolder.bind((AnalysisStorageItem) item, this.itemClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // True selects the colored-bar layout (item_analysis_storage), false the icon and progress
        // layout (item_analysis_category).
        if (this.isCategory) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_analysis_storage, viewGroup, false);
            // missingId always holds the id currently being looked up, so if a child view is
            // absent the exception names that first missing view.
            int missingId = R.id.size;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.size);
            if (textView != null) {
                missingId = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (textView2 != null) {
                    missingId = R.id.view;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.view);
                    if (findChildViewById != null) {
                        ItemAnalysisStorageBinding itemAnalysisStorageBinding = new ItemAnalysisStorageBinding((ConstraintLayout) inflate, textView, textView2, findChildViewById);
                        return new AnalysisStorageAdapter.AnalysisStorageItemViewHolder(itemAnalysisStorageBinding);
                    }
                }
            }
            // Reached only when one of the three required children was not found in the inflated
            // row.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        // Five children are looked up in order: count, icon, progress_bar, title, tv_pro_value;
        // the first one that is null ends the chain.
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_analysis_category, viewGroup, false);
        int missingId2 = R.id.count;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.count);
        if (appCompatTextView != null) {
            missingId2 = R.id.icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.icon);
            if (appCompatImageView != null) {
                missingId2 = R.id.progress_bar;
                QMUIProgressBar qMUIProgressBar = (QMUIProgressBar) ViewBindings.findChildViewById(inflate2, R.id.progress_bar);
                if (qMUIProgressBar != null) {
                    missingId2 = R.id.title;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.title);
                    if (appCompatTextView2 != null) {
                        missingId2 = R.id.tv_pro_value;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_pro_value);
                        if (textView3 != null) {
                            // The root must be a ShapeConstraintLayout here, because the binding's
                            // getRoot is later used as that type.
                            ItemAnalysisCategoryBinding itemAnalysisCategoryBinding = new ItemAnalysisCategoryBinding((ShapeConstraintLayout) inflate2, appCompatTextView, appCompatImageView, qMUIProgressBar, appCompatTextView2, textView3);
                            return new AnalysisStorageAdapter.AnalysisCategoryItemViewHolder(itemAnalysisCategoryBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        AnalysisViewHolder analysisViewHolder = (AnalysisViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(analysisViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With no payloads, the base method forwards to the two-argument onBindViewHolder, which
        // does a full bind.
        if (list.isEmpty()) {
            super.onBindViewHolder(analysisViewHolder, position, list);
            return;
        }
        // DiffUtil can merge several payloads into one list; each Integer 1 refreshes only the
        // stats, and any other payload does a full bind.
        for (Object obj : list) {
            if (Intrinsics.areEqual(obj, 1)) {
                Object item = getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                analysisViewHolder.bindStats((AnalysisStorageItem) item);
            } else {
                super.onBindViewHolder(analysisViewHolder, position, list);
            }
        }
    }

    /**
     * Icon row: it loads an icon, shows a title, and shows a count, a progress bar and a
     * percentage of the total.
     */
    public static final class AnalysisCategoryItemViewHolder extends AnalysisStorageAdapter.AnalysisViewHolder {
        public final ItemAnalysisCategoryBinding binding;

        public AnalysisCategoryItemViewHolder(ItemAnalysisCategoryBinding itemAnalysisCategoryBinding) {
            super(itemAnalysisCategoryBinding.getRoot());
            this.binding = itemAnalysisCategoryBinding;
        }

        @Override
        public final void bind(AnalysisStorageItem analysisStorageItem, Function1 clickAction) {
            Intrinsics.checkNotNullParameter(clickAction, "onCategoryItemClick");
            ItemAnalysisCategoryBinding itemAnalysisCategoryBinding = this.binding;
            AppCompatImageView appCompatImageView = itemAnalysisCategoryBinding.icon;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "icon");
            Integer num = analysisStorageItem.icon;
            // Coil loads the icon asynchronously into the view; the Integer is used as the request
            // data, so a drawable resource id is loaded directly.
            ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
            requestBuilder.data(num);
            requestBuilder.target(appCompatImageView);
            ImageRequest imageRequest = requestBuilder.build();
            imageLoader.enqueue(imageRequest);
            itemAnalysisCategoryBinding.title.setText(analysisStorageItem.displayName);
            bindStats(analysisStorageItem);
            ShapeConstraintLayout constraintLayout = itemAnalysisCategoryBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            // The whole row is clickable; FileItemClickAction pairs this item with the callback,
            // and the click is debounced through ViewUtils.
            ViewUtils.setDebouncedClickListener(constraintLayout, new FileItemClickAction(analysisStorageItem, clickAction));
        }

        @Override
        public final void bindStats(AnalysisStorageItem analysisStorageItem) {
            ItemAnalysisCategoryBinding itemAnalysisCategoryBinding = this.binding;
            FileSize storageSize = analysisStorageItem.data;
            // The count is shown, then a fixed unit text, then the size formatted by
            // IconCache.formatSize.
            itemAnalysisCategoryBinding.count.setText(storageSize.count + "个/" + IconCache.formatSize(storageSize.size));
            // A negative count is shown as 0 and the percentage as 0.00%; if total is positive,
            // the block below still overwrites the percentage.
            if (storageSize.count < 0) {
                itemAnalysisCategoryBinding.tvProValue.setText("0.00%");
                itemAnalysisCategoryBinding.count.setText("0个|" + IconCache.formatSize(storageSize.size));
            }
            long total = analysisStorageItem.total;
            // Integer percentage of total for the bar; for example, size 250 and total 1000 give
            // 25000 / 1000 = 25, and a total of 0 or less gives 0, which avoids dividing by zero.
            int progress = (int) (total > 0 ? (storageSize.size * 100) / total : 0L);
            QMUIProgressBar qMUIProgressBar = itemAnalysisCategoryBinding.progressBar;
            qMUIProgressBar.setProgress(progress);
            if (total > 0) {
                // The label is computed in floating point and has two decimals; for example, size
                // 1 and total 3 give 33.33%, while the bar above shows 33.
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf((double) (storageSize.size * 100) / total)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                itemAnalysisCategoryBinding.tvProValue.setText(format.concat("%"));
            }
        }
    }

    /**
     * Colored-bar row: it fills a swatch, a title and a formatted size, and sets no click
     * listener.
     */
    public static final class AnalysisStorageItemViewHolder extends AnalysisStorageAdapter.AnalysisViewHolder {
        public final ItemAnalysisStorageBinding binding;

        public AnalysisStorageItemViewHolder(ItemAnalysisStorageBinding itemAnalysisStorageBinding) {
            super(itemAnalysisStorageBinding.getRoot());
            this.binding = itemAnalysisStorageBinding;
        }

        @Override
        public final void bind(AnalysisStorageItem analysisStorageItem, Function1 clickAction) {
            Intrinsics.checkNotNullParameter(clickAction, "onCategoryItemClick");
            ItemAnalysisStorageBinding itemAnalysisStorageBinding = this.binding;
            // color is a color resource id, resolved against the row's context before it is
            // applied as the swatch background.
            itemAnalysisStorageBinding.view.setBackgroundColor(itemAnalysisStorageBinding.getRoot().getContext().getColor(analysisStorageItem.color));
            itemAnalysisStorageBinding.title.setText(analysisStorageItem.title);
            bindStats(analysisStorageItem);
        }

        @Override
        public final void bindStats(AnalysisStorageItem analysisStorageItem) {
            // Only the size is shown, so a count-only change leaves the visible text the same.
            this.binding.size.setText(IconCache.formatSize(analysisStorageItem.data.size));
        }
    }

    /**
     * bind fills a whole row; bindStats refreshes only the numbers and is what a count-change
     * payload calls.
     */
    public static abstract class AnalysisViewHolder extends RecyclerView.ViewHolder {
        public AnalysisViewHolder(View view) {
            super(view);
        }

        public abstract void bind(AnalysisStorageItem analysisStorageItem, Function1 clickAction);

        public abstract void bindStats(AnalysisStorageItem analysisStorageItem);
    }
}
