/*
 * Holds a titled group with a count, keyed lists of untyped items and an optional view.
 */
package com.zalvenor.kreplacement.entity

import android.view.View

data class ClearDepth(
    val title: String,
    var size: Int = 0,
    var fileMap: HashMap<String, ArrayList<Any>>? = null,
    var view: View? = null
)
