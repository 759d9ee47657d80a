/*
 * setLight is the one place that changes the light. It stores the state in isLightOn, sets the
 * window brightness and recolors the light view, so state, brightness and color always change
 * together. onCreate turns the light on and handleViewClick flips whatever isLightOn holds.
 */
package com.zalvenor.kreplacement.ui.change

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.change.ScreenLightClickHandler
import app.filecache.ViewUtils
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.databinding.ActivityScreenLightBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity

/**
 * The screen light: a plain light view over the whole screen with the window at full brightness.
 * A tap on the light (ScreenLightClickHandler 1) switches it off and on; back closes the screen
 * (ScreenLightClickHandler 0).
 */
class ScreenLightActivity : BaseActivity() {
    lateinit var binding: ActivityScreenLightBinding
    var isLightOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreenLightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewUtils.setDebouncedClickListener(binding.btnBack, ScreenLightClickHandler(this, 0))
        ViewUtils.setDebouncedClickListener(binding.lightView, ScreenLightClickHandler(this, 1))
        setLight(true)
    }

    fun handleViewClick() {
        setLight(!isLightOn)
    }

    private fun setLight(on: Boolean) {
        isLightOn = on
        val params = window.attributes
        params.screenBrightness = if (on) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        // Assigning the attributes back is what applies them. BRIGHTNESS_OVERRIDE_NONE hands
        // brightness back to the system setting, while FULL raises only this window.
        window.attributes = params
        binding.lightView.setBackgroundColor(ContextCompat.getColor(this, if (on) R.color.orphans_screen_light else R.color.orphans_screen_light_off))
    }
}
