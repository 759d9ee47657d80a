/*
 * Room type converter that turns a FileTransfer into Gson JSON for a text column and parses it
 * back. Each converter instance uses one Gson.
 */
package com.ralterix.android.repository.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import app.data.FileTransfer

/**
 * Stores a record's FileTransfer as JSON text.
 */
class Converters {

    private val gson = Gson()

    @TypeConverter
    fun fromFileTransfer(value: FileTransfer): String = gson.toJson(value)

    @TypeConverter
    fun toFileTransfer(value: String): FileTransfer = gson.fromJson(value, FileTransfer::class.java)
}
