/*
 * Coroutine body that replaces the APK selection in ChangeViewModel.apkState with the content of
 * each ContentItem in the given list, then applies a checked state to group 0. Other ApkSelection
 * entries in the list are skipped.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;

import app.apk.ApkSelection;
import app.apk.ContentItem;

import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ApkSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChangeViewModel viewModel;
   /**
    * Mixed list of ApkSelection entries; any element that is not an ApkSelection fails the loop's
    * cast with ClassCastException.
    */
   public final List items;

   public ApkSelectionUpdater(ChangeViewModel viewModel, List items, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ApkSelectionUpdater(this.viewModel, this.items, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ApkSelectionUpdater)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      ChangeViewModel viewModel = this.viewModel;
      MutableStateFlow state = viewModel.apkState;

      Object current;
      Set updated;

      // Unlike the bulk selectors, this runs even for an empty list and leaves apkState empty;
      // compareAndSet retries the rebuild if the flow changed after it was read.
      do {
         current = state.getValue();
         updated = CollectionsKt.toMutableSet((Set)current);
         updated.clear();

         // 只收集列表中的 ContentItem 条目
         for (ApkSelection item : (List<ApkSelection>)this.items) {
            if (item instanceof ContentItem) {
               updated.add(((ContentItem)item).content);
            }
         }

      } while (!state.compareAndSet(current, updated));

      // Runs only after the swap succeeds, so group 0's check follows the new set; the last
      // argument is false here.
      viewModel.applyCheck(0, true, false);
      return Unit.INSTANCE;
   }
}
