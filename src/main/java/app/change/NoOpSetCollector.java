/*
 * Coroutine body that accepts a Set, does nothing with it and returns Unit, so it can serve as a
 * collector that ignores each emitted set.
 */
package app.change;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpSetCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public NoOpSetCollector(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // create always passes arity 2, whatever arity this instance was built with, and drops the
      // given value.
      return new NoOpSetCollector(2, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((NoOpSetCollector)this.create((Set)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
