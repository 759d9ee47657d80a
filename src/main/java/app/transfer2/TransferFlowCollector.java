/*
 * Wraps an upstream Flow so that collecting it sends each value through a FileGroupCollector,
 * built with the stored type and view model, before it reaches the downstream collector.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransferFlowCollector implements Flow {
    public final Flow $this_unsafeFlow;
    public final int $type;
    public final TransferViewModel this$0;

    public TransferFlowCollector(Flow flow, int i, TransferViewModel transferViewModel) {
        this.$this_unsafeFlow = flow;
        this.$type = i;
        this.this$0 = transferViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.$this_unsafeFlow.collect(new FileGroupCollector(flowCollector, this.$type, this.this$0), continuation);
        // If the upstream collect suspends, its suspension marker is returned unchanged; any other
        // result is replaced with Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
