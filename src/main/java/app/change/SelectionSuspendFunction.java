/*
 * Three-argument coroutine block whose result is a copy of the FileSortType it is given. invoke
 * builds a new instance, stores the first argument in fileSortType and runs invokeSuspend, which
 * returns FileSortType.copyOf of it. The second argument must be a Number, though its value is not
 * used. The third is the continuation.
 */
package app.change;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import app.media.FileSortType;

import app.util.IconCache;

public final class SelectionSuspendFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int mode;

    public SelectionSuspendFunction(int mode, Continuation continuation) {
        super(3, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        switch (this.mode) {
            case 0: {
                SelectionSuspendFunction suspendFunction = new SelectionSuspendFunction(0, continuation);
                suspendFunction.fileSortType = (FileSortType) obj;
                return (FileSortType) suspendFunction.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // Any mode other than 0 yields an instance with mode 1 (mode 4 becomes 1), and
                // both modes compute the same result.
                SelectionSuspendFunction suspendFunction2 = new SelectionSuspendFunction(1, continuation);
                suspendFunction2.fileSortType = (FileSortType) obj;
                return (FileSortType) suspendFunction2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                IconCache.throwOnFailure(obj);
                return FileSortType.copyOf(this.fileSortType);
            default:
                IconCache.throwOnFailure(obj);
                return FileSortType.copyOf(this.fileSortType);
        }
    }

    /**
     * invoke sets this before invokeSuspend reads it; an instance made only through the
     * constructor has it null.
     */
    public FileSortType fileSortType;
}
