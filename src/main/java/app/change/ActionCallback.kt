package app.change

/** A callback that gives a value when asked (the pickers' letter index suppliers). */
fun interface ActionCallback<T> {
    fun invoke(): T
}
