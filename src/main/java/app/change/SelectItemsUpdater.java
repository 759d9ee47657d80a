/*
 * Coroutine body that replaces the selection held by ChangeViewModel.stateFor(index) with the
 * files in the given list, then applies a checked state to that index. FileItemData entries add
 * their wrapped fileItem, FileItem entries are added as they are, and anything else is skipped.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.ralterix.android.filemanager.model.FileItem;

import app.analysis.FileItemData;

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

public final class SelectItemsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChangeViewModel viewModel;
   public final int index;
   public final List files;

   public SelectItemsUpdater(ChangeViewModel viewModel, int index, List files, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.index = index;
      this.files = files;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SelectItemsUpdater(this.viewModel, this.index, this.files, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SelectItemsUpdater)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      ChangeViewModel viewModel = this.viewModel;
      int index = this.index;
      MutableStateFlow state = viewModel.stateFor(index);

      Object current;
      Set updated;

      // Retried until compareAndSet succeeds against the value just read; an empty or fully
      // skipped list leaves the selection empty, yet applyCheck still runs.
      do {
         current = state.getValue();
         updated = CollectionsKt.toMutableSet((Set)current);
         updated.clear();

         for (Object next : this.files) {
            // Both type checks run for every element; the set drops duplicates, so the same
            // FileItem listed twice is held once.
            if (next instanceof FileItemData) {
               updated.add(((FileItemData)next).fileItem);
            }

            if (next instanceof FileItem) {
               updated.add(next);
            }
         }
      } while (!state.compareAndSet(current, updated));

      // Runs only after the swap, so the check follows the new set; the last argument is false
      // here.
      viewModel.applyCheck(index, true, false);
      return Unit.INSTANCE;
   }
}
