/*
 * Coroutine body that marks every item of all six file-type groups as selected in the
 * ChangeViewModel, then sets every tracked check state to true and tells the view model the
 * selection changed. Group 0 feeds apkState from its apkList, groups 1 to 4 feed the flows
 * returned by stateFor from their fileList, and group 5 feeds contactState from its contactList.
 * Each flow is replaced with a set holding exactly that group's items, through a compareAndSet
 * retry loop. Groups whose list is null or empty keep their previous selection rather than being
 * cleared.
 */
package app.change;

import android.util.SparseBooleanArray;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.ralterix.android.filemanager.model.FileItem;

import app.apk.ApkInfo;
import app.filecache.FileTypeItem;
import contacts.Contact;

import java.util.ArrayList;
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

public final class AllTabsSelectionSync extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChangeViewModel viewModel;

   public AllTabsSelectionSync(ChangeViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AllTabsSelectionSync(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call builds a fresh instance holding the same view model and runs its body at once
      // with Unit as the resumed result; the scope argument is only cast, never stored.
      return ((AllTabsSelectionSync)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // throwOnFailure rethrows if the resumed result is a failure; the body has no suspension
      // points, so it always finishes in this one pass.
      ResultKt.throwOnFailure(result);
      // fileTypes must hold at least six entries, because indices 0 to 5 are read below without a
      // size check.
      ChangeViewModel viewModel = this.viewModel;

      // ==========================================
      // 处理 Index 0 (APK)
      // ==========================================
      List apkList = viewModel.fileTypes.get(0).apkList;
      if (apkList != null && !apkList.isEmpty()) {
         MutableStateFlow apkFlow;

         Object oldVal;
         Set newVal;
         // Copying and then clearing gives a new set with none of the old members; if another
         // writer replaced apkState between getValue and compareAndSet, the compare fails and the
         // set is rebuilt against the fresh value. Example: apkList [a, b] over a previous
         // selection {c} leaves apkState as {a, b}.
         do {
            apkFlow = viewModel.apkState;
            oldVal = apkFlow.getValue();
            newVal = CollectionsKt.toMutableSet((Set)oldVal);
            newVal.clear();
            // apkList item 是 ApkInfo
            for (Object o : apkList) {
               // The cast throws ClassCastException if apkList holds anything other than ApkInfo.
               newVal.add((ApkInfo)o);
            }

         } while (!apkFlow.compareAndSet(oldVal, newVal));
      }

      ArrayList fileTypes = viewModel.fileTypes;

      // ==========================================
      // 处理 Index 1
      // ==========================================
      List docList = ((FileTypeItem)fileTypes.get(1)).fileList;
      if (docList != null && !docList.isEmpty()) {
         // Groups 1 to 4 take their flow from stateFor with the group index, fetched once before
         // the loop, unlike groups 0 and 5, which use named fields.
         MutableStateFlow docFlow = viewModel.stateFor(1);

         Object oldVal;
         Set newVal;
         do {
            oldVal = docFlow.getValue();
            newVal = CollectionsKt.toMutableSet((Set)oldVal);
            newVal.clear();
            // docList item 是 FileItem
            for (Object o : docList) {
               newVal.add((FileItem)o);
            }
         } while (!docFlow.compareAndSet(oldVal, newVal));
      }

      // ==========================================
      // 处理 Index 2
      // ==========================================
      List imageList = ((FileTypeItem)fileTypes.get(2)).fileList;
      if (imageList != null && !imageList.isEmpty()) {
         MutableStateFlow imageFlow = viewModel.stateFor(2);

         Object oldVal;
         Set newVal;
         do {
            oldVal = imageFlow.getValue();
            newVal = CollectionsKt.toMutableSet((Set)oldVal);
            newVal.clear();
            for (Object o : imageList) {
               newVal.add((FileItem)o);
            }
         } while (!imageFlow.compareAndSet(oldVal, newVal));
      }

      // ==========================================
      // 处理 Index 3
      // ==========================================
      List videoList = ((FileTypeItem)fileTypes.get(3)).fileList;
      if (videoList != null && !videoList.isEmpty()) {
         MutableStateFlow videoFlow = viewModel.stateFor(3);

         Object oldVal;
         Set newVal;
         do {
            oldVal = videoFlow.getValue();
            newVal = CollectionsKt.toMutableSet((Set)oldVal);
            newVal.clear();
            for (Object o : videoList) {
               newVal.add((FileItem)o);
            }
         } while (!videoFlow.compareAndSet(oldVal, newVal));
      }

      // ==========================================
      // 处理 Index 4
      // ==========================================
      List audioList = ((FileTypeItem)fileTypes.get(4)).fileList;
      if (audioList != null && !audioList.isEmpty()) {
         MutableStateFlow audioFlow = viewModel.stateFor(4);

         Object oldVal;
         Set newVal;
         do {
            oldVal = audioFlow.getValue();
            newVal = CollectionsKt.toMutableSet((Set)oldVal);
            newVal.clear();
            for (Object o : audioList) {
               newVal.add((FileItem)o);
            }
         } while (!audioFlow.compareAndSet(oldVal, newVal));
      }

      // ==========================================
      // 处理 Index 5 (联系人)
      // ==========================================
      List contactList = ((FileTypeItem)fileTypes.get(5)).contactList;
      // Group 5 reads contactList instead of fileList, and its items must be Contact.
      if (contactList != null && !contactList.isEmpty()) {
         MutableStateFlow contactFlow;

         Object oldVal;
         Set newVal;
         do {
            contactFlow = viewModel.contactState;
            oldVal = contactFlow.getValue();
            newVal = CollectionsKt.toMutableSet((Set)oldVal);
            newVal.clear();
            for (Object o : contactList) {
               newVal.add((Contact)o);
            }
         } while (!contactFlow.compareAndSet(oldVal, newVal));
      }

      // ==========================================
      // 将所有选中状态置为 true
      // ==========================================
      SparseBooleanArray states = viewModel.checkedStates;
      // Indices run over 0 to size-1 and each is mapped to its stored key, so any set of keys is
      // covered.
      int size = states.size();

      for(int index = 0; index < size; ++index) {
         // Only false entries are rewritten; writing an existing key replaces its value in place,
         // so size and index order stay fixed during the walk. Keys never stored in checkedStates
         // stay absent.
         if (!states.valueAt(index)) {
            // put(key, value)会更新 SparseBooleanArray 在 key 位置的值
            states.put(states.keyAt(index), true);
         }
      }

      // Called once, after every flow and check state is updated, so listeners see the finished
      // selection.
      viewModel.notifySelectionChanged();
      return Unit.INSTANCE;
   }
}
