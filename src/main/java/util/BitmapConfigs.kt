package util

import android.graphics.Bitmap
import android.os.Build

/** True for the hardware bitmap config (API 26+). */
val Bitmap.Config.isHardware: Boolean
    get() = Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE
