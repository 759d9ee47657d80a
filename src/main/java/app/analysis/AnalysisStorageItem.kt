/*
 * Models the rows of the storage analysis. AnalysisStorageItem holds an id, an optional icon, a
 * title, a colour resource, the FileSize stats and the total they are set against. The companion
 * holds the category presets (ids 1-6, with icons) and StorageCategory holds the legend presets
 * (ids 11-16, no icon), all at zero. StorageCategory.copy puts real figures into a preset.
 * AnalysisStorageList.EMPTY uses those copies to build the first state, and PermissionState drives
 * the permission banner.
 */
package app.analysis

import app.data.FileSize
import com.whymkj.swapout.R

/**
 * One row of the analysis tab: a category (icon, name, "N个/size", share) or a legend row (colour,
 * title, size). stats holds the count and bytes (the system row: status -1 and the used bytes),
 * rate the size it is set against (the volume's total).
 */
data class AnalysisStorageItem(
    @JvmField val id: Int,
    @JvmField val icon: Int?,
    @JvmField val title: String,
    @JvmField val color: Int,
    val stats: FileSize,
    val rate: Long,
) {
    /**
     * Set from title in the constructor, so copy() sets it again. As a body property it is left
     * out of equals, hashCode and toString.
     */
    @JvmField
    val displayName: String = title

    /**
     * Mirrors color, which is a colour resource id, not a resolved ARGB value.
     */
    @JvmField
    val colorRes: Int = color

    /**
     * Mirrors stats. After StorageCategory.copy it holds the new FileSize, for example
     * FileSize(-11, 0L) for the system row of EMPTY.
     */
    @JvmField
    val data: FileSize = stats

    /**
     * Mirrors rate, the size the row's bytes are set against; every preset starts at 0L.
     */
    @JvmField
    val total: Long = rate

    companion object {
        /**
         * The category presets have ids 1-6 and drawable icons, and each starts with a zero count,
         * zero bytes and a zero total.
         */
        @JvmField
        val IMAGES = AnalysisStorageItem(1, R.drawable.ic_analysis_image, "图片", R.color.analysisColor4, FileSize(0, 0L), 0L)

        @JvmField
        val VIDEOS = AnalysisStorageItem(2, R.drawable.ic_analysis_video, "视频", R.color.analysisColor2, FileSize(0, 0L), 0L)

        @JvmField
        val AUDIO = AnalysisStorageItem(3, R.drawable.ic_analysis_audio, "音频", R.color.analysisColor3, FileSize(0, 0L), 0L)

        @JvmField
        val DOCUMENTS = AnalysisStorageItem(4, R.drawable.ic_analysis_document, "文档", R.color.analysisColor5, FileSize(0, 0L), 0L)

        @JvmField
        val WEIXIN = AnalysisStorageItem(5, R.drawable.ic_analysis_weixin, "微信", R.color.analysisColor1, FileSize(0, 0L), 0L)

        @JvmField
        val TENCENT = AnalysisStorageItem(6, R.drawable.ic_analysis_tencent, "QQ", R.color.primaryBlue, FileSize(0, 0L), 0L)
    }
}

/** The legend rows of the stacked bar: apps, videos, music, images, others and the system. */
object StorageCategory {
    /**
     * The legend presets use ids 11-16, which keeps them apart from the category ids 1-6. They
     * have a null icon because a legend row shows only its colour.
     */
    @JvmField
    val APPS = AnalysisStorageItem(11, null, "应用", R.color.analysisColor1, FileSize(0, 0L), 0L)

    @JvmField
    val VIDEOS = AnalysisStorageItem(12, null, "视频", R.color.analysisColor2, FileSize(0, 0L), 0L)

    @JvmField
    val MUSIC = AnalysisStorageItem(13, null, "音乐", R.color.analysisColor3, FileSize(0, 0L), 0L)

    @JvmField
    val IMAGES = AnalysisStorageItem(14, null, "图片", R.color.analysisColor4, FileSize(0, 0L), 0L)

    @JvmField
    val OTHERS = AnalysisStorageItem(15, null, "其他", R.color.analysisColor5, FileSize(0, 0L), 0L)

    @JvmField
    val SYSTEM = AnalysisStorageItem(16, null, "系统", R.color.primaryBlue, FileSize(0, 0L), 0L)

    /** The row with new stats and total; the three ints are unused copy flags. */
    @JvmStatic
    fun copy(item: AnalysisStorageItem, flags: Int, mask: Int, extra: Int, stats: FileSize, total: Long): AnalysisStorageItem =
        item.copy(stats = stats, rate = total)
}

/** One list of rows handed to an adapter. */
data class AnalysisStorageList(@JvmField val storages: List<AnalysisStorageItem>) {
    /**
     * EMPTY is built once, when the class is first loaded. Copying a preset with zero stats and a
     * zero total leaves its values unchanged, so only the system row differs, with status -11.
     */
    companion object {
        /**
         * Before any figures: the legend rows at zero, the system row first with status -11 (the
         * bar then shows equal slices and "已用0%"); UpdateAnalysisUi needs a first row.
         */
        @JvmField
        val EMPTY = AnalysisStorageList(
            listOf(
                StorageCategory.copy(StorageCategory.SYSTEM, 0, 0, 0, FileSize(-11, 0L), 0L),
                StorageCategory.copy(StorageCategory.APPS, 0, 0, 0, FileSize(0, 0L), 0L),
                StorageCategory.copy(StorageCategory.VIDEOS, 0, 0, 0, FileSize(0, 0L), 0L),
                StorageCategory.copy(StorageCategory.MUSIC, 0, 0, 0, FileSize(0, 0L), 0L),
                StorageCategory.copy(StorageCategory.IMAGES, 0, 0, 0, FileSize(0, 0L), 0L),
                StorageCategory.copy(StorageCategory.OTHERS, 0, 0, 0, FileSize(0, 0L), 0L),
            )
        )
    }
}

/** Whether the storage permission is known to be granted (drives the permission banner). */
sealed class PermissionState

/**
 * A singleton with no data; it stands for the state before any check has run.
 */
object DeniedPermissionState : PermissionState()

/**
 * granted holds the result of the check, so a check can report false without using
 * DeniedPermissionState.
 */
data class GrantedPermissionState(@JvmField val granted: Boolean) : PermissionState()

object AnalysisDefaults {
    /** Before the first check nothing is known, so the banner stays as laid out. */
    @JvmField
    val INITIAL: PermissionState = DeniedPermissionState
}
