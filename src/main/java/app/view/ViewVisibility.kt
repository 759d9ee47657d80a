package app.view

import android.view.View
import app.filecache.ViewUtils

/** Shows the view when show is true, else hides it (gone). */
fun View.visible(show: Boolean) = ViewUtils.setVisible(this, show)
