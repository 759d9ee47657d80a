package com.zalvenor.kreplacement.entity

/**
 * 包名文件夹
 */
data class FatherFileModel(
    val fileName: String,
    var fileSize: String, // 文件夹总大小
    var mList: List<FileInformationModel>
)
