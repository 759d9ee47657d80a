/*
 * Takes the coroutine scope it is invoked with and starts a QrCodeRenderer for the install
 * activity as a child job in that scope. It returns without waiting for the render to finish.
 */
package app.transfer2;

import app.util.IconCache;

import com.zalvenor.kreplacement.ui.transfer.InstallActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class InstallQrLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiving scope, stored by create and cast back to CoroutineScope when the body runs.
     */
    public Object value;
    public final InstallActivity activity;

    public InstallQrLauncher(InstallActivity installActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = installActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InstallQrLauncher installQrLauncher = new InstallQrLauncher(this.activity, continuation);
        installQrLauncher.value = obj;
        return installQrLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstallQrLauncher installQrLauncher = (InstallQrLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        installQrLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // The renderer is built with a null completion; launch gives it the child's own
        // continuation. Because the child belongs to the scope, cancelling that scope also cancels
        // the render.
        BuildersKt.launch((CoroutineScope) this.value, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrCodeRenderer(this.activity, null));
        return Unit.INSTANCE;
    }
}
