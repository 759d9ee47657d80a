/*
 * Message record whose fields are all strings; only body can be reassigned after creation.
 */
package com.zalvenor.kreplacement.entity

data class SmsDataBean(
    val id: String,
    val address: String,
    val date: String,
    var body: String
)
