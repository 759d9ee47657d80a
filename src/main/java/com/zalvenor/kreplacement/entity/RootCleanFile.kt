/*
 * Pairs a file path with its length; isSelect starts true unless a value is passed.
 */
package com.zalvenor.kreplacement.entity

data class RootCleanFile(val path: String, val length: Long, var isSelect: Boolean = true)
