/*
 * Maps a home-screen item id, fixed at construction, to one action per click: ids 0 and 1 pass
 * their work to AdHelper.showAdThenRun as a callback, 5 calls ScanActivity.fileCacheStore.start
 * directly, and every other id opens FileListActivity with a FILE_TYPE_KEY extra. The clicked view
 * is never read.
 */
package app.replacement.home

import android.content.Intent
import android.view.View
import ads.AdHelper
import com.zalvenor.kreplacement.ui.YReplacementHomeFragment
import com.zalvenor.kreplacement.ui.change.OldDeviceActivity
import com.zalvenor.kreplacement.ui.files.FileListActivity
import com.zalvenor.kreplacement.ui.transfer.ScanActivity

/**
 * Implements (View) -> Unit so an instance can serve directly as a click listener; invoke only
 * forwards to onItemClick.
 */
class HomeClickHandler(private val homeFragment: YReplacementHomeFragment, private val clickId: Int) : (View) -> Unit {
    override fun invoke(view: View) = onItemClick(view)

    fun onItemClick(view: View) {
        when (clickId) {
            0 -> {
                val activity = homeFragment.requireActivity()
                // The work sits in a lambda given to AdHelper with 10 and a null last argument, so
                // it runs only when that helper calls it, and requireContext is read at that
                // moment.
                AdHelper.showAdThenRun(10, activity, {
                    val context = homeFragment.requireContext()
                    ScanActivity.fileCacheStore.start(0, context)
                }, null)
            }

            1 -> {
                val activity = homeFragment.requireActivity()
                AdHelper.showAdThenRun(10, activity, {
                    homeFragment.startActivity(
                        Intent(
                            homeFragment.getActivity(),
                            OldDeviceActivity::class.java
                        )
                    )
                }, null)
            }

            2 -> {
                val intent = Intent(homeFragment.getActivity(), FileListActivity::class.java)
                intent.putExtra("FILE_TYPE_KEY", 2)
                homeFragment.startActivity(intent)
            }

            3 -> {
                val intent = Intent(homeFragment.getActivity(), FileListActivity::class.java)
                intent.putExtra("FILE_TYPE_KEY", 3)
                homeFragment.startActivity(intent)
            }

            4 -> {
                val intent = Intent(homeFragment.getActivity(), FileListActivity::class.java)
                intent.putExtra("FILE_TYPE_KEY", 4)
                homeFragment.startActivity(intent)
            }

            // Same start call as id 0, but with 1 and no AdHelper step.
            5 -> {
                val context = homeFragment.requireContext()
                ScanActivity.fileCacheStore.start(1, context)
            }

            6 -> {
                val intent = Intent(homeFragment.getActivity(), FileListActivity::class.java)
                intent.putExtra("FILE_TYPE_KEY", 0)
                homeFragment.startActivity(intent)
            }

            else -> {
                // Any unlisted id, such as 7 or -1, lands here with type 1; id 6 maps to type 0,
                // so types do not follow ids.
                val intent2 = Intent(homeFragment.getActivity(), FileListActivity::class.java)
                intent2.putExtra("FILE_TYPE_KEY", 1)
                homeFragment.startActivity(intent2)
            }
        }
    }
}
