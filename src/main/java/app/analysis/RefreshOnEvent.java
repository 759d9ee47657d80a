/*
 * Calls fragment.refreshList each time an integer event arrives. invoke checks that the value is a
 * Number, boxes it as an Integer and builds a fresh instance, but create drops the value and it is
 * never read.
 */
package app.analysis;

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util.IconCache;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshOnEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileAnalysisFragment fragment;

    public RefreshOnEvent(FileAnalysisFragment fileAnalysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileAnalysisFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshOnEvent(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Number argument fails here with ClassCastException, before any refresh happens.
        return ((RefreshOnEvent) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        int i = FileAnalysisFragment.ID;
        // Called directly, with no suspension before it, so it runs on the thread that delivered
        // the event.
        fragment.refreshList();
        return Unit.INSTANCE;
    }
}
