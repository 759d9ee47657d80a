/*
 * Holds a FileClear list, with type defaulting to -1 and page to 0.
 */
package com.zalvenor.kreplacement.entity

import java.util.ArrayList

data class DepthDataBean(
    val listData: ArrayList<FileClear>,
    /*
     * 文件类型
     */
    var type: Int = -1,
    var page: Int = 0
) {

}
