/*
 * Coroutine body that starts a transfer for a ChangeContactsFragment: it takes the fragment's
 * TransferViewModel and context and calls TransferViewModel.start with a click handler bound to
 * the fragment.
 */
package app.change;

import android.content.Context;

import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TransferStarter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChangeContactsFragment fragment;

   public TransferStarter(ChangeContactsFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new TransferStarter(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((TransferStarter)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      ChangeContactsFragment fragment = this.fragment;
      TransferViewModel viewModel = fragment.secondaryViewModel.getValue();
      // requireContext throws IllegalStateException when the fragment is not attached, so this
      // must run while it is attached.
      Context context = fragment.requireContext();
      // The handler is built from the fragment and 0, and start receives the context captured just
      // above.
      TransferViewModel.start(viewModel, context, new ChangeContactsClickHandler(fragment, 0));
      return Unit.INSTANCE;
   }
}
