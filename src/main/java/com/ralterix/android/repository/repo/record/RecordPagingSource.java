/*
 * Serves the records for one RecordHolder flag to AndroidX Paging, using list offsets as page
 * keys. load switches to Dispatchers.IO and hands this source and the params to RecordLoadLambda,
 * while loadPage slices the DAO's full result at a given offset. totalCount is shared state in
 * which -1 means the row count is not yet known.
 */
package com.ralterix.android.repository.repo.record;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import record.RecordHolder;
import record.RecordLoadLambda;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 分页数据源
 */
public final class RecordPagingSource extends PagingSource {
    public final RecordHolder dataSource;
    /**
     * Stays -1 until loadPage counts the rows, and loadPage counts them again whenever it is
     * passed -1.
     */
    public final AtomicInteger totalCount = new AtomicInteger(-1);


    public RecordPagingSource(RecordHolder dataSource) {
        this.dataSource = dataSource;
    }

    // 加载一页数据；totalCount 为 -1 时先查询并记录总数
    public static final PagingSource.LoadResult.Page loadPage(RecordPagingSource source, PagingSource.LoadParams params, int totalCount) {
        RecordHolder dataSource = source.dataSource;
        if (totalCount == -1) {
            totalCount = dataSource.provider.getDao().getRecordsByTwo(dataSource.flag).size();
            source.totalCount.set(totalCount);
        }
        Integer key = (Integer) params.getKey();
        int position = key != null ? key : 0;
        int requestedLoadSize = 0;
        if (params instanceof LoadParams.Prepend<?>) {
            // Prepend never reads past offset 0, so key 5 with load size 20 loads only 5 items.
            requestedLoadSize = position < params.getLoadSize() ? position : params.getLoadSize();
        } else {
            requestedLoadSize = params.getLoadSize();
        }
        if (params instanceof LoadParams.Prepend<?>) {
            // In that example position moves to 0, and key 30 would move it to 10.
            position = position < params.getLoadSize() ? 0 : position - params.getLoadSize();
        } else if (params instanceof LoadParams.Append<?>) {
            // 向后翻页，不调整 position
        } else if (params instanceof LoadParams.Refresh<?>) {
            // 刷新，调整 position 防止越界
            if (position >= totalCount) {
                // A stale key past the end becomes the start of the last page: key 60 with 50 rows
                // and load size 20 gives position 30.
                position = Math.max(0, totalCount - params.getLoadSize());
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // Fetches every matching row, then skips and takes in memory.
        List list = CollectionsKt.take(CollectionsKt.drop(dataSource.provider.getDao().getRecordsByTwo(dataSource.flag), position), requestedLoadSize);
        int nextPosition = list.size() + position;
        // With position 40, 10 rows loaded and a total of 50, nextPosition is 50, so there is no
        // next key.
        Integer nextKey = !list.isEmpty() && list.size() >= requestedLoadSize && nextPosition < totalCount ? Integer.valueOf(nextPosition) : null;
        Integer prevKey = position > 0 && !list.isEmpty() ? Integer.valueOf(position) : null;
        // Reporting the rows before and after this page lets Paging count placeholders and jump to
        // any position.
        return new PagingSource.LoadResult.Page<>(list, prevKey, nextKey, position, Math.max(0, totalCount - nextPosition));
    }

    // 用于从特定页面刷新数据
    @Override
    public Integer getRefreshKey(PagingState state) {
        Integer anchorPosition = state.getAnchorPosition();
        if (anchorPosition != null) {
            int pageSize = state.getConfig().initialLoadSize;
            // Centres the refresh window on the anchor, so anchor 100 with initial size 60 gives
            // key 70.
            return Math.max(0, anchorPosition - pageSize / 2);
        }
        return null;
    }

    @Override
    public Object load(LoadParams params, Continuation $completion) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return BuildersKt.withContext(
                dispatcher,
                new RecordLoadLambda(this, params, null),
                $completion
        );
    }

    @Override
    public boolean getJumpingSupported() {
        return true;
    }
}
