/*
 * Handles clicks on the flashlight screen: mode 0 closes the activity, and any other mode toggles
 * the camera torch and updates its icon and glow to match.
 */
package app.change

import android.hardware.camera2.CameraAccessException
import android.view.View
import com.zalvenor.kreplacement.ui.change.FlashLightActivity
import com.whymkj.swapout.R

internal class FlashLightClickHandler(
    private val mode: Int,
    private val activity: FlashLightActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        handleClick(view)
    }

    fun handleClick(v: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            else -> {
                FlashLightActivity.run {
                    activity.run {
                        val id = cameraId
                        val manager = cameraManager
                        try {
                            // Nothing happens until both cameraId and cameraManager are set.
                            if (id != null && manager != null) {
                                // The flag is flipped before setTorchMode is called, so the new
                                // state is the one requested.
                                isTorchOn = !isTorchOn
                                manager.setTorchMode(id, isTorchOn)
                                val on = isTorchOn
                                activity.mDataBinding.run {
                                    val targetImage = if (on) R.drawable.ic_flash_light_on else R.drawable.ic_flash_light_off
                                    flashIcon.setImageResource(targetImage)
                                    // INVISIBLE hides the glow but keeps its layout space.
                                    val visibility = if (on) View.VISIBLE else View.INVISIBLE
                                    flashGlow.visibility = visibility
                                }
                            }
                        } catch (e: CameraAccessException) {
                            // Access failures are only logged, and the icon and glow are not
                            // updated in that case.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
