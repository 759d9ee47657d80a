/*
 * Groups an integer icon with title and content strings; every field is read-only.
 */
package com.zalvenor.kreplacement.entity

data class SavePathEntity(val icon: Int, val title: String, val content: String)
