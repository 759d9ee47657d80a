/*
 * Builds the save-path list at creation: one inflated row per entry, each showing an icon, a title
 * and a folder string from AppStorage, appended in the order given.
 */
package com.zalvenor.kreplacement.ui.user

import android.os.Bundle
import android.widget.LinearLayout
import app.filecache.AppStorage
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.databinding.ItemSavePathBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity

/**
 * Where received files are saved: one row per kind with its folder of AppStorage.
 */
class SavePathActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_path)
        // The layout must hold btn_back and path_list; a missing id throws here.
        findViewById<android.view.View>(R.id.btn_back)!!.setOnClickListener { finish() }
        val list = findViewById<LinearLayout>(R.id.path_list)!!
        // The folders are read once here, so the screen shows them as they were when it opened. 文件
        // and 其他 share an icon.
        listOf(
            Triple(R.drawable.icon_save1, "应用", AppStorage.appDir),
            Triple(R.drawable.icon_save3, "图片", AppStorage.imageDir),
            Triple(R.drawable.icon_save2, "视频", AppStorage.videoDir),
            Triple(R.drawable.icon_save4, "音乐", AppStorage.musicDir),
            Triple(R.drawable.icon_save5, "联系人", AppStorage.contactDir),
            Triple(R.drawable.icon_save6, "文件", AppStorage.folderDir),
            Triple(R.drawable.icon_save6, "其他", AppStorage.otherDir),
        ).forEach { (icon, title, dir) ->
            val row = ItemSavePathBinding.inflate(layoutInflater, list)
            row.iconView.setImageResource(icon)
            row.titleText.text = title
            row.contentText.text = dir
            list.addView(row.root)
        }
    }
}
