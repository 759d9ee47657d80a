/*
 * Declares the Room database that caches transfer records, stored under the name DatabaseName at
 * schema version 9, with Converters handling non-primitive column types such as FileTransfer.
 */
package com.ralterix.android.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ralterix.android.repository.db.dao.RecordDao
import com.ralterix.android.repository.db.entity.RecordEntity

@Database(entities = [RecordEntity::class], version = 9, exportSchema = true)
@TypeConverters(Converters::class)
abstract class CacheDatabase: RoomDatabase() {

    abstract val recordDao: RecordDao

    companion object {

        const val DatabaseName = "transfer"
    }
}
