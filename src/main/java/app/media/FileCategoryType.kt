/*
 * Each category's kind drives a ClauseWriter that appends that category's MediaStore selection,
 * and selection() runs it into a fresh StringBuilder. The companion holds raw mime-type
 * selections: FileStats combines three of them for its other-files row, and the QUERY_ constants
 * alias them.
 */
package app.media

import app.media.query.ClauseWriter

/**
 * The file categories of the media queries. kind is the ClauseWriter kind that writes the
 * category's selection (an optional folder name narrows it to one bucket).
 */
enum class FileCategoryType(@JvmField val kind: Int) {
    IMAGE(8),
    VIDEO(6),
    AUDIO(10),
    DOCUMENT(7),
    FOLDER(5);

    /** The MediaStore selection of this category, for FOLDER the given clause itself. */
    fun selection(folder: String? = null): String {
        val builder = StringBuilder()
        // The ClauseWriter is called as a function of the builder and receives the folder
        // unchanged, null included.
        ClauseWriter(folder, kind).invoke(builder)
        return builder.toString()
    }

    companion object {
        @JvmField
        val imageSelection = "mime_type like 'image/%'"

        @JvmField
        val videoSelection = "mime_type like 'video/%'"

        @JvmField
        val audioSelection = "mime_type like 'audio/%'"

        /**
         * PDF, Word, Excel, PowerPoint and plain text; any other type falls outside this
         * selection.
         */
        @JvmField
        val documentSelection = "mime_type in ('application/pdf', 'application/msword', " +
            "'application/vnd.openxmlformats-officedocument.wordprocessingml.document', " +
            "'application/vnd.ms-excel', " +
            "'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet', " +
            "'application/vnd.ms-powerpoint', " +
            "'application/vnd.openxmlformats-officedocument.presentationml.presentation', " +
            "'text/plain')"

        /** The selections recordui.loadTransferList queries by receive type (1 images, 2 videos, 3 audio, else documents). */
        @JvmField
        val QUERY_TYPE_0 = documentSelection

        @JvmField
        val QUERY_TYPE_1 = imageSelection

        @JvmField
        val QUERY_TYPE_2 = videoSelection

        @JvmField
        val QUERY_TYPE_3 = audioSelection

        /**
         * QUERY_TYPE_0, QUERY_TYPE_4 and QUERY_OTHER are the same documents selection.
         */
        @JvmField
        val QUERY_TYPE_4 = documentSelection

        @JvmField
        val QUERY_OTHER = documentSelection
    }
}
