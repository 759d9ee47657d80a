/*
 * Switches the code screen between its QR view and its error views from a boolean argument. The
 * flag goes to ViewUtils.setHiddenIf for the qrError image and, when it exists, the tv_error_hint
 * view. The qrCode view is shown for true and made INVISIBLE for false, so the two groups switch
 * together. create unboxes each argument into visible on a fresh instance.
 */
package app.transfer2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import cache.FileCacheStore;
import app.filecache.ViewUtils;
import app.util.IconCache;

import com.zalvenor.kreplacement.databinding.FragmentTransferCodeBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment;
import com.whymkj.swapout.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class QrErrorVisibility extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferCodeFragment fragment;
    public boolean visible;

    public QrErrorVisibility(TransferCodeFragment transferCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferCodeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QrErrorVisibility qrErrorVisibility = new QrErrorVisibility(this.fragment, continuation);
        qrErrorVisibility.visible = ((Boolean) obj).booleanValue();
        return qrErrorVisibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QrErrorVisibility qrErrorVisibility = (QrErrorVisibility) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        qrErrorVisibility.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        boolean z = this.visible;
        FileCacheStore companion = TransferCodeFragment.Companion;
        TransferCodeFragment transferCodeFragment = this.fragment;
        ViewBinding viewBinding = transferCodeFragment.binding;
        // Each binding read is checked on its own. A cleared binding throws a NullPointerException
        // at the first read, before any view changes.
        Intrinsics.checkNotNull(viewBinding);
        AppCompatImageView appCompatImageView = ((FragmentTransferCodeBinding) viewBinding).qrError;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "qrError");
        ViewUtils.setHiddenIf(appCompatImageView, z);
        ViewBinding viewBinding2 = transferCodeFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        // tv_error_hint is looked up by id under the root view rather than through a binding
        // field. It may be absent, in which case it is skipped.
        View findViewById = ((FragmentTransferCodeBinding) viewBinding2).rootView.findViewById(R.id.tv_error_hint);
        if (findViewById != null) {
            ViewUtils.setHiddenIf(findViewById, z);
        }
        ViewBinding viewBinding3 = transferCodeFragment.binding;
        Intrinsics.checkNotNull(viewBinding3);
        View view = ((FragmentTransferCodeBinding) viewBinding3).qrCode;
        Intrinsics.checkNotNullExpressionValue(view, "qrCode");
        if (z) {
            ViewUtils.show(view);
        } else {
            // INVISIBLE rather than GONE keeps the QR view's space in the layout while it is
            // hidden.
            view.setVisibility(View.INVISIBLE);
        }
        return Unit.INSTANCE;
    }
}
