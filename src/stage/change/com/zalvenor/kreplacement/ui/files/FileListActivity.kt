package com.zalvenor.kreplacement.ui.files

import android.os.Bundle
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity

/**
 * The file list of one type, opened from the home tab with FILE_TYPE_KEY 0 to 4.
 */
class FileListActivity : BaseActivity() {
    @JvmField
    var fileType = 0

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_file_list)
        fileType = intent.getIntExtra(FILE_TYPE_KEY, 0)
    }

    companion object {
        const val FILE_TYPE_KEY = "FILE_TYPE_KEY"
    }
}
