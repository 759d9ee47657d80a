/*
 * Exposes the Handler that an implementer posts its runnables on.
 */
package app.ui.handler

import android.os.Handler

/** Something that posts to a Handler (RecordEditListener index 4 removes its posted runnable). */
interface HandlerHolder {
    val handler: Handler
}
