/*
 * Fills one app row: the name, an icon read from PackageManager and loaded into the image view
 * through Coil, the formatted APK size, the checkbox state and a debounced click listener. bind
 * calls bindSelection itself, so a full bind and a payload rebind leave the checkbox in the same
 * state. bindSelection detaches the old checkbox listener before setting the checked state, so
 * recycled rows do not report stale changes. A checked exception thrown in bind, for example when
 * the package is not installed, is rethrown unchanged through sneakyThrow.
 */
package com.zalvenor.kreplacement.ui.app;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.apk.ApkSelection;
import app.apk.ContentItem;

import com.zalvenor.kreplacement.databinding.ItemAppBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.whymkj.swapout.R;

import coil.ImageLoader;

import app.transfer2.TransferAppHolder;

import kotlin.jvm.internal.Intrinsics;

import coil.request.ImageRequest;

import app.filecache.AppStorage;
import app.filecache.ViewUtils;
import app.util.IconCache;

import app.ui.CheckChangeListener;

import listeners.BindingClickListener;

public final class ApkContentViewHolder extends ApkAdapter.BaseApkInfoViewHolder {

    public final ItemAppBinding binding;
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }


    public ApkContentViewHolder(ItemAppBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        Intrinsics.checkNotNullExpressionValue(binding.rootView, "getRoot(...)");
    }

    @Override
    public void bind(ApkSelection item, PackageManager packageManager, boolean selected, TransferAppHolder adapterCallback) {
        // The whole body sits in the try so that checked exceptions from getApplicationInfo can
        // leave bind, which has no throws clause.
        try {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        // A non-ContentItem leaves the row's earlier values in place.
        if (!(item instanceof ContentItem)) return;
            this.binding.textAppName.setText(((ContentItem) item).content.apkName);
            QMUIRadiusImageView imageView = this.binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "image");
            // If the package is not installed this throws PackageManager.NameNotFoundException,
            // which reaches the caller through sneakyThrow.
            PackageItemInfo applicationInfo = packageManager.getApplicationInfo(((ContentItem) item).content.packageName, 0);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
            PackageItemInfo iconInfo = applicationInfo;
            Drawable icon = iconInfo.loadIcon(packageManager);
            ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
            // The icon is already a loaded Drawable; Coil only delivers it to the view, showing
            // bg_error while pending or on failure.
            requestBuilder.data(icon);
            requestBuilder.target(imageView);
            // Read but not used
            String storageName = AppStorage.rootDir;
            requestBuilder.placeholder(R.drawable.bg_error);
            requestBuilder.error(R.drawable.bg_error);
            ImageRequest request = requestBuilder.build();
            // enqueue returns at once and the image arrives later, so the code below runs before
            // the icon is shown.
            imageLoader.enqueue(request);
            ((TextView) this.binding.rootView.findViewById(R.id.tv_app_size)).setText(IconCache.formatSize(((ContentItem) item).content.apkSize));
            // The checkbox is reset here on every full bind, so a recycled row never keeps the
            // previous item's checked state.
            this.bindSelection(item, selected, adapterCallback);
            View root = this.binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtils.setDebouncedClickListener(root,  new BindingClickListener(this, 3));
            // tv_size is optional; its text is set only when the inflated layout contains it.
            if ((TextView) root.findViewById(R.id.tv_size) != null) {
                ((TextView) root.findViewById(R.id.tv_size)).setText(IconCache.formatSize(((ContentItem) item).content.apkSize));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void bindSelection(ApkSelection item, boolean selected, TransferAppHolder adapterCallback) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        // Clearing the listener first stops setChecked from reporting a change that came from the
        // code rather than the user.
        this.binding.checkbox.setOnCheckedChangeListener(null);
        this.binding.checkbox.setChecked(selected);
        // A new listener is made for each bind so that it carries the current item.
        this.binding.checkbox.setOnCheckedChangeListener(new CheckChangeListener(0, adapterCallback, item));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
