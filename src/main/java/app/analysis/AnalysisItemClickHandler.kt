/*
 * A row-click handler for the analysis list. Every tapped row starts RepeatBixFileClearActivity
 * from the fragment's context. requireContext throws if the fragment is not attached when the tap
 * arrives.
 */
package app.analysis

import android.content.Intent
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment

/**
 * A tap on a category row opens the clean-up tool for the scanned files: the duplicate-file
 * clean-up.
 */
class AnalysisItemClickHandler(private val fragment: FileAnalysisFragment) : (AnalysisStorageItem) -> Unit {
    /**
     * The tapped item is not read, so every category leads to the same screen.
     */
    override fun invoke(item: AnalysisStorageItem) {
        fragment.startActivity(Intent(fragment.requireContext(), RepeatBixFileClearActivity::class.java))
    }
}
