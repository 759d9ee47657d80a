/*
 * Starts four collector coroutines for the record list fragment, each launched as a child of the
 * scope passed in and each built with the same fragment and a null continuation. invoke copies the
 * lambda through create, stores the scope in L$0 and runs invokeSuspend. invokeSuspend returns as
 * soon as the four launches are made and does not wait for any child.
 */
package recordui;

import app.util.IconCache;

import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RecordLifecycleBody extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create; invokeSuspend casts it back before launching.
     */
    public /* synthetic */ Object L$0;
    public final /* synthetic */ RecordListFragment fragment;

    public RecordLifecycleBody(RecordListFragment recordListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordListFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        RecordLifecycleBody recordLifecycleBody = new RecordLifecycleBody(this.fragment, continuation);
        recordLifecycleBody.L$0 = obj;
        return recordLifecycleBody;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        RecordLifecycleBody create = (RecordLifecycleBody) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // EmptyCoroutineContext adds nothing, so each child runs in the scope's own context, and
        // cancelling that scope cancels all four. With CoroutineStart.DEFAULT the four are
        // scheduled right away and run concurrently, so the launch order here does not fix the
        // order of their first emissions.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordListCollector(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordTypeCollector(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordCountCollector(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordSourceCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
