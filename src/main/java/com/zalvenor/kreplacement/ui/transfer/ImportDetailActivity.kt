package com.zalvenor.kreplacement.ui.transfer

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.filecache.AppStorage
import app.transfer.TransferManager
import com.zalvenor.kreplacement.databinding.ActivityImportDetailBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import org.koin.core.context.GlobalContext

/**
 * What a phone move brought in, per category, and the folder it was saved to.
 */
class ImportDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityImportDetailBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.tvFinalPath.text = AppStorage.rootDir
        val adapter = TransferAdapter()
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.loadItems(GlobalContext.get().get<TransferManager>().failedList)
    }
}
