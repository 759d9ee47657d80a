/*
 * Wraps an untyped file object with its size, select and delete flags, and optional duration and
 * album strings.
 */
package com.zalvenor.kreplacement.entity

data class ClearFileDepth(
    val key: String,
    val file: Any,
    val fileSize: Long,
    var select: Boolean = false,
    var isDelete: Boolean = false,
    var duration: String?=null,
    var album:String?=null
)
