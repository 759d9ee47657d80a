/*
 * Turns a URI string into a system document-tree picker request and turns the picker's reply into
 * a yes/no result. On API 26 and above it asks for read, write, persistable and prefix grants and,
 * when the input parses to a tree document, opens the picker at that location.
 */
package com.zalvenor.kreplacement.utils.clear;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.Intrinsics;

public final class ClearUtils$getAndroidDataPermissions$1 extends ActivityResultContract<String, Boolean> {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public Intent createIntent(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "input");
        Intent action = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        // The initial-URI extra and these grant flags are only set from API 26 on; on older
        // devices the plain picker intent is returned.
        if (Build.VERSION.SDK_INT >= 26) {
            DocumentFile documentFile = DocumentFile.fromTreeUri(context, Uri.parse(str));
            // setFlags replaces any earlier flags with the read grant, and the following addFlags
            // calls OR in the other grants.
            action.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            action.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            action.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            action.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            // fromTreeUri may give no document, in which case the picker opens at its default
            // location instead.
            if (documentFile != null) {
                action.putExtra("android.provider.extra.INITIAL_URI", documentFile.getUri());
            }
        }
        return action;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public Boolean parseResult(int i, Intent intent) {
        // The result code is not consulted; only the presence of a data URI in the reply decides
        // the outcome.
        if (intent != null && intent.getData() != null) {
            // A returned tree URI means the folder was granted.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
