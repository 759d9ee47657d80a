/*
 * Extends BaseFileItemAdapter with public handles on its two selection sets, and adds a way to
 * replace both selections at once and then redraw the check marks.
 */
package com.zalvenor.kreplacement.ui.files

import app.analysis.SelectionCallback

/**
 * The file lists' adapter (title, image, video, audio and file rows of BaseFileItemAdapter).
 * selectedItems is the adapter's set of chosen files that the selection jobs mirror into it.
 */
class FileItemAdapter(callback: SelectionCallback) : BaseFileItemAdapter(callback) {
    @JvmField
    val selectedItems = selectedFiles

    /** The chosen group titles, as the image picker's group mirror (SelectionGroupSyncer) names them. */
    @JvmField
    val selectedGroups = selectedTitles

    /** Mirrors the chosen files and group titles and rebinds only the check states (payload 101). */
    fun updateSelection(files: Set<*>, titles: Set<String>) {
        // Both sets are cleared before they are refilled, so the adapter ends with exactly the
        // given files and titles, and anything no longer chosen is dropped.
        selectedFiles.clear()
        selectedFiles.addAll(files)
        selectedTitles.clear()
        selectedTitles.addAll(titles)
        // With no items, itemCount is 0 and nothing is redrawn.
        notifyItemRangeChanged(0, itemCount, 101)
    }
}
