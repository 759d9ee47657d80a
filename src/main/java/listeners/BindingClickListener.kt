/*
 * A click or result callback that dispatches on kind. Each listed kind casts target to one view
 * holder class and toggles that holder's check box, kind 19 does nothing, and the argument passed
 * to invoke is never read.
 */
package listeners

/**
 * One-argument callbacks that hold one object (a binding, a view holder or an action): click
 * listeners passed to ViewUtils.setDebouncedClickListener and ad-step result callbacks. They were
 * one merged class in the first build; kind picks which callback this is. Each screen's owner adds
 * its kind here.
 */
class BindingClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    /**
     * target is cast only when the click arrives, so a holder of a different class than the kind
     * expects throws ClassCastException at that point, not when the listener is built.
     */
    override fun invoke(arg: Any?) {
        // The when has no else branch, so a kind with no case here, such as 0 or 5, is a silent
        // no-op rather than an error.
        when (kind) {
            // BaseActivity.requestPermission: gets the ad step's result code. The held action has
            // already run as the step's block, so the code needs nothing more.
            19 -> Unit
            // the media picker's child rows (ui.change): a tap on the row toggles its check
            4 -> (target as com.zalvenor.kreplacement.ui.change.AudioChildViewHolder).binding.checkbox.toggle()
            6 -> (target as com.zalvenor.kreplacement.ui.change.DocumentChildViewHolder).binding.checkbox.toggle()
            7 -> (target as com.zalvenor.kreplacement.ui.change.ImageChildViewHolder).binding.checkbox.toggle()
            // Video child rows spell the field checkBox while the other child rows use checkbox,
            // so each branch follows its own binding's field name.
            8 -> (target as com.zalvenor.kreplacement.ui.change.VideoChildViewHolder).binding.checkBox.toggle()
            // the transfer pickers' rows (ui.app, ui.contacts): a tap on the row toggles its check
            3 -> (target as com.zalvenor.kreplacement.ui.app.ApkContentViewHolder).binding.checkbox.toggle()
            13 -> (target as com.zalvenor.kreplacement.ui.contacts.ContactContentViewHolder).binding.checkbox.toggle()
            // the file list's audio, document, image and video rows (ui.files): a tap on the row toggles its check
            15 -> (target as com.zalvenor.kreplacement.ui.files.AudioViewHolder).binding.checkbox.toggle()
            // File, image and video rows in the file list use checkBox; only the audio row uses
            // checkbox.
            16 -> (target as com.zalvenor.kreplacement.ui.files.FileViewHolder).binding.checkBox.toggle()
            17 -> (target as com.zalvenor.kreplacement.ui.files.ImageViewHolder).binding.checkBox.toggle()
            18 -> (target as com.zalvenor.kreplacement.ui.files.VideoViewHolder).binding.checkBox.toggle()
        }
    }
}
