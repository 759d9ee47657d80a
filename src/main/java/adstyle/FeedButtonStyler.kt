/*
 * Applied as a function to shape attributes: the ad's button background colour, once parsed,
 * becomes the solid colour, and a null parse leaves the attributes unchanged.
 */
package adstyle

import checks.RuntimeChecks
import com.allen.library.data.AttributeSetData
import com.ralterix.android.ad.repository.model.FeedBean

/** Writes a house feed ad's button style into the button's shape attributes (mode 2: the link button's colour). */
class FeedButtonStyler(val ad: FeedBean, val mode: Int) : (AttributeSetData) -> Unit {
    override fun invoke(attributes: AttributeSetData) {
        RuntimeChecks.parseColor(ad.buttonBgColor)?.let { attributes.solidColor = it }
    }
}
