/*
 * Checks IconCache.throwOnFailure: plain values and null pass through, and a failed Kotlin Result
 * made by ResultKt.createFailure rethrows the exact exception it carries.
 */
package app.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import kotlin.ResultKt;

/** throwOnFailure, which every hand-written coroutine body calls on the value it resumes with. */
public class IconCacheTest {
    @Test
    public void throwOnFailureRethrowsAFailedResultAndPassesValues() {
        IconCache.throwOnFailure("value");
        IconCache.throwOnFailure(null);
        IllegalStateException error = new IllegalStateException("boom");
        try {
            IconCache.throwOnFailure(ResultKt.createFailure(error));
            fail("a failed result must throw");
        } catch (IllegalStateException e) {
            // assertSame, not assertEquals: the very instance given to createFailure must come
            // back unwrapped.
            assertSame(error, e);
        }
    }
}
