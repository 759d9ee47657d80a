/*
 * Coroutine body run for each emitted contact selection set: it copies the set into the
 * ContactsAdapter's selected items, redraws every row, then syncs the select-all flag, the toggle
 * button text and the title count. The number of contacts is counted from the adapter's current
 * list, keeping only ContactItem entries.
 */
package app.change;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter;

import contacts.ContactItem;

import java.util.ArrayList;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContactsSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selection set passed to create; invoke casts its first argument to Set.
    */
   public Object selection;
   public final ChangeContactsFragment fragment;

   public ContactsSelectionUpdater(ChangeContactsFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ContactsSelectionUpdater updater = new ContactsSelectionUpdater(this.fragment, completion);
      updater.selection = value;
      return updater;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ContactsSelectionUpdater)this.create((Set)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Set selectedItems = (Set)this.selection;
      ChangeContactsFragment fragment = this.fragment;
      ContactsAdapter adapter = fragment.adapter;

      Set adapterSelection = adapter.selectedItems;
      // Clearing first makes the adapter mirror the emitted set exactly instead of merging it into
      // the old one.
      adapterSelection.clear();
      adapterSelection.addAll(selectedItems);
      // Every row from 0 to getItemCount is notified with payload 101, since any row's checked
      // state may have changed.
      adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 101);
      ListAdapter listAdapter = fragment.adapter;

      Iterable currentList = listAdapter.getCurrentList();
      ArrayList contacts = new ArrayList();

      // Other entry types are left out, so the total counts contact rows only.
      for (Object item : currentList) {
         if (item instanceof ContactItem) {
            contacts.add(item);
         }
      }

      // Decided by sizes alone: 3 selected with 3 ContactItem rows marks slot 4 all selected and
      // shows 取消全选, while 0 of 0 takes the else branch because an empty selection never counts as
      // all selected.
      if (selectedItems.size() == contacts.size() && !selectedItems.isEmpty()) {
         fragment.getEditModeViewModel().setAllSelected(4, true);
         ViewBinding binding = fragment.binding;
         ((FragmentSelectApkBinding)binding).allButton.setText("取消全选");
      } else {
         fragment.getEditModeViewModel().setAllSelected(4, false);
         ViewBinding binding = fragment.binding;
         ((FragmentSelectApkBinding)binding).allButton.setText("全选");
      }

      ViewBinding binding = fragment.binding;
      FragmentSelectApkBinding apkBinding = (FragmentSelectApkBinding)binding;
      // The title shows selected count over contact count, for example 通讯录(2/5) for 2 of 5.
      apkBinding.titleText.setText((CharSequence)("通讯录(" + selectedItems.size() + "/" + contacts.size() + ")"));
      return Unit.INSTANCE;
   }
}
