/*
 * Two-argument function object, registered as a function reference named createSegment on d8.j_2,
 * that builds a d8.k_2 from a Long id and an optional previous d8.k_2, passing 0 as the third
 * argument.
 */
package app.coroutines.sync

class SegmentCreator(i: Int, c: Class<*>, s1: String, s2: String, i2: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(i, c, s1, s2, i2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = p1 as Long
        val prev = p2 as d8.k_2?
        return d8.k_2(id, prev, 0)
    }

    companion object {
        val FACTORY =
            SegmentCreator(
                2,
                d8.j_2::class.java,
                "createSegment",
                "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
                1
            )
    }
}
