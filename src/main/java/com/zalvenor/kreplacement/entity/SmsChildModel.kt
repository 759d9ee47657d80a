/*
 * One message entry whose id, content and date are strings; only isSelected can change.
 */
package com.zalvenor.kreplacement.entity

data class SmsChildModel(
    val id: String,
    val smsContent: String,
    val smsDate: String,
    var isSelected: Boolean
)
