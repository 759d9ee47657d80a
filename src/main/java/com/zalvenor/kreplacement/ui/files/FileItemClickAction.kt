/*
 * Wraps a callback as a View click listener that hands it the bound storage item.
 */
package com.zalvenor.kreplacement.ui.files

import android.view.View
import app.analysis.AnalysisStorageItem

class FileItemClickAction(
    private val item: AnalysisStorageItem,
    private val action: (AnalysisStorageItem) -> Unit): (View) -> Unit {

    override fun invoke(v: View) {
        action(item)
    }
}
