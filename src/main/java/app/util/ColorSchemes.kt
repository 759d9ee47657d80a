/*
 * Holds duration and date formatting shared across screens. The date formatters are built lazily,
 * with the default locale at their first use.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared text formats that the app's code calls under this name.
 */
object ColorSchemes {
    /** An elapsed time as the result pages show it: "5秒", "2分5秒", "1小时2分5秒". */
    @JvmStatic
    fun formatDuration(durationMs: Long): String {
        // Only whole seconds count: 3725999 ms becomes 3725 s, or 1 h, 2 min and 5 s, shown as
        // 1小时2分5秒; 65000 ms shows as 1分5秒.
        val totalSeconds = durationMs / 1000
        val hours = totalSeconds / 3600
        // Minutes wrap at 60, so a full hour goes into hours. Once hours are above zero, minutes
        // always show, even as 0分.
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return when {
            hours > 0 -> "${hours}小时${minutes}分${seconds}秒"
            minutes > 0 -> "${minutes}分${seconds}秒"
            else -> "${seconds}秒"
        }
    }

    /** The date of a file row (the file lists): "2024-05-01 13:45". */
    @JvmField
    val dateFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) }

    /** The same date format under the name the pickers' rows read. */
    @JvmField
    val scheme: Lazy<SimpleDateFormat> = dateFormat

    /** The image picker's date title for an older day of this year: "05月01日". */
    @JvmField
    val sameYearFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("MM月dd日", Locale.getDefault()) }

    /** The image picker's date title for another year: "2023年05月01日". */
    @JvmField
    val otherYearFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()) }
}
