/*
 * Lists APK entries as group headers and content rows, each content row having a checkbox and the
 * app's installed icon. ListAdapter diffs submitted lists with diffCallback, matching groups by
 * title and content rows by package name. Checkbox state comes from selectedItems: a full bind
 * sets the name, size, click handler and icon, while a payload bind with the Integer 101 only
 * resets the checkbox. When the package is not installed, the icon request falls back to the error
 * drawable.
 */
package com.zalvenor.kreplacement.ui.change;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.apk.ApkInfo;
import app.apk.ApkSelection;
import app.apk.ContentItem;
import app.apk.GroupItem;
import app.change.ChangeAppHelper;
import app.filecache.AppStorage;
import app.filecache.ViewUtils;
import app.ui.CheckChangeListener;
import app.util.IconCache;

import com.zalvenor.kreplacement.databinding.ItemApkBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whymkj.swapout.R;

import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class ChangeApkAdapter extends ListAdapter<ApkSelection, ChangeApkAdapter.ApkInfoViewHolder> {
    /**
     * Items of different kinds never match, so a header and a content row are never treated as the
     * same entry.
     */
    public static final DiffUtil.ItemCallback<ApkSelection> diffCallback = new DiffUtil.ItemCallback<ApkSelection>() {
        @Override
        public boolean areItemsTheSame(ApkSelection oldItem, ApkSelection newItem) {
            // Two group headers are the same entry when their titles are equal.
            if (oldItem instanceof GroupItem && newItem instanceof GroupItem) {
                return Objects.equals(((GroupItem) oldItem).title, ((GroupItem) newItem).title);
            }
            if (oldItem instanceof ContentItem && newItem instanceof ContentItem) {
                // Two content rows are the same entry when their package names are equal, even if
                // other fields changed; areContentsTheSame then decides whether a rebind is
                // needed.
                return Objects.equals(((ContentItem) oldItem).content.packageName, ((ContentItem) newItem).content.packageName);
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(ApkSelection oldItem, ApkSelection newItem) {
            if (oldItem instanceof GroupItem && newItem instanceof GroupItem) {
                return Objects.equals(((GroupItem) oldItem).title, ((GroupItem) newItem).title);
            }
            if (oldItem instanceof ContentItem && newItem instanceof ContentItem) {
                // Content rows compare their whole content object with Objects.equals, so any
                // difference it reports triggers a rebind of that row.
                return Objects.equals(((ContentItem) oldItem).content, ((ContentItem) newItem).content);
            }
            return false;
        }
    };
    public final ChangeAppHelper adapterCallback;
    public final Context context;

    /**
     * Checked APKs, kept in insertion order. Binding only reads this set through contains, for
     * each content row's content, to decide its checkbox state.
     */
    public final LinkedHashSet<ApkInfo> selectedItems;

    public ChangeApkAdapter(Context context, ChangeAppHelper adapterCallback) {
        super(diffCallback);
        this.context = context;
        this.adapterCallback = adapterCallback;
        this.selectedItems = new LinkedHashSet<>();
    }

    @Override
    public ApkInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are resolved by hand rather than through an inflate helper. id always holds the
        // view being checked, so the exception below names the first one missing.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk, parent, false);
        int id = R.id.checkbox;
        AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkbox);
        if (checkbox != null) {
            id = R.id.divider2;
            // divider2 must exist, but it is not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.divider2) != null) {
                id = R.id.image;
                QMUIRadiusImageView image = (QMUIRadiusImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    id = R.id.text_app_name;
                    AppCompatTextView textAppName = (AppCompatTextView) ViewBindings.findChildViewById(view,
                            R.id.text_app_name);
                    if (textAppName != null) {
                        id = R.id.text_app_size;
                        AppCompatTextView textAppSize = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.text_app_size);
                        if (textAppSize != null) {
                            ItemApkBinding itemApkBinding = new ItemApkBinding((ConstraintLayout) view, checkbox, image,
                                    textAppName, textAppSize);
                            return new ApkInfoViewHolder(itemApkBinding);
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ApkInfoViewHolder holder, int position, List<Object> payloads) {
        // With no payloads, the call goes to the full bind in onBindViewHolder(holder, position).
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        ApkSelection apkSelection = getItem(position);
        Iterator<Object> it = payloads.iterator();
        while (it.hasNext()) {
            // Only a boxed Integer equal to 101 on a content row takes the light path. Any other
            // payload, or 101 on a group row, does a full bind, and each such payload in the list
            // repeats it.
            if (!Objects.equals(it.next(), 101) || !(apkSelection instanceof ContentItem)) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                // The light path only re-syncs the checkbox from selectedItems and leaves the
                // text, click handler and icon as they are.
                holder.bind(apkSelection, this.selectedItems.contains(((ContentItem) apkSelection).content), this.adapterCallback);
            }
        }
    }

    @Override
    public void onBindViewHolder(ApkInfoViewHolder holder, int position) {
        try {
            boolean contains;

            ApkSelection apkSelection = getItem(position);
            // Group rows are never selected; only content rows look up their content in
            // selectedItems.
            if (apkSelection instanceof ContentItem) {
                contains = this.selectedItems.contains(((ContentItem) apkSelection).content);
            } else {
                contains = false;
            }
            ApkSelection apkSelection2 = getItem(position);
            ApkSelection item = apkSelection2;
            PackageManager packageManager = this.context.getPackageManager();
            ChangeAppHelper adapterCallback = this.adapterCallback;
            // Only content rows are bound here; a group row gets nothing set.
            if (item instanceof ContentItem) {
                ItemApkBinding itemApkBinding = holder.binding;
                itemApkBinding.textAppName.setText(((ContentItem) item).content.apkName);
                itemApkBinding.textAppSize.setText(IconCache.formatFileSize(((ContentItem) item).content.apkSize));
                // The checkbox is bound before the icon lookup, so it is already set if
                // getApplicationInfo throws.
                holder.bind(item, contains, adapterCallback);
                ConstraintLayout root = itemApkBinding.root;
                ViewUtils.setDebouncedClickListener(root, new ApkItemClickListener(holder));
                QMUIRadiusImageView image = itemApkBinding.image;
                String str = ((ContentItem) item).content.packageName;
                // Throws NameNotFoundException if the package is not installed. That exception is
                // handled below, so the row shows the error icon.
                PackageItemInfo applicationInfo = packageManager.getApplicationInfo(str, 0);
                // The icon Drawable is loaded on this thread and then handed to Coil as the
                // request data.
                Drawable drawable = applicationInfo.loadIcon(packageManager);
                ImageLoader imageLoaderSafely = coil.Coil.imageLoader(image.getContext());
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(image.getContext());
                imageRequestBuilder.data(drawable);
                imageRequestBuilder.target(image);
                str = AppStorage.rootDir;
                // bg_error serves as both the placeholder while the request runs and the image if
                // it fails.
                imageRequestBuilder.placeholder(R.drawable.bg_error);
                imageRequestBuilder.error(R.drawable.bg_error);
                imageLoaderSafely.enqueue(imageRequestBuilder.build());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The package is not installed, so the row shows the error icon instead.
            ImageRequest.Builder errorRequestBuilder = new ImageRequest.Builder(holder.binding.image.getContext());
            // With null data the request fails at once, so the error drawable is what gets shown.
            errorRequestBuilder.data(null);
            errorRequestBuilder.target(holder.binding.image);
            errorRequestBuilder.error(R.drawable.bg_error);
            coil.Coil.imageLoader(holder.binding.image.getContext()).enqueue(errorRequestBuilder.build());
        }
    }

    /**
     * Holds the views of one APK row. bind re-syncs only its checkbox, so both the full bind and
     * the 101-payload bind use it.
     */
    public static final class ApkInfoViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int DEFAULT_FLAG = 0;
        public final ItemApkBinding binding;

        public ApkInfoViewHolder(ItemApkBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bind(ApkSelection item, boolean isSelected, ChangeAppHelper adapterCallback) {
            ItemApkBinding itemApkBinding = this.binding;
            // Detaching before setChecked keeps the programmatic change from reaching the listener
            // left over from the item this recycled row showed before.
            itemApkBinding.checkbox.setOnCheckedChangeListener(null);
            itemApkBinding.checkbox.setChecked(isSelected);
            // The new listener is built with this row's item and the adapter callback.
            itemApkBinding.checkbox.setOnCheckedChangeListener(new CheckChangeListener(1, adapterCallback, item));
        }
    }
}
