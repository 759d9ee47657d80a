/*
 * A click on a reason replays a click on the close view through performClick, which runs whatever
 * listener that view holds.
 */
package app.feed

import android.view.View
import android.widget.TextView

/** A reason in the feed ad's close dialog (index 0 to 5): choosing it closes the ad as [close] (tv1) does. */
class OptionClickListener(val close: TextView, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        close.performClick()
    }
}
