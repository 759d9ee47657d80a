/*
 * The camera lookup runs once in onCreate, and its results (the CameraManager and the chosen
 * camera id) stay in fields. The click handler, which is given this activity, and onDestroy
 * therefore reach the same torch without searching again. isTorchOn is the only torch state they
 * share: onDestroy turns the torch off only when that flag is true, so any code that turns the
 * torch on must set it too.
 */
package com.zalvenor.kreplacement.ui.change

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import app.change.FlashLightClickHandler
import app.filecache.ViewUtils
import com.zalvenor.kreplacement.databinding.ActivityFlashLightBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity

/**
 * The flashlight: the big icon switches the torch of the first camera that has a flash
 * (FlashLightClickHandler 1, through CameraManager.setTorchMode); back closes the screen
 * (FlashLightClickHandler 0). Leaving the screen turns the torch off.
 */
class FlashLightActivity : BaseActivity() {
    lateinit var mDataBinding: ActivityFlashLightBinding
    var cameraManager: CameraManager? = null
    var cameraId: String? = null
    var isTorchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = ActivityFlashLightBinding.inflate(layoutInflater)
        setContentView(mDataBinding.root)
        val manager = getSystemService(Context.CAMERA_SERVICE) as? CameraManager
        cameraManager = manager
        try {
            // The first id whose FLASH_INFO_AVAILABLE is true wins. If there is no camera service,
            // no camera with a flash or no such key, cameraId stays null and onDestroy skips the
            // torch.
            cameraId = manager?.cameraIdList?.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: CameraAccessException) {
            // A camera access failure is only logged and leaves cameraId null, so the screen still
            // opens.
            e.printStackTrace()
        }
        ViewUtils.setDebouncedClickListener(mDataBinding.btnBack, FlashLightClickHandler(0, this))
        ViewUtils.setDebouncedClickListener(mDataBinding.flashIcon, FlashLightClickHandler(1, this))
    }

    override fun onDestroy() {
        val id = cameraId
        if (isTorchOn && id != null) {
            try {
                cameraManager?.setTorchMode(id, false)
                // Cleared only after setTorchMode returns normally.
                isTorchOn = false
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    companion object launcher {
        /** Which light ChangeFragmentLightLauncher kind 1 opens: 13 this screen, any other value ScreenLightActivity. */
        @JvmField
        var kind = 13
    }
}
