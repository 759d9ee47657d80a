package com.zalvenor.kreplacement.entity

//音频，视频，文档，安装包,截屏
data class FileInformationModel(
    val icon: Int,
    val fileName: String,
    val fileFrom: String,
    val fileSize: String,
    var isSelect: Boolean,
    var fileLongSize: Long = 0L,
)
