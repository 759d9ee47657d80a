/*
 * Holds a single icon path string as an immutable data value.
 */
package com.zalvenor.kreplacement.entity

data class AppIconModel(
    val iconPath: String,

    )
