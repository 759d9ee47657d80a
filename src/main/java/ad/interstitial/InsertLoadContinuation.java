/*
 * Kotlin coroutine state for a suspended loadInterstitial call. It keeps the owning loader, the
 * value it was last resumed with and a label. When resumed, it calls the loader again with itself
 * as the continuation.
 */
package ad.interstitial;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InsertLoadContinuation extends ContinuationImpl {
    public final TtInsertLoader owner;

    public Object result;
    public int label;

    public InsertLoadContinuation(TtInsertLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadInterstitial(null, this);
    }
}
