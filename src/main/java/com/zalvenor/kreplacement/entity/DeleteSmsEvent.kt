/*
 * Data class pairing a position with a deletePosition, both mutable integers.
 */
package com.zalvenor.kreplacement.entity

data class  DeleteSmsEvent(var position:Int, var deletePosition:Int)
{
}
