/*
 * Runs as a two-argument suspend lambda that, given a CoroutineScope, starts an
 * ImportDetailCollector for the same activity in that scope and returns at once. create makes a
 * fresh copy bound to the same activity and keeps the scope in L$0. invoke calls create and then
 * invokeSuspend, so each invocation works on its own copy.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ImportDetailLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportDetailActivity activity;
    public Object L$0;

    public ImportDetailLauncher(ImportDetailActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImportDetailLauncher createForPage2 = new ImportDetailLauncher(activity, continuation);
        createForPage2.L$0 = obj;
        return createForPage2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportDetailLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // The child inherits the scope's context and uses default start, and this method does not
        // wait for it.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.L$0, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImportDetailCollector(activity, null));
        return Unit.INSTANCE;
    }
}
