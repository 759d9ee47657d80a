/*
 * Coroutine body run for each emitted list of FileTypeItem groups on the select-all screen: a
 * non-empty list dismisses the dialog and is submitted to the adapter, then the all button text is
 * chosen. An empty list is neither submitted nor dismisses the dialog, and the button shows 全选.
 */
package app.change;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.filecache.FileTypeItem;

import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;
import com.zalvenor.kreplacement.ui.change.SelectAllFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectAllListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object items;
   public final SelectAllFragment fragment;

   public SelectAllListCollector(SelectAllFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SelectAllListCollector collector = new SelectAllListCollector(this.fragment, completion);
      collector.items = value;
      return collector;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SelectAllListCollector)this.create((List)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      List items = (List)this.items;
      boolean notEmpty = !items.isEmpty();
      SelectAllFragment fragment = this.fragment;
      if (notEmpty) {
         fragment.dismissDialog();
         ListAdapter adapter = fragment.adapter;
         adapter.submitList(items);
      }

      if (!items.isEmpty()) {
         Iterator iterator = items.iterator();
         FileTypeItem item;
         int apkCount;
         int fileCount;
         int contactCount;

         // 只有某一项的列表全部为空而 total 不为 0 时，按钮才显示“全选”
         do {
            // Reaching the end means every group either has entries in its lists or has a total of
            // 0, so the button shows 取消全选.
            if (!iterator.hasNext()) {
               ViewBinding binding = fragment.binding;
               ((FragmentSelectAllBinding)binding).allButton.setText("取消全选");
               return Unit.INSTANCE;
            }
            item = (FileTypeItem)iterator.next();

            // Null lists count as 0. Example: group A with 2 apk entries and total 2, then group B
            // with no entries and total 5; A keeps the loop going, B ends it, and the text becomes
            // 全选.
            List apk = item.apkList;
            contactCount = 0;
            apkCount = apk != null ? apk.size() : 0;

            List file = item.fileList;
            fileCount = file != null ? file.size() : 0;

            List contact = item.contactList;
            if (contact != null) {
               contactCount = contact.size();
            }
         } while (apkCount + fileCount + contactCount != 0 || item.total == 0);
      }

      // Also reached directly when the emitted list is empty.
      ViewBinding binding = fragment.binding;
      ((FragmentSelectAllBinding)binding).allButton.setText("全选");
      return Unit.INSTANCE;
   }
}
