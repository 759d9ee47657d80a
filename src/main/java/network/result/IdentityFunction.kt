/*
 * Holds the default transform for safeApiCall, which returns data unchanged.
 */
package network.result

/**
 * 默认的数据转换：原样返回
 */
object IdentityFunction {
    val IDENTITY: (Any?) -> Any? = { it }
}
