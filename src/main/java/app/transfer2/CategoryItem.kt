package app.transfer2

/** A category row of a transfer list: its title, how many items it has, and their type. */
data class CategoryItem(val title: String, val count: Int, val type: Int)

/** The finish page's name for the same row (TransferStatsCounter). */
typealias StatsItem = CategoryItem
