package com.zalvenor.kreplacement.ui.clear

import android.os.Bundle
import androidx.camera.camera2.internal.compat.workaround.ItemClickHandler
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clear.SmsListClickListener
import app.clear.SmsListLoadCoroutine
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.databinding.ActivitySmsListBinding
import com.zalvenor.kreplacement.entity.SmsChildModel
import com.zalvenor.kreplacement.entity.SmsDataBean
import com.zalvenor.kreplacement.ui.clear.adapter.SmsChildListAdapter
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch

/**
 * The messages of one class (SMS_TYPE = its row on the SMS clean-up screen), all chosen at first;
 * a tap toggles one, 全选 toggles all, 清理 asks and deletes the chosen ones (DialogCallback kind 3).
 */
class SmsListActivity : BaseActivity() {
    lateinit var binding: ActivitySmsListBinding

    /** The class's messages as handed on (CommonSmsListActivity.handedOn). */
    @JvmField
    val smsDataList = ArrayList<SmsDataBean>()

    /** The rows (also read as smsList). */
    @JvmField
    val childList = ArrayList<SmsChildModel>()

    @JvmField
    val smsList = childList

    lateinit var adapter: SmsChildListAdapter

    @JvmField
    var selectedCount = 0

    @JvmField
    var smsType = 0

    @JvmField
    var confirmDialog: android.app.Dialog? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivitySmsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        smsType = intent.getIntExtra(SMS_TYPE, 0)
        binding.tvTitle.text = intent.getStringExtra(SMS_TITLE)
        smsDataList.addAll(CommonSmsListActivity.handedOn)
        adapter = SmsChildListAdapter(R.layout.item_sms_child_list, childList)
        adapter.setOnItemClickListener(ItemClickHandler(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvSelectAll.setOnClickListener(SmsListClickListener(this, 0))
        binding.tvClean.setOnClickListener(SmsListClickListener(this, 1))
        lifecycleScope.launch {
            SmsListLoadCoroutine(this@SmsListActivity).load()
            // Every message starts chosen.
            selectedCount = childList.size
            binding.tvClean.text = "清理${selectedCount}条"
            binding.tvSelectAll.text = "取消全选"
        }
    }

    companion object {
        const val SMS_TYPE = "smsType"
        const val SMS_TITLE = "title"
        @JvmField
        val `$r8$clinit` = 0
    }
}
