/*
 * A single callback that receives an EmptyAction when the user agrees.
 */
package app.privacy

import app.callbacks.EmptyAction

/** Told when the user agrees to the privacy policy. */
interface PrivacyListener {
    fun agreePrivacy(action: EmptyAction)
}
