/*
 * Continuation that re-enters FileGroupCollector.emit. invokeSuspend saves the resumed value in
 * result, sets the sign bit of state and calls emit with a null value and itself.
 */
package app.transfer2;

import app.continuation.Continuation;
import f7.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FileGroupCollector this$0;

    public EmitContinuation(FileGroupCollector fileGroupCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = fileGroupCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks the state machine as being resumed
        state |= Integer.MIN_VALUE;
        return this$0.emit(null, this);
    }
}
