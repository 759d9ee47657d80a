package app.result

import model.SendSession

/** A result row from a category's item count and its failures. */
fun TransferResultItem(name: String, total: Int, failed: Int, type: Int): SendSession =
    SendSession(name, total - failed, total)
