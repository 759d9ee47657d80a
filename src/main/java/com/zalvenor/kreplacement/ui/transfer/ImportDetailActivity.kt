/*
 * Shows the import summary: ImportAdapter is wired to the RecyclerView, then ImportDetailLauncher
 * and ImportDetailCollector2 run as jobs in the lifecycle scope and are cancelled when the
 * activity is destroyed. The rows come from ImportAdapter's shared summaryItems, and refreshList
 * redraws them after that list changes.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.transfer.TransferManager
import app.transfer2.ImportDetailCollector2
import app.transfer2.ImportDetailLauncher
import com.zalvenor.kreplacement.databinding.ActivityImportDetailBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * What a phone move brought in, per category (ImportSummaryBuilder's rows; a row opens its
 * folder), and the folder it was saved to.
 */
class ImportDetailActivity : BaseActivity() {
    lateinit var binding: ActivityImportDetailBinding
    lateinit var adapter: ImportAdapter
    /** The incoming list (state) and the save folder (finalPath). */
    val connectViewModel: Lazy<TransferManager> = inject()
    /**
     * Resolves the injected TransferManager on first read; every later read returns the same
     * instance.
     */
    val model: TransferManager
        get() = connectViewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportDetailBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // The adapter is assigned before the jobs start. refreshList reads this lateinit field and
        // would throw if it ran before the assignment.
        adapter = ImportAdapter(this)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ImportDetailLauncher(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch { ImportDetailCollector2(this@ImportDetailActivity)() }
    }

    /** The summary rows were rebuilt. */
    fun refreshList() {
        // Redraws every row, because summaryItems is changed in place and there is no diff to
        // compute.
        adapter.notifyDataSetChanged()
    }
}
