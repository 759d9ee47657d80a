/*
 * Each append builds a throwaway SpanBuilder only to collect that part's colour, so a colour set
 * for one part never carries over to the next; append returns this for chaining.
 */
package lambda.receiver

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Builds styled text part by part: [append] runs the part's style block on a fresh SpanBuilder and
 * colours the part with the [color] the block set (0 leaves it plain).
 */
class SpanBuilder {
    val text = SpannableStringBuilder()
    var color: Int = 0

    fun append(part: CharSequence, style: (SpanBuilder) -> Unit): SpanBuilder {
        val partStyle = SpanBuilder()
        style(partStyle)
        // start is read before appending, so the span covers only the new part: appending "ab"
        // after "xyz" gives a span from 3 to 5.
        val start = text.length
        text.append(part)
        if (partStyle.color != 0) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later, right after this part, from taking
            // its colour.
            text.setSpan(ForegroundColorSpan(partStyle.color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }
}
