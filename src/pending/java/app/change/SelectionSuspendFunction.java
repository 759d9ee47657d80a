package app.change;

import async.AsyncContinuation;

import asyncblock.SuspendBlock;

import asyncstate.SuspendState;

import core.UnitValue;

import functions.ThreeArgFunction;

import sorting.FileSortType;

import support.IconCache;

/**
 * Both modes take a FileSortType and return a copy of it. The second argument must be a Number,
 * otherwise the cast fails.
 */
public final class SelectionSuspendFunction extends SuspendBlock implements ThreeArgFunction {

    public final int mode;

    public SelectionSuspendFunction(int mode, AsyncContinuation continuation) {
        super(3, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj2).intValue();
        AsyncContinuation continuation = (AsyncContinuation) obj3;
        switch (this.mode) {
            case 0: {
                SelectionSuspendFunction suspendFunction = new SelectionSuspendFunction(0, continuation);
                suspendFunction.fileSortType = (FileSortType) obj;
                return (FileSortType) suspendFunction.invokeSuspend(UnitValue.INSTANCE);
            }
            default: {
                SelectionSuspendFunction suspendFunction2 = new SelectionSuspendFunction(1, continuation);
                suspendFunction2.fileSortType = (FileSortType) obj;
                return (FileSortType) suspendFunction2.invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                IconCache.throwOnFailure(obj);
                // A copy is returned, so callers never share the stored instance.
                return FileSortType.copyOf(this.fileSortType);
            default:
                IconCache.throwOnFailure(obj);
                return FileSortType.copyOf(this.fileSortType);
        }
    }

    public FileSortType fileSortType;
}
