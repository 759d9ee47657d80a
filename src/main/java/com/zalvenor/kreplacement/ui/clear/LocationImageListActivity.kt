/*
 * onCreate binds ImageLocationListAdapter to imageList, wires the four controls to
 * LocationImageClickListener kinds 0 to 3 and starts LocationImageListLoader. The stores are read
 * through lazy values, so the stored day groups and the erased photos load only when first read,
 * and clearList is built once and then reused. Taps adjust selectedCount by one instead of
 * recounting, so anything that fills imageList or changes many selections must set selectedCount
 * to match.
 */
package com.zalvenor.kreplacement.ui.clear

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.clear.LocationImageClickListener
import app.clear.LocationImageListLoader
import app.clear.LocationListLoader
import com.zalvenor.kreplacement.databinding.ActivityLocationImageListBinding
import com.zalvenor.kreplacement.entity.CommonLocationItemModel
import com.zalvenor.kreplacement.entity.CommonLocationModel
import com.zalvenor.kreplacement.ui.clear.adapter.ImageLocationListAdapter
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch

/**
 * The photos of the stored day groups (KV locationList) in a grid, all chosen at first, minus the
 * erased ones; a tap toggles one, select all, delete (files) or erase (location_delete_list).
 */
class LocationImageListActivity : BaseActivity() {
    lateinit var binding: ActivityLocationImageListBinding

    /** The photos shown (also read as locationList). */
    @JvmField
    val imageList = ArrayList<CommonLocationModel>()

    @JvmField
    val locationList = imageList

    /** The stored day groups (also read as itemsFlow). */
    @JvmField
    val locationItems: Lazy<List<CommonLocationItemModel>> = lazy(LocationListLoader.LOCATIONS as () -> List<CommonLocationItemModel>)

    /**
     * The same Lazy as locationItems, so the groups load once whichever name is read.
     */
    @JvmField
    val itemsFlow = locationItems

    /** The photos erased before (location_delete_list). */
    @JvmField
    val excludedImages: Lazy<List<CommonLocationModel>> = lazy(LocationListLoader.DELETED_LOCATION_MODELS as () -> List<CommonLocationModel>)

    @JvmField
    val excludedImageList: Lazy<ArrayList<Any>> = lazy(LocationListLoader.EMPTY)

    /** Erased before plus erased now: saved as location_delete_list. */
    @JvmField
    val clearList: Lazy<ArrayList<CommonLocationModel>> = lazy {
        // Built once on first read: a new list from NEW_EMPTY with excludedImageList's entries
        // copied in, so later additions stay in this one instance.
        @Suppress("UNCHECKED_CAST")
        (LocationListLoader.NEW_EMPTY() as ArrayList<CommonLocationModel>).apply {
            addAll(excludedImageList.value as List<CommonLocationModel>)
        }
    }

    /**
     * Set in onCreate to the same instance as mAdapter.
     */
    @JvmField
    var adapter: ImageLocationListAdapter? = null

    lateinit var mAdapter: ImageLocationListAdapter

    @JvmField
    var selectedCount = 0

    /**
     * Has no state of its own; it reads and writes selectedCount.
     */
    var selectCount: Int
        get() = selectedCount
        set(value) { selectedCount = value }

    @JvmField
    var confirmDialog: android.app.Dialog? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityLocationImageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = ImageLocationListAdapter(imageList)
        this.adapter = adapter
        mAdapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val model = imageList[position]
            model.isSelect = !model.isSelect
            // Example: with 5 chosen, unchecking one gives 4, and both labels show 4.
            selectedCount += if (model.isSelect) 1 else -1
            adapter.notifyItemChanged(position)
            binding.tvDelete.text = "删除($selectedCount)"
            binding.tvErase.text = "擦除位置($selectedCount)"
        }
        // Three photos per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        binding.ivCloseTip.setOnClickListener(LocationImageClickListener(this, 0))
        // Starts selected, matching every photo starting chosen.
        binding.ivSelectAll.isSelected = true
        binding.ivSelectAll.setOnClickListener(LocationImageClickListener(this, 1))
        binding.tvDelete.setOnClickListener(LocationImageClickListener(this, 2))
        binding.tvErase.setOnClickListener(LocationImageClickListener(this, 3))
        lifecycleScope.launch { LocationImageListLoader(this@LocationImageListActivity).load() }
    }

    companion object {
        @JvmField
        val `$r8$clinit` = 0
    }
}
