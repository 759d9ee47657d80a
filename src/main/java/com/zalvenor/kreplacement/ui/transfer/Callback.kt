package com.zalvenor.kreplacement.ui.transfer

import model.SendSession

/** Gets the finish page's rows: those above the ad and those below it. */
fun interface Callback {
    fun invoke(first: List<SendSession>, second: List<SendSession>)
}
