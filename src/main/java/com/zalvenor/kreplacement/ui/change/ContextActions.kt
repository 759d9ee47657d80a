/*
 * Two Context extensions: one shows a short toast, the other opens the share chooser for a list of
 * files.
 */
package com.zalvenor.kreplacement.ui.change

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.ralterix.android.filemanager.model.FileItem

/** A short toast of a string resource. */
fun Context.showShotToast(textRes: Int) {
    Toast.makeText(this, textRes, Toast.LENGTH_SHORT).show()
}

/** Hands the files to another app (the system share sheet); the separator joins their names in the text. */
fun Context.handleSend(separator: String, files: List<FileItem?>) {
    // Null entries are dropped, so they add neither a stream nor a name.
    val items = files.filterNotNull()
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        .setType("*/*")
        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(items.map { it.uri }))
        .putExtra(Intent.EXTRA_TEXT, items.joinToString(separator) { it.name })
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // NEW_TASK is set on the chooser too, because it is the intent actually started and the
    // Context may not be an Activity.
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
