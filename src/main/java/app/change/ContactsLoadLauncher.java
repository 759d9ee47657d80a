/*
 * Coroutine body that, given a scope, launches two sibling coroutines for a
 * ChangeContactsFragment, one running TransferStarter and one running
 * ChangeContactsDelayedCollector. It returns as soon as both are launched and does not wait for
 * either.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContactsLoadLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Receiver scope handed to create; it becomes the parent of the two launched jobs.
    */
   public Object scope;
   public final ChangeContactsFragment fragment;

   public ContactsLoadLauncher(ChangeContactsFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ContactsLoadLauncher launcher = new ContactsLoadLauncher(this.fragment, completion);
      launcher.scope = value;
      return launcher;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ContactsLoadLauncher)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.scope;
      ChangeContactsFragment fragment = this.fragment;

      // 在同一作用域中启动两个协程
      kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferStarter(fragment, null));
      // Both use DEFAULT start with an empty extra context, so they inherit the scope's context;
      // launching in this order does not fix the order in which they run.
      kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChangeContactsDelayedCollector(fragment, null));
      return Unit.INSTANCE;
   }
}
