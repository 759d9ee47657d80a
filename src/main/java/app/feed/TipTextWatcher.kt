/*
 * Only afterTextChanged acts. It sets the tip's visibility from the box's current text, so the tip
 * follows every edit, clearing included.
 */
package app.feed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * Shows the tip under the suggestion box only while the box is empty.
 */
class TipTextWatcher(val tipView: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null text counts as empty, so the tip shows.
        tipView.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
