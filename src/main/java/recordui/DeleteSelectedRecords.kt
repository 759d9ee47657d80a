package recordui

import com.zalvenor.kreplacement.ui.record.RecordViewModel

/**
 * Deletes the records of the given tab from the database.
 */
suspend fun DeleteSelectedRecords(
    selectedTab: Int,
    viewModel: RecordViewModel
) {
    val recordDao = viewModel.recordDaoProvider()
    val records = viewModel.tabRecords(selectedTab).value
    // Copies the tab's current records, so later changes to the tab are not deleted.
    val list = records.toList()
    recordDao.getDao().deleteRecordList(list)
}
