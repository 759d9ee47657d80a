/*
 * Adapter for a RecyclerView that shows one flat list of ApkSelection entries, where GroupItem
 * entries are header rows and ContentItem entries are app rows, each with its own view type and
 * view holder. ListAdapter works out list changes with the shared diffCallback, which keys headers
 * by title and app rows by package name. selectedItems holds the content objects whose checkboxes
 * show as checked, and bind code only reads it. A full bind passes the PackageManager and the
 * selection flag to the holder. Payload 101 refreshes only an app row's checkbox through
 * bindSelection.
 */
package com.zalvenor.kreplacement.ui.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.apk.ApkSelection;
import app.apk.ContentItem;
import app.apk.GroupItem;

import com.zalvenor.kreplacement.databinding.ItemAppBinding;
import com.zalvenor.kreplacement.databinding.ItemAppTitleBinding;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whymkj.swapout.R;
import kotlin.NoWhenBranchMatchedException;



import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.transfer2.TransferAppHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ApkAdapter extends ListAdapter {

    /**
     * Passed to every holder on full binds and checkbox-only rebinds, so checkbox listeners can
     * report to it.
     */
    public final TransferAppHolder adapterCallback;
    /**
     * Holds ContentItem.content values, not positions, and starts empty; contains() uses the
     * content's equals, so a row shows as checked whenever an equal content object is in the set.
     */
    public final LinkedHashSet selectedItems;

    public final Context context;

    /**
     * One static instance is shared by every adapter. Items of different kinds never match, so a
     * header that is replaced by an app row is handled as a removal plus an insertion.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback<ApkSelection>() {

        @Override
        public final boolean areItemsTheSame(ApkSelection oldItem, ApkSelection newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            // For example, old header "A" and new header "A" are the same item, while old header
            // "A" and new header "B" are not.
            if (oldItem instanceof GroupItem && newItem instanceof GroupItem) {
                if (Intrinsics.areEqual((Object) ((GroupItem) oldItem).title, (Object) ((GroupItem) newItem).title)) {
                    return true;
                }
            }

            // App rows keep their identity while the package name stays the same, even when other
            // fields change, so ListAdapter updates the row in place instead of moving it.
            if (oldItem instanceof ContentItem && newItem instanceof ContentItem) {
                if (Intrinsics.areEqual((Object) ((ContentItem) oldItem).content.packageName, (Object) ((ContentItem) newItem).content.packageName)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public final boolean areContentsTheSame(ApkSelection oldItem, ApkSelection newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            // A header's identity is its title, so matching titles also mean matching contents.
            if (oldItem instanceof GroupItem && newItem instanceof GroupItem) {
                if (Intrinsics.areEqual((Object) ((GroupItem) oldItem).title, (Object) ((GroupItem) newItem).title)) {
                    return true;
                }
            }
            if (oldItem instanceof ContentItem && newItem instanceof ContentItem) {
                // App rows compare the whole content object with equals, so a change in any field
                // it compares triggers a rebind.
                if (Intrinsics.areEqual((Object) ((ContentItem) oldItem).content, (Object) ((ContentItem) newItem).content)) {
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * The context supplies the PackageManager on each full bind.
     */
    public ApkAdapter(Context context, TransferAppHolder adapterCallback) {
        super(diffCallback);
        this.context = context;
        this.adapterCallback = adapterCallback;
        this.selectedItems = new LinkedHashSet();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 10 is the number getItemViewType gives to GroupItem entries.
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_title, parent, false);
            // Tracks which required child is being looked up, for the error message
            int missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                // missingId moves ahead before each lookup, so the exception always names the
                // first child that is missing.
                missingId = R.id.text_letter;
                QMUIButton textLetter = (QMUIButton) ViewBindings.findChildViewById(view, R.id.text_letter);
                if (textLetter != null) {
                    missingId = R.id.text_num;
                    AppCompatTextView textNum = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_num);
                    if (textNum != null) {
                        ItemAppTitleBinding binding = new ItemAppTitleBinding((ConstraintLayout) view, divider, textLetter,
                                textNum);
                        return new ApkTitleViewHolder(binding);
                    }
                }
            }
            // For example, if divider is found but text_letter is not, the message carries
            // text_letter's resource name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any type other than 10, including 11, gets an app-row holder.
        return viewType == 11 ? createContentViewHolder(parent) : createContentViewHolder(parent);
    }

    /**
     * Static, so it needs no adapter state. All four children must exist. tv_app_size is only
     * checked here, and the holder later finds it by ID.
     */
    public static ApkContentViewHolder createContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        // Tracks which required child is being looked up, for the error message
        int missingId = R.id.checkbox;
        AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            missingId = R.id.image;
            QMUIRadiusImageView image = (QMUIRadiusImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                missingId = R.id.text_app_name;
                AppCompatTextView textAppName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_app_name);
                if (textAppName != null) {
                    missingId = R.id.tv_app_size;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_app_size) != null) {
                        ItemAppBinding binding = new ItemAppBinding((LinearLayoutCompat) view, checkbox, image, textAppName);
                        return new ApkContentViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers returned here must match the checks in onCreateViewHolder. An ApkSelection
        // of any other subclass throws.
        ApkSelection items = (ApkSelection) this.getItem(position);
        if (items instanceof GroupItem) {
            return 10;
        } else if (items instanceof ContentItem) {
            return 11;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder built by onCreateViewHolder is a BaseApkInfoViewHolder, so this cast holds
        // for views made by this adapter.
        BaseApkInfoViewHolder baseApkInfoViewHolder = (BaseApkInfoViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseApkInfoViewHolder, "holder");

        ApkSelection item = (ApkSelection) this.getItem(position);
        // Header rows are never selected. An app row is selected when its content object is in
        // selectedItems.
        boolean selected = item instanceof ContentItem && this.selectedItems.contains(((ContentItem) item).content);
        baseApkInfoViewHolder.bind((ApkSelection) this.getItem(position), this.context.getPackageManager(), selected, this.adapterCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BaseApkInfoViewHolder baseApkInfoViewHolder = (BaseApkInfoViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseApkInfoViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads, the base class falls through to the two-argument onBindViewHolder and
        // does a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(baseApkInfoViewHolder, position, payloads);
        } else {
            ApkSelection item = (ApkSelection) this.getItem(position);
            Iterator iterator = payloads.iterator();

            while (iterator.hasNext()) {
                Object payload = iterator.next();
                // Payload 101 on an app row updates only the checkbox and skips reloading the icon
                // and text. Any other payload, or 101 on a header, leads to a full bind.
                if (Intrinsics.areEqual(payload, 101) && item instanceof ContentItem) {
                    baseApkInfoViewHolder.bindSelection(item, this.selectedItems.contains(((ContentItem) item).content), this.adapterCallback);
                } else {
                    super.onBindViewHolder(baseApkInfoViewHolder, position, payloads);
                }
            }
        }

    }

    /**
     * Shared base for both row kinds. bind does the full fill-in, and bindSelection is the light
     * checkbox-only path.
     */
    public abstract static class BaseApkInfoViewHolder extends RecyclerView.ViewHolder {
        public BaseApkInfoViewHolder(View view) {
            super(view);
        }

        public abstract void bind(ApkSelection item,
                                  PackageManager packageManager, boolean selected,
                                  TransferAppHolder adapterCallback);

        /**
         * By default it only checks its arguments. Header rows keep this behaviour.
         */
        public void bindSelection(ApkSelection item, boolean selected, TransferAppHolder adapterCallback) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        }
    }
}
