package app.change

import com.bumptech.glide.d_2
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

internal suspend fun ChangeContactsDelayedWithContext(fragment: ChangeContactsFragment) {
    // Gives the list submitted just before a 100 ms head start before the main-thread task runs.
    delay(100L)
    d_2.W(
        { ChangeContactsMainTask(fragment) },
        Dispatchers.Main
    )
}
