/*
 * Resumes a suspended BooleanMapCollector.emit call: invokeSuspend saves the incoming result, sets
 * the top bit of label and calls emit again, with a null value and this object as the
 * continuation.
 */
package app.analysis;

import app.continuation.Continuation;
import app.suspend.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public final BooleanMapCollector emitter;
    public Object result;

    public EmitContinuation(BooleanMapCollector booleanMapCollector, Continuation continuation) {
        super(continuation);
        this.emitter = booleanMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
