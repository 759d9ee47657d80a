package app.analysis

import android.content.Intent
import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment

/**
 * A tap on a category row opens its clean-up tool: pictures go to the photos-with-location
 * clean-up, every other category to the duplicate-file clean-up.
 */
class AnalysisItemClickHandler(private val fragment: FileAnalysisFragment) : (AnalysisStorageItem) -> Unit {
    override fun invoke(item: AnalysisStorageItem) {
        val target = if (item.id == AnalysisStorageItem.IMAGES.id) {
            MainLocationListActivity::class.java
        } else {
            RepeatBixFileClearActivity::class.java
        }
        fragment.startActivity(Intent(fragment.requireContext(), target))
    }
}
