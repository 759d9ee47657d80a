/*
 * Turns camera frames into a pairing attempt. analyze decodes only while the Scanner switch is on
 * and posts any result to the main thread. There, onScanResult turns the switch off, parses the
 * code as JSON and, if Wi-Fi Direct is on, targets the named peer, starts discovery and polls off
 * the main thread. The failure path is stop, which runs PairFailureHandler and later
 * ScanActivityAction kind 1. The volatile Scanner flag is the state shared between the analyzer
 * callback and the main thread.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.decode.BarcodeDecoder
import app.transfer.TransferManager
import app.transfer2.PairFailureHandler
import app.transfer2.ScanActivityAction
import app.transfer2.ScanActivityCollector
import app.transfer2.ScanActivityDelay
import app.transfer2.ScanActivityLambda
import app.transfer2.ScanActivityPoller
import app.wifidirect.TransferService
import com.google.gson.JsonParser
import com.zalvenor.kreplacement.databinding.ActivityScanBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import popup.DialogHelper
import standin.CameraStandIn

/**
 * The new phone's scan: reads the old phone's transfer code from the camera, connects to it over
 * Wi-Fi Direct and fetches its list; then the receive screen opens (scanResult is the loadType the
 * code carries), or a failure is shown and scanning goes on.
 */
class ScanActivity : AppCompatActivity(), CameraStandIn.Analyzer {
    @JvmField var dialog: DialogHelper? = null
    /**
     * Holds the loadType from the last scanned code, or 0 when the code has none; loadType below
     * is the value this screen was started with.
     */
    @JvmField var scanResult = 0
    @JvmField var loadType = 0
    @JvmField val pairState = PairState()
    /** Whether camera frames are decoded; scanHandler is the same switch. */
    @JvmField val scanner = Scanner()
    /**
     * The same object under a second name, so switching either switches both.
     */
    @JvmField val scanHandler = scanner
    val viewModelLazy: Lazy<TransferManager> = inject()
    private val serviceLazy: Lazy<TransferService> = inject()
    private val decoder = BarcodeDecoder(null, 1)
    private val handler = Handler(Looper.getMainLooper())
    private var camera: CameraStandIn? = null

    /**
     * Returns the TransferManager lazy; getViewModel below returns the TransferService.
     */
    fun getTransferServiceLazy(): Lazy<TransferManager> = viewModelLazy
    fun getViewModel(): TransferService = serviceLazy.value
    fun getScanViewModel(): Scanner = scanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadType = intent.getIntExtra("loadType", 0)
        val binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialog = DialogHelper(this)
        binding.btnBack.setOnClickListener { ScanActivityLambda(this, 0).invoke(it) }
        binding.btnInstall.setOnClickListener { ScanActivityLambda(this, 1).invoke(it) }
        // A new pairing: no list fetched yet
        viewModelLazy.value.activeCount.value = 0
        getViewModel().start()
        lifecycleScope.launch { ScanActivityCollector(this@ScanActivity) }
        camera = CameraStandIn.open(this)
    }

    override fun analyze(luminance: ByteArray, width: Int, height: Int) {
        // Checked here as well, so no frame is decoded while a pairing attempt is running.
        if (!scanner.enabled) return
        val result = decoder.decode(width, height, luminance) ?: return
        runOnUiThread { onScanResult(result.text) }
    }

    /** A decoded code: the old phone's name and the loadType (JSON); anything else scans on. */
    fun onScanResult(text: String) {
        // Several frames can decode before the first posted result runs. The first result turns
        // scanning off here, and the later ones return at this check.
        if (!scanner.enabled) return
        scanner.enabled = false
        val code = try {
            // Text that is not a JSON object throws here and becomes null, for example a plain URL
            // code.
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            null
        }
        val name = code?.get("name")?.asString
        // A code that is not JSON, or has no name, leaves scanning off and launches
        // ScanActivityDelay instead of pairing.
        if (code == null || name == null) {
            lifecycleScope.launch { ScanActivityDelay(this@ScanActivity) }
            return
        }
        val service = getViewModel()
        // With Wi-Fi Direct off, ScanActivityAction kind 0 runs and scanning resumes at once,
        // since no attempt was started.
        if (!service.p2pEnabled.value) {
            ScanActivityAction(this, 0).invoke()
            scanner.enabled = true
            return
        }
        // For example, {"name":"A","loadType":2} sets scanResult to 2; a code without the loadType
        // key gives 0.
        scanResult = code.get("loadType")?.asInt ?: 0
        pairState.failed = false
        service.setTarget(name)
        dialog?.show("连接中")
        service.discoverPeers()
        // The poller runs on Dispatchers.Default, so its waiting never blocks the main thread; it
        // is cancelled with the lifecycle scope.
        lifecycleScope.launch(Dispatchers.Default) { ScanActivityPoller(this@ScanActivity).poll() }
    }

    /** No list came within the wait: pairing failed; scanning comes back after 10 s. */
    @Suppress("UNCHECKED_CAST")
    fun stop() {
        lifecycleScope.launch(block = PairFailureHandler(this, null) as suspend CoroutineScope.() -> Unit)
        // ScanActivityAction kind 1 runs 10000 ms after the failure, unless onDestroy removes the
        // callback first.
        handler.postDelayed({ ScanActivityAction(this, 1).invoke() }, 10000L)
    }

    override fun onDestroy() {
        // Drops any pending restart from stop first, so it cannot run against a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        camera?.close()
        dialog?.dismiss()
        super.onDestroy()
    }

    class PairState {
        @JvmField var failed = false
    }

    class Scanner {
        @JvmField @Volatile var scanEnabled = true
        var enabled: Boolean
            get() = scanEnabled
            set(value) {
                scanEnabled = value
            }

        fun stopScan() {
            scanEnabled = false
        }

        fun reset() {
            scanEnabled = true
        }
    }

    /** The starter: start(loadType, context) opens the scan with the loadType extra. */
    class Starter {
        fun start(loadType: Int, context: Context) {
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtra("loadType", loadType)
            context.startActivity(intent)
        }
    }

    companion object {
        @JvmField val fileCacheStore = Starter()
        @JvmField val launcher = fileCacheStore

        @JvmStatic
        fun start(loadType: Int, context: Context) = fileCacheStore.start(loadType, context)
    }
}
