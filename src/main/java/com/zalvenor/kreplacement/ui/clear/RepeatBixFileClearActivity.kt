/*
 * onCreate binds SimilarFileAdapter to repeatList, sends delete to ClickDispatcher kind 0 and
 * starts RepeatBixClearCoroutine on the lifecycle scope; that coroutine is given this activity
 * and, through it, the fields below. sameNameFiles is a LinkedHashMap, so names come back in the
 * order they were first added.
 */
package com.zalvenor.kreplacement.ui.clear

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clear.ClickDispatcher
import app.clear.RepeatBixClearCoroutine
import com.zalvenor.kreplacement.databinding.ActivityRepeatBixfileClearBinding
import com.zalvenor.kreplacement.entity.FatherFileModel
import com.zalvenor.kreplacement.entity.FileInformationModel
import com.zalvenor.kreplacement.ui.clear.adapter.SimilarFileAdapter
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch

/**
 * Duplicate files: the scanned files grouped by name (groups of two or more), all chosen at first;
 * the size of the chosen files shows at the bottom and delete removes them.
 */
class RepeatBixFileClearActivity : BaseActivity() {
    lateinit var binding: ActivityRepeatBixfileClearBinding

    /** The duplicate groups (one list, read under three names). */
    @JvmField
    val repeatList = ArrayList<FatherFileModel>()

    /**
     * The same list object as repeatList, as is fatherFileList, so the adapter sees items added
     * under any of the three names.
     */
    @JvmField
    val repeatFileList = repeatList

    @JvmField
    val fatherFileList = repeatList

    /** Every scanned file name with its files. */
    @JvmField
    val sameNameFiles = LinkedHashMap<String, MutableList<FileInformationModel>>()

    /**
     * Long, so sums past Int's range of about 2.1 billion do not overflow.
     */
    @JvmField
    var totalSize = 0L

    @JvmField
    var selectedSize = 0L

    lateinit var mAdapter: SimilarFileAdapter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityRepeatBixfileClearBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mAdapter = SimilarFileAdapter(repeatList, this)
        binding.rcvRepeat.layoutManager = LinearLayoutManager(this)
        binding.rcvRepeat.adapter = mAdapter
        binding.tvDelete.setOnClickListener(ClickDispatcher(this, 0))
        lifecycleScope.launch { RepeatBixClearCoroutine(this@RepeatBixFileClearActivity).run() }
    }
}
