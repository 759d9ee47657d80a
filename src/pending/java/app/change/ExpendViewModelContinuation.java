/*
 * Holds ExpendViewModel.loadItems' state across suspension: label, a list and the last result.
 * Each resumption saves the incoming value in result, sets the sign bit of label, and re-enters
 * loadItems with this object as continuation. It returns that call's value unchanged.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ExpendViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class ExpendViewModelContinuation extends ContinuationImpl {
    public int label;
    public ArrayList list;
    public final ExpendViewModel model;
    public Object result;

    public ExpendViewModelContinuation(ExpendViewModel expendViewModel, Continuation continuation) {
        super(continuation);
        this.model = expendViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE leaves the lower bits of label as they were and only makes it
        // negative.
        this.label |= Integer.MIN_VALUE;
        final Object loaded = ExpendViewModel.loadItems(this.model, 0, null, this);
        return loaded;
    }
}
