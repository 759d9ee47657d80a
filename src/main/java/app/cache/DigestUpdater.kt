/*
 * A single-method contract in which the caller owns the MessageDigest.
 */
package app.cache

import java.security.MessageDigest

/** Adds a keyed value to a cache-key digest. */
interface DigestUpdater {
    fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest)
}
