/*
 * Feeds a RecyclerView a flat list of group titles and files, choosing one of five row layouts per
 * item and drawing each row's check state from the adapter's selection sets. getItemViewType maps
 * each item to a code from 10 to 14, and onCreateViewHolder builds the holder for that code. The
 * full bind fills a row; for titles it then reuses the payload bind with payload 101 to work out
 * the check state. A payload of 101 refreshes only checkboxes, so it can be notified after
 * selectedFiles or selectedTitles change. Title state also reads the static groupFiles map, which
 * every adapter instance shares.
 */
package com.zalvenor.kreplacement.ui.files;

import kotlin.collections.MapsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.MimeTypeFilter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.zalvenor.kreplacement.databinding.ItemFileBinding;
import com.zalvenor.kreplacement.databinding.ItemImageBinding;
import com.zalvenor.kreplacement.databinding.ItemTitleBinding;
import com.zalvenor.kreplacement.databinding.ItemVideoBinding;
import com.ralterix.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whymkj.swapout.R;

import app.analysis.FileItemData;
import app.analysis.ListItem;
import app.analysis.SelectionCallback;
import app.analysis.TitleItem;

import kotlin.NoWhenBranchMatchedException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * Abstract base over ListAdapter: submitted lists are diffed with diffCallback, and rows read
 * their checked state from selectedFiles and selectedTitles at bind time rather than from the
 * items themselves.
 */
public abstract class BaseFileItemAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {
    public static final LinkedHashMap mimeIcons;

    static {
        // Sized for its 18 entries so the puts below fit without rehashing.
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(18));
        // Several types share an icon: audio/aac, audio/mpeg and audio/wav all map to icon_music,
        // and text-like types such as csv, plain, rtf, xml, html and json map to icon_txt.
        MapsKt.putAll(map, new Pair[]{new Pair("audio/aac", Integer.valueOf(R.drawable.icon_music)), new Pair("audio/mpeg", Integer.valueOf(R.drawable.icon_music)), new Pair("audio/wav", Integer.valueOf(R.drawable.icon_music)), new Pair("text/csv", Integer.valueOf(R.drawable.icon_txt)), new Pair("application/msword", Integer.valueOf(R.drawable.icon_word)), new Pair("application/vnd.openxmlformats-officedocument.wordprocessingml.document", Integer.valueOf(R.drawable.icon_word)), new Pair("application/pdf", Integer.valueOf(R.drawable.icon_pdf)), new Pair("application/vnd.ms-powerpoint", Integer.valueOf(R.drawable.icon_ppt)), new Pair("application/vnd.openxmlformats-officedocument.presentationml.presentation", Integer.valueOf(R.drawable.icon_ppt)), new Pair("application/rtf", Integer.valueOf(R.drawable.icon_txt)), new Pair("text/plain", Integer.valueOf(R.drawable.icon_txt)), new Pair("application/vnd.ms-excel", Integer.valueOf(R.drawable.icon_excel)), new Pair("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", Integer.valueOf(R.drawable.icon_excel)), new Pair("application/xml", Integer.valueOf(R.drawable.icon_txt)), new Pair("text/xml", Integer.valueOf(R.drawable.icon_txt)), new Pair("application/atom+xml", Integer.valueOf(R.drawable.icon_txt)), new Pair("text/html", Integer.valueOf(R.drawable.icon_txt)), new Pair("application/json", Integer.valueOf(R.drawable.icon_txt))});
        mimeIcons = map;
    }

    /**
     * Maps a group title to its list of FileItem and is shared by every adapter instance. The
     * title payload bind counts a group as partly selected when any listed file is in
     * selectedFiles. A title with no entry, or with an empty list, counts as having nothing
     * selected.
     */
    public static final LinkedHashMap groupFiles = new LinkedHashMap();
    /** The same group map under the name the image picker's jobs use. */
    public static final LinkedHashMap itemMap = groupFiles;
    /**
     * Decides row identity and content change for DiffUtil; a title and a file are never the same
     * item and never have equal content.
     */
    public static final DiffUtil.ItemCallback<ListItem> diffCallback = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public final boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            if (oldItem instanceof TitleItem && newItem instanceof TitleItem
                    && Intrinsics.areEqual(((TitleItem) oldItem).title, ((TitleItem) newItem).title)) {
                return true;
            }
            if (oldItem instanceof FileItemData && newItem instanceof FileItemData
                    && Intrinsics.areEqual(((FileItemData) oldItem).fileItem, ((FileItemData) newItem).fileItem)) {
                return true;
            }
            return false;
        }

        @Override
        public final boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            if (oldItem instanceof TitleItem && newItem instanceof TitleItem
                    && Intrinsics.areEqual(((TitleItem) oldItem).title, ((TitleItem) newItem).title)) {
                return true;
            }
            return oldItem instanceof FileItemData && newItem instanceof FileItemData
                    && ((FileItemData) oldItem).fileItem.id == ((FileItemData) newItem).fileItem.id;
        }
    };
    /**
     * Holds the FileItems currently checked; a row shows as checked when this set contains its
     * FileItem, which relies on FileItem's equals and hashCode.
     */
    public final LinkedHashSet selectedFiles;
    /**
     * Holds the checked group titles; a title in this set shows state 1 whatever the state of its
     * files.
     */
    public final LinkedHashSet selectedTitles;
    public final SelectionCallback selectionCallback;

    /**
     * Every concrete row holder extends this, so onBindViewHolder can cast any holder it receives.
     */
    public static abstract class BaseFileItemViewHolder extends RecyclerView.ViewHolder {
        public BaseFileItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(ListItem listItem, boolean isSelected, SelectionCallback adapterCallback);

        /**
         * Does nothing beyond its null checks by default; holders override it to update only their
         * checkbox for payload 101 without rebinding the rest of the row.
         */
        public void bindSelection(ListItem item, boolean isSelected, SelectionCallback adapterCallback) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        }
    }

    /**
     * The callback is stored and handed to every bind, bindSelection and title check-state update.
     */
    public BaseFileItemAdapter(SelectionCallback FileItemAdapterCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(FileItemAdapterCallback, "adapterCallback");
        this.selectionCallback = FileItemAdapterCallback;
        this.selectedFiles = new LinkedHashSet();
        this.selectedTitles = new LinkedHashSet();
    }

    /**
     * Builds the binding by hand: each required child is looked up in turn, and missingId is set
     * before each lookup so the exception names the first view missing from item_file.
     */
    public static FileViewHolder createFileViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file, viewGroup, false);
        int missingId = R.id.checkbox;
        AppCompatCheckBox cb = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (cb != null) {
            missingId = R.id.cover;
            QMUIRadiusImageView cover = (QMUIRadiusImageView) ViewBindings.findChildViewById(view, R.id.cover);
            if (cover != null) {
                missingId = R.id.text_date;
                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_date);
                if (dateText != null) {
                    missingId = R.id.text_size;
                    AppCompatTextView sizeText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_size);
                    if (sizeText != null) {
                        missingId = R.id.title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            ItemFileBinding item = new ItemFileBinding((ConstraintLayout) view, cb, cover, dateText, sizeText, title);
                            return new FileViewHolder(item);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BaseFileItemViewHolder createImageViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemImageBinding item = ItemImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ImageViewHolder(item);
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        ListItem listItem = getItem(position);
        if (listItem instanceof TitleItem) {
            viewType = 10;
        } else {
            // Any other ListItem subtype has no code and fails here.
            if (!(listItem instanceof FileItemData)) {
                throw new NoWhenBranchMatchedException();
            }
            FileItem fileItem = ((FileItemData) listItem).fileItem;
            if (fileItem.isImage()) {
                viewType = 11;
            } else if (fileItem.isVideo()) {
                viewType = 12;
            } else {
                String type = fileItem.mimeType;
                Intrinsics.checkNotNullParameter(type, "mimeType");
                viewType = MimeTypeFilter.matches(type, "audio/*") ? 13 : 14;
            }
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseFileItemViewHolder baseViewHolder = (BaseFileItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        ListItem listItem = getItem(position);
        if (listItem instanceof FileItemData) {
            // Selection is looked up at bind time, so the item itself carries no checked flag.
            boolean isSelected = selectedFiles.contains(((FileItemData) listItem).fileItem);
            ListItem fileListItem = getItem(position);
            Intrinsics.checkNotNullExpressionValue(fileListItem, "getItem(...)");
            baseViewHolder.bind(fileListItem, isSelected, selectionCallback);
        }
        // On a full bind a title gets its check state from the payload path below.
        if (listItem instanceof TitleItem) {
            // This cast relies on onCreateViewHolder creating a TitleViewHolder for code 10, the
            // code getItemViewType gives every TitleItem.
            TitleViewHolder titleViewHolder = (TitleViewHolder) baseViewHolder;
            ListItem titleListItem = getItem(position);
            Intrinsics.checkNotNullExpressionValue(titleListItem, "getItem(...)");
            if (titleListItem instanceof TitleItem) {
                titleViewHolder.binding.textTitle.setText(((TitleItem) titleListItem).title);
                // Re-enters the payload overload with 101; since that list is not empty it takes
                // the title branch and does not loop back to this method.
                onBindViewHolder(baseViewHolder, position, java.util.Collections.singletonList(101));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseFileItemViewHolder holder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType != 10) {
            if (viewType != 11) {
                if (viewType != 12) {
                    if (viewType != 13) {
                        holder = createFileViewHolder(viewGroup);
                    } else {
                        ItemAudioBinding item2 = ItemAudioBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                        holder = new AudioViewHolder(item2);
                    }
                } else {
                    ItemVideoBinding item3 = ItemVideoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                    holder = new VideoViewHolder(item3);
                }
            } else {
                holder = createImageViewHolder(viewGroup);
            }
        } else {
            // Builds the title row by hand like createFileViewHolder, with the same missingId
            // reporting.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_title, viewGroup, false);
            int missingId = R.id.checkbox;
            AppCompatCheckBox cb = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
            if (cb != null) {
                missingId = R.id.text_title;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_title);
                if (title != null) {
                    ItemTitleBinding item = new ItemTitleBinding((ConstraintLayout) view, cb, title);
                    return new TitleViewHolder(item);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseFileItemViewHolder baseViewHolder = (BaseFileItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            super.onBindViewHolder(baseViewHolder, position, payloads);
            return;
        }
        ListItem listItem = getItem(position);
        // Handles each payload on its own: 101 refreshes only the check state, and any other
        // payload triggers a full rebind for that entry.
        for (Object obj : payloads) {
            if (Intrinsics.areEqual(obj, 101) && (listItem instanceof FileItemData)) {
                baseViewHolder.bindSelection(listItem, selectedFiles.contains(((FileItemData) listItem).fileItem), selectionCallback);
            } else if (Intrinsics.areEqual(obj, 101) && (listItem instanceof TitleItem)) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) baseViewHolder;
                TitleItem titleItem = (TitleItem) listItem;
                // 1: title selected, 0: some file of the group selected, -1: nothing selected
                int interpreterState;
                // A selected title wins, so its files are not checked. Otherwise a group of three
                // files with one in selectedFiles gives 0, and a group with none selected, or with
                // no entry in groupFiles, gives -1.
                if (selectedTitles.contains(titleItem.title)) {
                    interpreterState = 1;
                } else {
                    interpreterState = -1;
                    List files = (List) groupFiles.get(titleItem.title);
                    if (files != null && !files.isEmpty()) {
                        Iterator iterator = files.iterator();
                        while (iterator.hasNext()) {
                            // Stops at the first selected file, since one is enough for state 0.
                            if (this.selectedFiles.contains((FileItem) iterator.next())) {
                                interpreterState = 0;
                                break;
                            }
                        }
                    }
                }
                titleViewHolder.updateCheckState(interpreterState, selectionCallback, listItem);
            } else {
                super.onBindViewHolder(baseViewHolder, position, payloads);
            }
        }
    }
}
