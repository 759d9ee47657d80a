/*
 * Room DAO for the record table. The two reads differ only in whether they filter by isSend and
 * whether they return a plain list or a Flow.
 */
package com.ralterix.android.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralterix.android.repository.db.entity.RecordEntity
import kotlinx.coroutines.flow.Flow

/**
 * Transfer records. Sent and received records share one table and are told apart by isSend.
 * The writes and getRecordsByTwo block: call them off the main thread (the callers use IO).
 */
@Dao
interface RecordDao {

    /**
     * With REPLACE, a record whose primary key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateRecord(record: RecordEntity)

    /**
     * Rows are matched by primary key; an entity with no stored row is skipped.
     */
    @Delete
    fun deleteRecordList(list: List<RecordEntity>)

    /**
     * The records of one side (isSend true: sent, false: received), newest first.
     */
    @Query("SELECT * FROM record WHERE isSend = :isSend ORDER BY id DESC")
    fun getRecordsByTwo(isSend: Boolean): List<RecordEntity>

    /**
     * All records, newest first, emitted again whenever the table changes.
     */
    @Query("SELECT * FROM record ORDER BY id DESC")
    fun getAllRecords(): Flow<List<RecordEntity>>
}
