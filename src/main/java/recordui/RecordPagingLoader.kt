/*
 * Emits paged records from RecordViewModel's DAO into the collector in pages of 5. Whether
 * sortType equals 0 is passed to RecordPagingSourceFactory as a flag.
 */
package recordui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.zalvenor.kreplacement.ui.record.RecordViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn

import record.RecordPagingSourceFactory

suspend fun RecordViewModel.loadRecordPaging(
  collector: FlowCollector<Any?>,
  sortType: Int,
) {
  val pager = PagingConfig(
    pageSize = 5,
  )
  val pagingSourceFactory = RecordPagingSourceFactory(
    0,
    this.recordDaoProvider(),
    sortType == 0,
  )
  // cachedIn keeps loaded pages in viewModelScope so later collectors share them, and flowOn moves
  // the upstream work to the IO dispatcher.
  collector.emitAll(
    Pager(
      config = pager,
      initialKey = null,
      pagingSourceFactory = pagingSourceFactory,
    ).flow.cachedIn(viewModelScope).flowOn(Dispatchers.IO)
  )
}
