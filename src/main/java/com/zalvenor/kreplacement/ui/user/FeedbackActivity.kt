/*
 * Ties three category chips and the text box to one rule: submit is enabled only when a category
 * is chosen and the text is not blank. Each chip listener reports into updateFilter, which
 * rechecks the rule. Submit and the start-up job run in the lifecycle scope.
 */
package com.zalvenor.kreplacement.ui.user

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.feedback.FeedbackCheckListener
import app.feedback.FeedbackLaunchCoroutine
import app.feedback.FeedbackSubmitCoroutine
import app.feedback.FeedbackTextWatcher
import com.zalvenor.kreplacement.databinding.ActivityFeedbackBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import popup.DialogHelper

/**
 * The feedback page the user tab opens (userpage.ItemClickListener index 0): a category chip
 * (FeedbackCheckListener), up to 500 characters counted by FeedbackTextWatcher, and submit, on only
 * with a category and some text, which prompts "提交成功" (FeedbackSubmitCoroutine).
 */
class FeedbackActivity : BaseActivity() {

    lateinit var binding: ActivityFeedbackBinding

    lateinit var dialog: DialogHelper

    /** The chosen category: function problem, suggestion, other. */
    private val category = BooleanArray(3)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialog = DialogHelper(this)
        binding.btnBack.setOnClickListener { finish() }
        // The index given to each listener is its chip's slot in category: 0, 1 or 2.
        binding.chipFunction.setOnCheckedChangeListener(FeedbackCheckListener(this, 0))
        binding.chipSuggest.setOnCheckedChangeListener(FeedbackCheckListener(this, 1))
        binding.chipOther.setOnCheckedChangeListener(FeedbackCheckListener(this, 2))
        binding.editContent.addTextChangedListener(FeedbackTextWatcher(this))
        binding.btnSubmit.setOnClickListener {
            lifecycleScope.launch(block = FeedbackSubmitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
        // Sets the button's starting state, which is disabled while no category is chosen.
        updateSubmitState()
        lifecycleScope.launch(block = FeedbackLaunchCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Replaces all three slots at once; any argument left out resets its slot to false.
     */
    fun updateFilter(function: Boolean = false, suggest: Boolean = false, other: Boolean = false) {
        category[0] = function
        category[1] = suggest
        category[2] = other
        updateSubmitState()
    }

    fun updateSubmitState() {
        // For example, a chosen chip with only spaces typed keeps the button off, and any visible
        // character turns it on.
        binding.btnSubmit.isEnabled = category.any { it } && !binding.editContent.text.isNullOrBlank()
    }

    companion object {
        const val requestCode = 1001

        /** updateFilter with its defaults: a bit set in [mask] leaves that argument at false. */
        @JvmStatic
        fun updateFilter(activity: FeedbackActivity, function: Boolean, suggest: Boolean, other: Boolean, mask: Int) {
            // For example, mask 2 with all three flags true calls updateFilter(true, false, true);
            // "mask and 1" binds before "== 0".
            activity.updateFilter(function && mask and 1 == 0, suggest && mask and 2 == 0, other && mask and 4 == 0)
        }
    }
}
