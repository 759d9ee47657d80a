/*
 * Function of arity 2 that casts its arguments to a Long id and a nullable previous d8.k_2 and
 * returns a new d8.k_2 with 0 as third argument; FACTORY is its shared instance.
 */
package app.coroutines.sync

class SegmentFactory(i: Int, c: Class<*>, s1: String, s2: String, i2: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(i, c, s1, s2, i2),  Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = p1 as Long
        val prev = p2 as d8.k_2?
        return d8.k_2(id, prev, 0)
    }

    companion object {
        val FACTORY = SegmentFactory(2, d8.j_2::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)

    }
}
