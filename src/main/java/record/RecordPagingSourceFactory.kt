/*
 * Paging asks for a new PagingSource after every invalidation, and each invoke builds a fresh
 * RecordPagingSource over a new RecordHolder for the same provider and side.
 */
package record

import androidx.paging.PagingSource
import com.ralterix.android.repository.db.entity.RecordEntity
import com.ralterix.android.repository.repo.record.RecordPagingSource

/**
 * Paging source factory for the records of one side (isSend true: sent, false: received).
 */
class RecordPagingSourceFactory(
    private val kind: Int,
    private val provider: RecordDaoProvider,
    private val isSend: Boolean,
) : () -> PagingSource<Int, RecordEntity> {
    /**
     * The unchecked cast only tells the compiler the key and value types; a wrong type would
     * surface when pages are read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Int, RecordEntity> =
        RecordPagingSource(RecordHolder(provider, isSend)) as PagingSource<Int, RecordEntity>
}
