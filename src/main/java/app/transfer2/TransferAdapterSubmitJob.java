/*
 * Hands a TransferAdapter's own items list back to that adapter through submitList, running once
 * without suspending. create copies the adapter reference into each new instance, and the scope
 * argument is ignored. Because the items field is read when the job runs, not when it is built,
 * the list submitted is whatever that field holds at that moment.
 */
package app.transfer2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.IconCache;
import app.filecache.AppStorage;
import com.zalvenor.kreplacement.ui.transfer.TransferAdapter;

import java.util.ArrayList;

public final class TransferAdapterSubmitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferAdapter adapter;

    public TransferAdapterSubmitJob(TransferAdapter transferAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = transferAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TransferAdapterSubmitJob(adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TransferAdapterSubmitJob job = (TransferAdapterSubmitJob)create((CoroutineScope)obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);

        // Read at run time, so changes made to the field after the job was built are included.
        ArrayList items = this.adapter.items;

        String rootDir = AppStorage.rootDir;
        this.adapter.submitList(items);
        return Unit.INSTANCE;
    }
}
