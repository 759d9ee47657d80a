package app.filecache

import android.content.Context
import org.koin.core.context.GlobalContext

/** The application context, from Koin (the app starts Koin with it). */
val appCtx: Context
    get() = GlobalContext.get().get()
