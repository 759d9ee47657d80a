/*
 * Draws the install QR code. It converts 200 density-independent pixels into a pixel size for the
 * current screen and builds a bitmap of the activity's qrContent at that size through QrCodeUtils.
 * It then puts the bitmap into the binding's qrImage view. It needs the activity's binding to be
 * set and throws the lateinit error otherwise.
 */
package app.transfer2;

import android.graphics.Bitmap;

import app.util.IconCache;
import app.qrcode.QrCodeUtils;

import com.zalvenor.kreplacement.databinding.ActivityInstallBinding;
import com.zalvenor.kreplacement.ui.transfer.InstallActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class QrCodeRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallActivity activity;

    public QrCodeRenderer(InstallActivity installActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = installActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QrCodeRenderer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QrCodeRenderer qrCodeRenderer = (QrCodeRenderer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        qrCodeRenderer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        InstallActivity installActivity = this.activity;
        ActivityInstallBinding activityInstallBinding = installActivity.binding;
        if (activityInstallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 200dp in pixels
        int dimensionPixelSize = (int) (installActivity.getResources().getDisplayMetrics().density * 200.0f);
        String str = installActivity.qrContent;
        // The bitmap is fully built before it is handed to the view, on the thread that runs this
        // coroutine.
        Bitmap bitmap = QrCodeUtils.createQrBitmap(dimensionPixelSize, str);
        activityInstallBinding.qrImage.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
