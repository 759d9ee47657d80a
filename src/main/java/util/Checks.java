/*
 * Static forwarders only: each method passes its arguments unchanged to Intrinsics or ToastUtils
 * and adds no logic of its own.
 */
package util;

import android.content.Context;

import app.util.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Null/equality checks (kotlin.jvm.internal.Intrinsics under the names callers use) beside the toast
 * helper, as the callers reach them through one class.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-aware: two nulls are equal, and otherwise the first argument's equals decides.
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParam(Object value, String paramName) {
        // Throws NullPointerException naming paramName when value is null.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws UninitializedPropertyAccessException naming the property, so a call never
        // returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void showToast(Context context, String msg, int gravity, long duration, Function0<Unit> onDismiss) {
        ToastUtils.showToast(context, msg, gravity, duration, onDismiss);
    }
}
