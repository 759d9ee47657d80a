/*
 * Groups child entries under one phone; isSelectedNum is text, and mList can be swapped or edited.
 */
package com.zalvenor.kreplacement.entity

data class SimilarFatherSmsModel(
    val phone: String, var isSelected: Boolean,
    var isExpand: Boolean, var isSelectedNum: String, var mList: MutableList<CommonSmsChildModel>
)
