/*
 * Builds text fragments of SQL-style selections for media queries, with the behaviour chosen by
 * kind. Kinds 0, 1 and 5 to 10 write into a caller's StringBuilder through appendClause. Kinds 2
 * to 4 return a LIKE condition from buildLikeClause. Any other kind returns the column text
 * prefixed to a given string.
 */
package app.media.query

import app.media.FileCategoryType

class ClauseWriter(val column: String?, val kind: Int) : (Any) -> Any {
    /**
     * Single quotes in the value are doubled. Kinds 2 and 3 match anywhere in the column, while
     * every other kind, including 4, matches only a prefix; for example, column title and value
     * O'Neil give title like 'O''Neil%'.
     */
    fun buildLikeClause(value: Any): CharSequence = when (kind) {
        3 -> "$column like '%${value.toString().replace("'", "''")}%'"
        2 -> "$column like '%${value.toString().replace("'", "''")}%'"
        else -> "$column like '${value.toString().replace("'", "''")}%'"
    }

    fun appendClause(builder: StringBuilder) {
        when (kind) {
            8 -> {
                builder.append(FileCategoryType.imageSelection)
                // Adds bucket_display_name = the quoted column text after an AND, and only when
                // column is non-null.
                appendAnd(builder, equalsClause(column, "bucket_display_name"))
            }
            10 -> {
                builder.append(FileCategoryType.audioSelection)
                appendAnd(builder, equalsClause(column, "bucket_display_name"))
            }
            6 -> {
                builder.append(FileCategoryType.videoSelection)
                appendAnd(builder, equalsClause(column, "bucket_display_name"))
            }
            1 -> builder.append(column)
            9 -> builder.append(column)
            7 -> {
                builder.append(FileCategoryType.documentSelection)
                appendAnd(builder, equalsClause(column, "bucket_display_name"))
            }
            5 -> column?.takeIf { it.isNotEmpty() }?.let(builder::append)
            0 -> builder.append(equalsClause(column, "bucket_display_name"))
        }
    }

    override operator fun invoke(value: Any): Any = when (kind) {
        10, 9, 8, 7, 6, 5, 1, 0 -> {
            // The value must be a StringBuilder for these kinds, or the cast throws
            // ClassCastException.
            appendClause(value as StringBuilder)
            Unit
        }
        2, 3, 4 -> buildLikeClause(value)
        else -> {
            // Prefixes the given line with the column text.
            val line = value as String
            "$column$line"
        }
    }
}

/** "column = 'value'" with the value quoted, or null without a value. */
private fun equalsClause(value: String?, column: String): String? =
    value?.let { "$column = ${QueryFormatter.QUOTED(it)}" }

/** Appends the clause after an AND when the builder already holds one; a null clause adds nothing. */
private fun appendAnd(builder: StringBuilder, clause: String?) {
    if (clause.isNullOrEmpty()) return
    if (builder.isNotEmpty()) builder.append(" AND ")
    builder.append(clause)
}
