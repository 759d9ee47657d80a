package com.zalvenor.kreplacement.ui.clear

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clear.LocationListLoader
import app.clear.SmsClearClickListener
import app.clear.runSmsClearLoadJob
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.databinding.ActivityMainSmsClearBinding
import com.zalvenor.kreplacement.entity.DeleteSmsEvent
import com.zalvenor.kreplacement.entity.SmsDataBean
import com.zalvenor.kreplacement.entity.SmsInfoModel
import com.zalvenor.kreplacement.ui.clear.adapter.SmsDataAdapter
import com.zalvenor.kreplacement.ui.main.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * SMS clean-up: reads the inbox, SmsClassifier sorts it into classes (leaving out the ids cleaned
 * before, MMKV sms_delete_list), one row per class with its count. A row opens that class's list
 * (SmsListActivity), 相似短信 groups all messages by sender (CommonSmsListActivity), 一键清理
 * deletes the chosen classes (SmsClearClickListener) and shows SmsResultActivity.
 */
class MainSmsClearActivity : BaseActivity() {
    lateinit var binding: ActivityMainSmsClearBinding

    /** The ids cleaned before (sms_delete_list). */
    @JvmField
    val smsFlow: Lazy<List<SmsDataBean>> = lazy(LocationListLoader.DELETED_SMS as () -> List<SmsDataBean>)

    /** Every message of the inbox; the classifier drops the excluded ones. */
    @JvmField
    val allSms = CopyOnWriteArrayList<SmsDataBean>()

    private val excludedSms = ArrayList<SmsDataBean>()

    /** The classes, each list under the name the classifier writes and the one the load job reads. */
    @JvmField val codeSms = ArrayList<SmsDataBean>()
    @JvmField val codeSmsList = codeSms
    @JvmField val carrierSms = ArrayList<SmsDataBean>()
    @JvmField val operatorSmsList = carrierSms
    @JvmField val serviceSms = ArrayList<SmsDataBean>()
    @JvmField val shopSmsList = serviceSms
    @JvmField val bankSms = ArrayList<SmsDataBean>()
    @JvmField val bankSmsList = bankSms
    @JvmField val expressSms = ArrayList<SmsDataBean>()
    @JvmField val orderSmsList = expressSms
    @JvmField val otherSms = ArrayList<SmsDataBean>()
    @JvmField val otherSmsList = otherSms
    @JvmField val mobileSms = ArrayList<SmsDataBean>()
    @JvmField val personalSmsList = mobileSms

    /** The messages left after the excluded ones are dropped. */
    @JvmField
    val scannedSmsList = allSms

    @JvmField
    val smsInfoList = ArrayList<SmsInfoModel>()

    lateinit var smsAdapter: SmsDataAdapter

    @JvmField
    var cleanCount = 0

    /** Cleaned before plus cleaned now: saved again as sms_delete_list. */
    private val cleared = ArrayList<SmsDataBean>()

    fun getExcludedSms(): MutableList<SmsDataBean> = excludedSms

    fun clearList(): MutableList<SmsDataBean> {
        if (cleared.isEmpty()) cleared.addAll(excludedSms)
        return cleared
    }

    fun updateCount(count: Int) {
        binding.tvSmsCount.text = count.toString()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityMainSmsClearBinding.inflate(layoutInflater)
        setContentView(binding.root)
        smsAdapter = SmsDataAdapter(R.layout.item_sms_clear_layout, smsInfoList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = smsAdapter
        smsAdapter.addChildClickViewIds(R.id.but_select)
        smsAdapter.setOnItemChildClickListener { _, _, position ->
            smsInfoList[position].isSelected = !smsInfoList[position].isSelected
            smsAdapter.notifyItemChanged(position)
        }
        smsAdapter.setOnItemClickListener { _, _, position ->
            val model = smsInfoList[position]
            CommonSmsListActivity.handedOn = model.smsList.toList()
            startActivity(Intent(this, SmsListActivity::class.java)
                .putExtra(SmsListActivity.SMS_TYPE, position)
                .putExtra(SmsListActivity.SMS_TITLE, model.smsName))
        }
        binding.tvSimilar.setOnClickListener {
            CommonSmsListActivity.handedOn = smsInfoList.flatMap { it.smsList }
            startActivity(Intent(this, CommonSmsListActivity::class.java))
        }
        val back = SmsClearClickListener(this, 0)
        binding.ivBack.setOnClickListener { back(it) }
        val clean = SmsClearClickListener(this, 1)
        binding.tvClean.setOnClickListener { clean(it) }
        readInbox()
        lifecycleScope.launch { runSmsClearLoadJob(this@MainSmsClearActivity) }
    }

    /** The inbox rows: _id, address, date, body. */
    private fun readInbox() {
        try {
            contentResolver.query(Uri.parse("content://sms/inbox"), arrayOf("_id", "address", "date", "body"),
                null, null, "date DESC")?.use { c ->
                while (c.moveToNext()) {
                    allSms.add(SmsDataBean(c.getString(0), c.getString(1) ?: "", c.getString(2) ?: "0", c.getString(3) ?: ""))
                }
            }
        } catch (e: SecurityException) {
            // No READ_SMS: the list stays empty.
        }
    }

    /** A message deleted on a class list (position = class row, deletePosition = its index there). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSms(event: DeleteSmsEvent) {
        val model = smsInfoList.getOrNull(event.position) ?: return
        if (event.deletePosition in model.smsList.indices) {
            model.smsList.removeAt(event.deletePosition)
            cleanCount--
            updateCount(cleanCount)
            smsAdapter.notifyItemChanged(event.position)
        }
    }
}
