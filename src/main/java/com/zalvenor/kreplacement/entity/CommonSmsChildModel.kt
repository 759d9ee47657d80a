/*
 * Describes one SMS item with its id, text, date, phone, selection flag and position.
 */
package com.zalvenor.kreplacement.entity

data class CommonSmsChildModel(
    val id: String,
    val smsContent: String,
    val smsDate: String,
    val phone: String,
    var isSelected: Boolean,
    val position: Int
)
