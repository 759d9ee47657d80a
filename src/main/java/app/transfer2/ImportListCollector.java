/*
 * Handles each list delivered to it by rebuilding the import summary and scheduling a refresh of
 * the activity's list view. invoke stores the list in L$0 through create, and invokeSuspend reads
 * it back. An empty list does nothing. For a non-empty list the activity's adapter and binding
 * must both be set. If either is missing, an UninitializedPropertyAccessException naming that
 * property is thrown before the refresh is posted.
 */
package app.transfer2;

import com.zalvenor.kreplacement.databinding.ActivityImportDetailBinding;
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public final class ImportListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ImportDetailActivity activity;

    public ImportListCollector(ImportDetailActivity importDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = importDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImportListCollector importListCollector = new ImportListCollector(activity, continuation);
        importListCollector.L$0 = obj;
        return importListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportListCollector) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List list = (List) this.L$0;
        // Skipping empty lists leaves the previous summary rows in place and posts no refresh.
        if (!list.isEmpty()) {
            if (activity.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The summary is built before the refresh is posted, so the refresh shows it.
            new ImportSummaryBuilder(list, null).invokeSuspend(Unit.INSTANCE);
            ActivityImportDetailBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            androidx.camera.core.impl.ListRefresh refresh = new androidx.camera.core.impl.ListRefresh(activity, 14);
            // Posting puts the refresh on the list view's message queue, so it runs after this
            // method returns rather than inline.
            binding.list.post(refresh);
        }
        return Unit.INSTANCE;
    }
}
