/*
 * Serves the transfer-code screen, with i choosing the job: 0 stops the transfer server and closes
 * the screen, 1 opens InstallActivity, 2 redraws the QR code, and any other value styles or fills
 * text spans. Click cases cast arg to View and span cases cast it to SpanBuilder, so a caller must
 * pass the matching type or the cast throws.
 */
package app.transfer2

import android.content.Intent
import android.view.View
import app.transfer.TransferManager
import app.wifidirect.TransferService
import com.zalvenor.kreplacement.p2p.P2pDevice
import com.zalvenor.kreplacement.ui.transfer.InstallActivity
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment
import com.whymkj.swapout.R
import lambda.receiver.ReceiverAction
import lambda.receiver.SpanBuilder

class TransferCodeLambda(
    private val fragment: TransferCodeFragment,
    private val i: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (i) {
            0 -> {
                val view = arg as View
                val transferManager = fragment.getQrSizeLazy().value as TransferManager
                // Shut down the server; errors while closing are ignored
                try {
                    // Each step is skipped when its property is null, and an exception from close
                    // also skips the cancel because both share one try.
                    transferManager.serverSocket?.close()
                    transferManager.serverJob?.cancel(null)
                } catch (e: Exception) {
                }
                (fragment.getDeviceNameLazy().value as TransferService).release()
                fragment.requireActivity().finish()
            }
            1 -> {
                val view = arg as View
                fragment.startActivity(Intent(fragment.getActivity(), InstallActivity::class.java))
            }
            2 -> {
                val view = arg as View
                // Shows the device currently held by the service; the cast throws if that value is
                // null or not a P2pDevice.
                TransferCodeFragment.showQrCode(
                    fragment,
                    (fragment.getDeviceNameLazy().value as TransferService).device.value as P2pDevice,
                    fragment.getType()
                )
            }
            4 -> {
                val builder = arg as SpanBuilder
                builder.color = fragment.getResources().getColor(R.color.primaryColor)
            }
            7 -> {
                val builder2 = arg as SpanBuilder
                builder2.color = fragment.getResources().getColor(R.color.primaryColor)
            }
            else -> {
                // Every other i, including 3, 5 and 6, builds the instruction text: the first span
                // names the app and carries ReceiverAction, and the second carries a case-7
                // handler that gives it primaryColor.
                val builder3 = arg as SpanBuilder
                val context = fragment.requireContext()
                val appName = context.getResources().getString(R.string.app_name)
                builder3.append("1、对方打开“$appName”，", ReceiverAction)
                builder3.append("选择“接收文件”", TransferCodeLambda(fragment, 7))
            }
        }
    }
}
