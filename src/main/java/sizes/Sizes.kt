package sizes

import coil.size.Dimension
import coil.size.Scale

/** A Coil dimension in pixels; an undefined one is unbounded (DialogCallback kind 0). */
fun toPx(dimension: Dimension, scale: Scale): Int =
    if (dimension is Dimension.Pixels) dimension.px else Int.MAX_VALUE
