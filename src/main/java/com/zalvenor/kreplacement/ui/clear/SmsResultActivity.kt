/*
 * Shows the result of an SMS clean-up: it binds the layout, puts the "title" extra in the header,
 * states the cleaned count in a sentence and wires the finish button.
 */
package com.zalvenor.kreplacement.ui.clear

import android.os.Bundle
import app.clear.FinishClickListener
import app.task.DialogCallback
import com.zalvenor.kreplacement.databinding.ActivitySmsResultBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity

/** The clean-up result: the title and how many messages were cleaned (clean_count, DialogCallback kind 4). */
class SmsResultActivity : BaseActivity() {
    lateinit var binding: ActivitySmsResultBinding

    /**
     * The initializer runs on first read, which happens in onCreate after setContentView, not when
     * the activity is constructed.
     */
    val cleanCount by lazy(DialogCallback(this, 4))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivitySmsResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra("title")
        // For example, a count of 12 reads 已清理12条短信.
        binding.tvCount.text = "已清理${cleanCount}条短信"
        val finish = FinishClickListener(this, 0)
        binding.tvFinish.setOnClickListener { finish(it) }
    }
}
