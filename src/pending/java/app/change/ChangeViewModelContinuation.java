/*
 * Holds ChangeViewModel.fetchItems' state between suspension points: label, a list and the last
 * result. On resumption it stores the incoming result, sets the top bit of label, and calls
 * fetchItems again with itself as the continuation, returning whatever that call returns.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class ChangeViewModelContinuation extends ContinuationImpl {
    public int label;
    public ArrayList list;
    public final ChangeViewModel model;
    public Object result;

    public ChangeViewModelContinuation(ChangeViewModel changeViewModel, Continuation continuation) {
        super(continuation);
        this.model = changeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is the sign bit, so label turns negative while its lower bits are
        // kept.
        this.label |= Integer.MIN_VALUE;
        final Object fetchItems = ChangeViewModel.fetchItems(this.model, 0, null, this);
        return fetchItems;
    }
}
