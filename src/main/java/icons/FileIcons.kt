/*
 * Chooses a drawable id for a file row from the row's MIME type.
 */
package icons

import com.ralterix.android.filemanager.model.FileItem
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter

/**
 * The type icon of a file row: the MIME type's icon from BaseFileItemAdapter.mimeIcons, the
 * plain-text icon for types it does not list.
 */
object FileIcons {
    /**
     * A MIME type that is missing from the map, or that maps to null, falls back to the text icon
     * through the elvis operator.
     */
    @JvmStatic
    fun iconFor(fileItem: FileItem): Int =
        BaseFileItemAdapter.mimeIcons[fileItem.mimeType] as Int? ?: R.drawable.icon_txt
}
