package com.zalvenor.kreplacement.ui.transfer

import android.content.Intent
import com.zalvenor.kreplacement.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.context.GlobalContext

/** Leaves the result page. */
fun TransferFinishFragment.navigateBack() {
    requireActivity().finish()
}

/** Back to the main screen. */
fun TransferFinishFragment.navigateBack2Home() {
    startActivity(Intent(requireActivity(), MainActivity::class.java))
    requireActivity().finish()
}

/** The other exit of the result page ("返回首页", "我要发送"): the main screen, where both start. */
fun TransferFinishFragment.navigateBack2Sticker() {
    navigateBack2Home()
}

/**
 * Once the screen is marked running again (a new transfer), this one is over: the Wi-Fi Direct
 * group goes and the main screen comes back.
 */
suspend fun TransferViewModel.collectTransferState(fragment: TransferFinishFragment, loadType: Int) {
    isRunningFlow.collectLatest {
        if (it == true) {
            stopTransfer()
            GlobalContext.get().get<app.wifidirect.TransferService>().stop()
            fragment.navigateBack2Home()
        }
    }
}
