/*
 * Callback taking an optional cause: a nonzero mode first passes semaphore and waiter.b to
 * d8.d_2.h.set, then every mode calls semaphore.e(waiter.b).
 */
package app.coroutines.sync

class CancellationHandler(
    val semaphore: d8.d_2,
    val waiter: d8.c, val mode: Int
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        if (mode != 0) {
            d8.d_2.h.set(semaphore, waiter.b)
        }
        semaphore.e(waiter.b)
    }
}
