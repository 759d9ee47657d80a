/*
 * Shows a screen whose QR content is a market: link to this app's own package, with a back button
 * that closes it. InstallQrLauncher and InstallActivityCollector run as lifecycle-scope jobs given
 * this activity, and stop when it is destroyed.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.transfer2.InstallActivityCollector
import app.transfer2.InstallQrLauncher
import com.zalvenor.kreplacement.databinding.ActivityInstallBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A QR code for fetching the app (its store page), for a new phone that does not have it yet.
 */
class InstallActivity : AppCompatActivity() {
    @JvmField var binding: ActivityInstallBinding? = null
    @JvmField var qrContent: String = ""

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built from packageName, so it always names the installed app's own package; the empty
        // default is replaced before either job starts.
        qrContent = "market://details?id=$packageName"
        val binding = ActivityInstallBinding.inflate(layoutInflater)
        // The binding is stored in the nullable field as well as used locally; the field stays
        // null until this line runs.
        this.binding = binding
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        lifecycleScope.launch(block = InstallQrLauncher(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch { InstallActivityCollector(this@InstallActivity).collectEvents() }
    }

    fun showEvent(event: String) {
        Toast.makeText(this, event, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** Messages for the user while this screen is visible. */
        @JvmField val eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    }
}
