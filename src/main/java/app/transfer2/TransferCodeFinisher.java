/*
 * Reacts to a code string argument on the code screen. For a non-null code it starts the send
 * activity with the fragment's load type, calls release on the value held by deviceNameLazy and
 * finishes the host activity. For null it does nothing. create stores each argument in code on a
 * fresh instance.
 */
package app.transfer2;

import android.content.Context;

import cache.FileCacheStore;
import app.filecache.AppStorage;
import app.util.IconCache;

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferSendActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TransferCodeFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object code;
    public final TransferCodeFragment fragment;

    public TransferCodeFinisher(TransferCodeFragment transferCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferCodeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransferCodeFinisher transferCodeFinisher = new TransferCodeFinisher(this.fragment, continuation);
        transferCodeFinisher.code = obj;
        return transferCodeFinisher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TransferCodeFinisher transferCodeFinisher = (TransferCodeFinisher) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        transferCodeFinisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        String str = (String) this.code;
        // Any non-null string runs the steps below. The code's content is not read or passed on.
        if (str != null) {
            FileCacheStore companion = TransferSendActivity.Companion;
            TransferCodeFragment transferCodeFragment = this.fragment;
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this must run while it is.
            Context requireContext = transferCodeFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            FileCacheStore codeCompanion = TransferCodeFragment.Companion;
            // The send activity is started before release and finish, while the host activity that
            // supplied the context is still alive.
            companion.start(transferCodeFragment.getLoadType5(), requireContext);
            String basePath = AppStorage.rootDir;
            transferCodeFragment.deviceNameLazy.getValue().release();
            transferCodeFragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
