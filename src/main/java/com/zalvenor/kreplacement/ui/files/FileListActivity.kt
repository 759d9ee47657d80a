package com.zalvenor.kreplacement.ui.files

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analysis.FileListClickHandler
import androidx.lifecycle.lifecycleScope
import app.analysis.StartedLifecycleCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import com.ralterix.android.filemanager.model.FileItem
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity
import popup.DialogHelper

/**
 * The file list of one type, opened from the home tab with FILE_TYPE_KEY 0 to 4.
 */
class FileListActivity : BaseActivity() {
    @JvmField
    var fileType = 0

    /** The selection of this screen, shared with its FileListFragment (filelist). */
    val editModeViewModel = lazy { ViewModelProvider(this)[EditModeViewModel::class.java] }

    /** The packing dialog and the success prompt. */
    val dialog by lazy { DialogHelper(this) }

    /** The bottom bar: selected count and size (LaunchFileListJobs keeps them up to date). */
    lateinit var countText: TextView
    lateinit var sizeText: TextView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_file_list)
        fileType = intent.getIntExtra(FILE_TYPE_KEY, 0)
        countText = findViewById<TextView>(R.id.text_selected_count)!!
        sizeText = findViewById<TextView>(R.id.text_selected_size)!!
        lifecycleScope.launch { StartedLifecycleCollector(this@FileListActivity).run() }
        val pack = FileListClickHandler(this, 1)
        findViewById<View>(R.id.btn_pack)!!.setOnClickListener { pack(it) }
        // Chooses every file of the list's groups, or clears the type's choice when all are chosen.
        findViewById<View>(R.id.btn_select_all)!!.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            editModeViewModel.value.selectAll(BaseFileItemAdapter.groupFiles as Map<String, List<FileItem>>, fileType)
        }
        if (bundle == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, FileListFragment().apply { loadType = fileType })
                .commit()
        }
    }

    companion object {
        const val FILE_TYPE_KEY = "FILE_TYPE_KEY"
    }
}
