/*
 * Holds the result and label of a suspended BooleanMapCollector.emit call and, when resumed, calls
 * emit again with itself.
 */
package recordui;

import app.analysis.BooleanMapCollector;
import app.continuation.Continuation;
import coroutines.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BooleanMapCollector collector;

    public EmitContinuation(BooleanMapCollector booleanMapCollector, Continuation continuation) {
        super(continuation);
        this.collector = booleanMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the resume and re-enter the suspended emit call.
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
