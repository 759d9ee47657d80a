package com.zalvenor.kreplacement.ui.files

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity

/**
 * The file list of one type, opened from the home tab with FILE_TYPE_KEY 0 to 4.
 */
class FileListActivity : BaseActivity() {
    @JvmField
    var fileType = 0

    /** The selection of this screen, shared with its FileListFragment (filelist). */
    val editModeViewModel = lazy { ViewModelProvider(this)[EditModeViewModel::class.java] }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_file_list)
        fileType = intent.getIntExtra(FILE_TYPE_KEY, 0)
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
