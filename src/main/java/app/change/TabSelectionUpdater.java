/*
 * Coroutine body that selects every item of one tab in ChangeViewModel, then applies a checked
 * state to that tab. Tab 0 fills apkState from group 0's apkList, tabs 1 to 4 fill the flow from
 * stateFor with that group's fileList, and any other index fills contactState from group 5's
 * contactList. A null or empty list returns before applyCheck, leaving both the selection and the
 * check untouched. Each swap runs in a compareAndSet retry loop so a concurrent change makes it
 * rebuild.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.ralterix.android.filemanager.model.FileItem;

import app.apk.ApkInfo;
import contacts.Contact;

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

public final class TabSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Passed unchanged as the last argument of applyCheck.
    */
   public final boolean isProgrammatic;
   public final int tabIndex;
   public final ChangeViewModel viewModel;

   public TabSelectionUpdater(int tabIndex, ChangeViewModel viewModel, boolean isProgrammatic, Continuation completion) {
      super(2, completion);
      this.tabIndex = tabIndex;
      this.viewModel = viewModel;
      this.isProgrammatic = isProgrammatic;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ChangeViewModel viewModel = this.viewModel;
      int tabIndex = this.tabIndex;
      boolean isProgrammatic = this.isProgrammatic;
      return new TabSelectionUpdater(tabIndex, viewModel, isProgrammatic, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((TabSelectionUpdater)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      MutableStateFlow state;
      Object current;
      Set next;
      List list;
      // fileTypes needs at least six entries for the default branch, and at least tabIndex plus
      // one for cases 0 to 4.
      switch(this.tabIndex) {

         case 0:
               list = this.viewModel.fileTypes.get(0).apkList;
               if (list == null || list.isEmpty()) return Unit.INSTANCE;

               // apkState is re-read on every pass, and the rebuild repeats until compareAndSet
               // succeeds.
               do {
                  state = this.viewModel.apkState;
                  current = state.getValue();
                  next = CollectionsKt.toMutableSet((Set)current);
                  next.clear();
                  for (ApkInfo info : (List<ApkInfo>)list) {
                     next.add(info);
                  }
               } while (!state.compareAndSet(current, next));
            break;

         case 1:
         case 2:
         case 3:
         case 4:
               list = this.viewModel.fileTypes.get(this.tabIndex).fileList;
               if (list == null || list.isEmpty()) return Unit.INSTANCE;

               // 获取对应 tabIndex 的 StateFlow
               state = this.viewModel.stateFor(this.tabIndex);
               do {
                  current = state.getValue();
                  next = CollectionsKt.toMutableSet((Set)current);
                  next.clear();
                  // Elements are cast to FileItem; any other type throws ClassCastException.
                  for (FileItem item : (List<FileItem>)list) {
                     next.add(item);
                  }
               } while (!state.compareAndSet(current, next));
            break;
         default:
            // Any index outside 0 to 4 lands here, not only 5 but also negatives and larger
            // values.
            list = this.viewModel.fileTypes.get(5).contactList;
            if (list == null || list.isEmpty()) return Unit.INSTANCE;

            do {
                  state = this.viewModel.contactState;
                  current = state.getValue();
                  next = CollectionsKt.toMutableSet((Set)current);
                  next.clear();
                  for (Contact item : (List<Contact>)list) {
                     next.add(item);
                  }
               } while (!state.compareAndSet(current, next));
      }

      // Receives tabIndex as given, even when the default branch read group 5.
      this.viewModel.applyCheck(this.tabIndex, true, this.isProgrammatic);
      return Unit.INSTANCE;
   }
}
