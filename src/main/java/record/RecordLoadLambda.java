/*
 * Coroutine body that loads one page of records for RecordPagingSource. It reads the source's
 * current total count and passes it with the paging params to loadPage. Any Exception thrown there
 * becomes a LoadResult.Error, so paging sees a failed page instead of a crash.
 */
package record;

import androidx.paging.PagingSource;

import com.ralterix.android.repository.repo.record.RecordPagingSource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecordLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordPagingSource source;
    public final PagingSource.LoadParams<Integer> params;

    public RecordLoadLambda(RecordPagingSource recordPagingSource, PagingSource.LoadParams<Integer> loadParams, Continuation continuation) {
        super(2, continuation);
        this.source = recordPagingSource;
        this.params = loadParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same source and params, because a suspend
        // lambda's state is not shared between invocations.
        return new RecordLoadLambda(this.source, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PagingSource.LoadResult loadResult;

        // Rethrows if the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(result);
        RecordPagingSource recordPagingSource = this.source;
        // The count is read once, before loading, so each page is computed against a single value
        // even if totalCount changes meanwhile.
        int i = recordPagingSource.totalCount.get();
        try {
            loadResult = RecordPagingSource.loadPage(recordPagingSource, this.params, i);
        } catch (Exception e) {
            loadResult = new PagingSource.LoadResult.Error(e);
        }
        return loadResult;
    }
}
