package com.zalvenor.kreplacement.entity

//文件路径
data class FilePath(
    val isData: Boolean,
    val path: String,
    val suffix: List<String>?,
)
