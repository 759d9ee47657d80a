package com.zalvenor.kreplacement.ui.clear

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clear.CommonSmsClickListener
import app.clear.CommonSmsLoadCoroutine
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.databinding.ActivitySmsCommonListBinding
import com.zalvenor.kreplacement.entity.CommonSmsChildModel
import com.zalvenor.kreplacement.entity.SimilarFatherSmsModel
import com.zalvenor.kreplacement.entity.SmsDataBean
import com.zalvenor.kreplacement.ui.clear.adapter.SimilarSmsAdapter
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch

/**
 * Messages of one class grouped by sender (CommonSmsGroupingCoroutine), each group openable, each
 * group and message selectable. The messages come in handedOn.
 */
class CommonSmsListActivity : BaseActivity() {
    lateinit var binding: ActivitySmsCommonListBinding

    @JvmField
    val smsList = ArrayList<SmsDataBean>()

    @JvmField
    val addressMap = LinkedHashMap<String, MutableList<CommonSmsChildModel>>()

    /** The sender groups (also read as smsGroups). */
    @JvmField
    val groupList = ArrayList<SimilarFatherSmsModel>()

    @JvmField
    val smsGroups = groupList

    lateinit var mAdapter: SimilarSmsAdapter

    @JvmField
    var confirmDialog: android.app.Dialog? = null

    /** The class row on the SMS clean-up screen these messages came from (-1: all classes). */
    @JvmField
    var smsType = -1

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivitySmsCommonListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        smsList.addAll(handedOn)
        mAdapter = SimilarSmsAdapter(groupList, this)
        binding.rcvSms.layoutManager = LinearLayoutManager(this)
        binding.rcvSms.adapter = mAdapter
        // A group's arrow opens or closes its messages; its check box chooses or clears them all.
        mAdapter.addChildClickViewIds(R.id.iv_switch, R.id.iv_select)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val group = groupList[position]
            if (view.id == R.id.iv_switch) {
                group.isExpand = !group.isExpand
                mAdapter.notifyItemChanged(position)
            } else {
                group.isSelected = !group.isSelected
                group.isSelectedNum = (if (group.isSelected) group.mList.size else 0).toString() + "条"
                if (group.isSelected) mAdapter.selectAllChildren(position) else mAdapter.deselectAllChildren(position)
                refreshSelectedCount()
            }
        }
        smsType = intent.getIntExtra(SmsListActivity.SMS_TYPE, -1)
        binding.tvSelectAll.setOnClickListener(CommonSmsClickListener(this, 0))
        binding.tvClean.setOnClickListener(CommonSmsClickListener(this, 1))
        lifecycleScope.launch { CommonSmsLoadCoroutine(this@CommonSmsListActivity).load() }
    }

    /** Shows how many messages are chosen on the delete button. */
    fun refreshSelectedCount() {
        val count = groupList.sumOf { group -> group.mList.count { it.isSelected } }
        binding.tvClean.text = if (count > 0) "删除($count)" else "删除"
    }

    fun onSelectionChanged() = refreshSelectedCount()

    companion object {
        /** The messages for the list screen being opened, handed on in memory: a large inbox is too big for an intent's extras. */
        @JvmField
        var handedOn: List<SmsDataBean> = emptyList()
        @JvmField
        val `$r8$clinit` = 0
    }
}
