/*
 * Opens the system all-files-access settings page for a given package name and reports, once the
 * page returns, whether the app currently holds that access.
 */
package com.zalvenor.kreplacement.utils.clear;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class ClearUtils$getStoragePermissions$1 extends ActivityResultContract<String, Boolean> {
    @Override
    public Intent createIntent(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "input");
        Intent Intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
        // The input must be a bare package name, which becomes a package: URI identifying the app
        // on the settings page.
        Intent.setData(Uri.parse("package:" + str));
        return Intent;
    }

    @Override
    public Boolean parseResult(int i, Intent intent) {
        // The result code and returned intent are ignored; Environment.isExternalStorageManager,
        // available from API 30, is queried instead.
        return Boolean.valueOf(Environment.isExternalStorageManager());
    }
}
