/*
 * Groups ClearFileDepth entries under a key, with a date and a selection flag.
 */
package com.zalvenor.kreplacement.entity

data class ClearDateDepth(
    val key: String,
   var dataList: ArrayList<ClearFileDepth>? = null,
    var date:Long = 0L,
    var select:Boolean = false
)
