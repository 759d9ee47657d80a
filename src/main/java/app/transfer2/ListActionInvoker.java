/*
 * Wraps a two-argument function together with two lists so it can run as a suspend lambda. create
 * copies the function and both lists into a new instance and ignores its first argument, so the
 * value passed to invoke never reaches the action. invokeSuspend calls the action with first and
 * second in that order, discards whatever it returns and finishes with Unit.
 */
package app.transfer2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListActionInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 action;
    public final List first;
    public final List second;

    public ListActionInvoker(Function2 function2, List list, List list2, Continuation continuation) {
        super(2, continuation);
        this.action = function2;
        this.first = list;
        this.second = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.first;
        List list2 = this.second;
        return new ListActionInvoker(this.action, list, list2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListActionInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List list = this.first;
        List list2 = this.second;
        this.action.invoke(list, list2);
        return Unit.INSTANCE;
    }
}
