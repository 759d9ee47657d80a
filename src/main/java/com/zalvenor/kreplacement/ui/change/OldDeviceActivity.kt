/*
 * The summary fragment is the base of the container and each picker is stacked over it, so closing
 * a picker shows the summary again.
 */
package com.zalvenor.kreplacement.ui.change

import android.os.Bundle
import com.whymkj.swapout.R
import com.zalvenor.kreplacement.ui.main.BaseActivity

/**
 * The old phone's side (home tab "send"): the summary of what to move, with the pickers pushed
 * over it; they share the activity's ChangeViewModel.
 */
class OldDeviceActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_old_device)
        // Only on a fresh start: after recreation the fragment manager restores the summary and
        // any open picker by itself.
        if (bundle == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, SelectAllFragment()).commit()
        }
    }

    /** Opens the picker of a summary row: 0 apps, 1 to 4 media of that type, 5 contacts. */
    fun openPicker(category: Int) {
        val picker = when (category) {
            0 -> ChangeAppFragment()
            5 -> ChangeContactsFragment()
            else -> ChangeMediaFragment().apply { loadType = category }
        }
        // add keeps the summary underneath, and the back-stack entry lets back pop just the
        // picker.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, picker).addToBackStack(null).commit()
    }
}
