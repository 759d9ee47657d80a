package com.zalvenor.kreplacement.entity

//文件
data class FileMsg(
    val key: String,
    val name: String,
    val sizeFile: Long,
)
