/*
 * Starts the Wi-Fi Direct service and creates a group when the view is set up. It then runs four
 * jobs for the view's lifetime: transferCodeLifecycleCollector, TransferCodeDeviceHandler for this
 * device once it is known, QrErrorVisibility with the Wi-Fi Direct switch, and
 * TransferCodeFinisher with the current task. showQrCode writes the name and loadType that
 * ScanActivity.onScanResult reads.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.qrcode.QrCodeUtils
import app.transfer.TransferManager
import app.transfer2.QrErrorVisibility
import app.transfer2.TransferCodeDeviceHandler
import app.transfer2.TransferCodeFinisher
import app.transfer2.TransferCodeLambda
import app.transfer2.transferCodeLifecycleCollector
import app.wifidirect.TransferService
import cache.FileCacheStore
import com.google.gson.Gson
import com.zalvenor.kreplacement.databinding.FragmentTransferCodeBinding
import com.zalvenor.kreplacement.p2p.P2pDevice
import com.zalvenor.kreplacement.ui.main.BaseFragment
import delegate.EmptyValueDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lambda.receiver.SpanBuilder
import org.koin.android.ext.android.inject

/**
 * The old phone's transfer code: makes a Wi-Fi Direct group, shows this device's name and a QR
 * code of it with the loadType, and opens the send screen once the new phone fetched the list.
 */
class TransferCodeFragment : BaseFragment<FragmentTransferCodeBinding>() {
    @JvmField val deviceNameLazy: Lazy<TransferService> = inject()
    @JvmField val qrSizeLazy: Lazy<TransferManager> = inject()
    /**
     * Set by newInstance right after construction; getType and getLoadType5 both return it.
     */
    var loadType: Int by EmptyValueDelegate

    fun getDeviceNameLazy(): Lazy<TransferService> = deviceNameLazy
    /**
     * Returns the TransferManager lazy; getDeviceNameLazy returns the TransferService.
     */
    fun getQrSizeLazy(): Lazy<TransferManager> = qrSizeLazy
    fun getType(): Int = loadType
    fun getLoadType5(): Int = loadType

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferCodeBinding =
        FragmentTransferCodeBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.btnClose.setOnClickListener { TransferCodeLambda(this, 0).invoke(it) }
        binding.btnInstall.setOnClickListener { TransferCodeLambda(this, 1).invoke(it) }
        binding.btnRefresh.setOnClickListener { TransferCodeLambda(this, 2).invoke(it) }
        // TransferCodeLambda kind 3 fills the builder, and only its text is kept.
        binding.tvStep.text = SpanBuilder().also { TransferCodeLambda(this, 3).invoke(it) }.text
        // A new send: no peer yet
        qrSizeLazy.value.currentTaskFlow.value = null
        val service = deviceNameLazy.value
        service.start()
        service.createGroup()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        val service = deviceNameLazy.value
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { transferCodeLifecycleCollector(this@TransferCodeFragment) }
        // Null devices are skipped; collectLatest cancels a handler still running when a newer
        // device arrives.
        scope.launch { service.thisDevice.filterNotNull().collectLatest(TransferCodeDeviceHandler(this@TransferCodeFragment, null) as suspend (P2pDevice) -> Unit) }
        scope.launch { service.p2pEnabled.collectLatest(QrErrorVisibility(this@TransferCodeFragment, null) as suspend (Boolean) -> Unit) }
        // The current task is null until it is set; collectLatest gives the finisher only the
        // newest value.
        scope.launch { qrSizeLazy.value.currentTaskFlow.collectLatest(TransferCodeFinisher(this@TransferCodeFragment, null) as suspend (String?) -> Unit) }
    }

    companion object Codes {
        @JvmField val Companion = FileCacheStore(0, 0)

        @JvmStatic
        fun newInstance(loadType: Int): TransferCodeFragment = TransferCodeFragment().also { it.loadType = loadType }

        /** The QR code (200dp) of the device's name and address and the loadType, as JSON. */
        @JvmStatic
        fun showQrCode(fragment: TransferCodeFragment, device: P2pDevice, loadType: Int) {
            // For example, a device named A with loadType 2 gives
            // {"name":"A","address":...,"loadType":2}. ScanActivity reads name and loadType, not
            // address.
            val content = Gson().toJson(mapOf("name" to device.name, "address" to device.macAddress, "loadType" to loadType))
            // Converts 200dp to pixels, truncated: density 2.75 gives 550 and density 2.625 gives
            // 525.
            val size = (fragment.resources.displayMetrics.density * 200f).toInt()
            fragment.binding.qrCode.setImageBitmap(QrCodeUtils.createQrBitmap(size, content))
        }
    }
}
