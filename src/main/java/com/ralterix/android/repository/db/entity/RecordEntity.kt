/*
 * One row of table record pairs a FileTransfer with the isSend flag; the default id 0 lets Room
 * generate the key.
 */
package com.ralterix.android.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.FileTransfer

@Entity(tableName = "record")
data class RecordEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val isSend: Boolean,
    val data: FileTransfer
)
