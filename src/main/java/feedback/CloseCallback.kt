/*
 * Invoked as a no-argument function, it decodes a bundled QR drawable and inserts it as a new
 * gallery image, using the held activity for both resources and content resolver.
 */
package feedback

import android.app.Activity
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.whymkj.swapout.R

/**
 * The "contact us" QR dialog's sure action (userpage.ItemClickListener index 1), 保存二维码: saves
 * the dialog's QR picture to the media store's images; the dialog's listener dismisses it after.
 */
class CloseCallback(val activity: Activity) : () -> Unit {
    override fun invoke() {
        // The drawable is decoded afresh on every invocation, and each call inserts one more
        // image.
        val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.image_customer_qr_code)
        MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "客服二维码", null)
    }
}
