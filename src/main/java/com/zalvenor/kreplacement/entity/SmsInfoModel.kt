/*
 * Named group with an integer icon and an editable list of SmsDataBean entries.
 */
package com.zalvenor.kreplacement.entity

data class SmsInfoModel(
    val smsIcon: Int,
    val smsName: String,
    val smsList: MutableList<SmsDataBean>, var isSelected: Boolean
)
