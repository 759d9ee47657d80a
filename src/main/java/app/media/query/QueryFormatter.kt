/*
 * Formats query parts by kind: kind 1 quotes text, kind 2 appends a hidden-name filter to a
 * StringBuilder, and other kinds stringify a FileSortType. The companion instances are shared.
 */
package app.media.query

import app.media.FileSortType

class QueryFormatter(val kind: Int) : (Any) -> Any {
    override operator fun invoke(value: Any): Any = when (kind) {
        // Doubles inner quotes, so it's becomes 'it''s'.
        1 -> "'${value.toString().replace("'", "''")}'"
        2 -> {
            (value as StringBuilder).append("_display_name not like '.%'")
            Unit
        }
        else -> (value as FileSortType).toString()
    }

    companion object {
        val TO_STRING = QueryFormatter(0)
        val QUOTED = QueryFormatter(1)
        val HIDDEN_FILTER = QueryFormatter(2)
    }
}
