package app.change

/** Kotlin's Function0 (a callback that gives a value when asked): the pickers' letter index and the activities' view-model suppliers. */
typealias ActionCallback<T> = () -> T
