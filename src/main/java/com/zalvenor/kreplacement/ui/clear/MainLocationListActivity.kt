/*
 * onCreate copies the scanned image list into fileBeans, wires the tip close and clean buttons to
 * ClearClickListener kinds 0 and 1, then starts runLocationListJob on the lifecycle scope with
 * this activity. The job is also given the empty groups, totals and adapter fields. dateGroups is
 * a TreeMap, so its day keys come back in ascending string order.
 */
package com.zalvenor.kreplacement.ui.clear

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.clear.ClearClickListener
import app.clear.LocationListLoader
import app.clear.runLocationListJob
import app.filescan.ScanStore
import com.zalvenor.kreplacement.databinding.ActivityMainLocationListBinding
import com.zalvenor.kreplacement.entity.CommonLocationItemModel
import com.zalvenor.kreplacement.entity.CommonLocationModel
import com.zalvenor.kreplacement.entity.FileBean
import com.zalvenor.kreplacement.ui.clear.adapter.CommonLocationAdapter
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Photos with location: the scanned images with GPS (minus those erased before, MMKV
 * location_delete_list) grouped by day with their address, "N条位置风险"; 立即清理
 * (ClearClickListener) stores the groups and opens LocationImageListActivity.
 */
class MainLocationListActivity : BaseActivity() {
    lateinit var binding: ActivityMainLocationListBinding

    /** The day groups (also read as locationList). */
    @JvmField
    val itemList = ArrayList<CommonLocationItemModel>()

    /**
     * The same list object as itemList.
     */
    @JvmField
    val locationList = itemList

    @JvmField
    var adapter: CommonLocationAdapter? = null

    @JvmField
    var totalCount = 0

    /** The images erased before (location_delete_list). */
    @JvmField
    val selectedModels: Lazy<List<CommonLocationModel>> = lazy(LocationListLoader.DELETED_LOCATIONS as () -> List<CommonLocationModel>)

    /** The scanned images (IMAGE_KEY of the media scan). */
    @JvmField
    val fileBeans = CopyOnWriteArrayList<FileBean>()

    @JvmField
    val dateGroups = TreeMap<String, MutableList<CommonLocationModel>>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityMainLocationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The elements are cast to FileBean and copied once here, so a later change to the store's
        // list does not change this screen.
        @Suppress("UNCHECKED_CAST")
        fileBeans.addAll((ScanStore.sharedLazy.value as ScanStore).getListByKey("IMAGE_KEY") as List<FileBean>)
        binding.ivCloseTip.setOnClickListener(ClearClickListener(this, 0))
        binding.tvClear.setOnClickListener(ClearClickListener(this, 1))
        lifecycleScope.launch { runLocationListJob(this@MainLocationListActivity) }
    }
}
