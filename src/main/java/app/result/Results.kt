package app.result

/** A failed result carrying the error, as a flow value. */
fun errorResultOf(error: Throwable): Any = Result.failure<Any>(error)
