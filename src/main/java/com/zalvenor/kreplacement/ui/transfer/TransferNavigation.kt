/*
 * Gives the finish fragment its exits, all of which end its activity, plus a suspending collector
 * that runs inside one coroutine scope.
 */
package com.zalvenor.kreplacement.ui.transfer

import android.content.Intent
import com.zalvenor.kreplacement.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Leaves the result page. */
fun TransferFinishFragment.navigateBack() {
    requireActivity().finish()
}

/** Back to the main screen. */
fun TransferFinishFragment.navigateBack2Home() {
    // Starts the main screen, then finishes the host, so back does not return to the result page.
    startActivity(Intent(requireActivity(), MainActivity::class.java))
    requireActivity().finish()
}

/** The other exit of the result page ("返回首页", "我要发送"): the main screen, where both start. */
fun TransferFinishFragment.navigateBack2Sticker() {
    navigateBack2Home()
}

/**
 * A back press (isRunning turns true) ends the finish page: FinishLaunchCollector ->
 * TransferFinishCollector -> FinishNavigationCollector stops the group and goes home.
 */
suspend fun TransferViewModel.collectTransferState(fragment: TransferFinishFragment, loadType: Int) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope { (app.transfer2.FinishLaunchCollector(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
}
