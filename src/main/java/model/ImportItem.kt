package model

/** A row of the import detail: a category's icon, its type code, name, "n项" and total size. */
class ImportItem(val icon: Int, val type: Int, val label: String, val count: String, val size: String)
