/*
 * Coroutine body run for each emitted total size on the select-all screen: it shows the size as a
 * one-decimal number with a unit, and an estimated duration text. Size is read as bytes with
 * binary units, and the duration is worked out in whole seconds.
 */
package app.change;

import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentSelectAllBinding;
import com.zalvenor.kreplacement.ui.change.SelectAllFragment;
import com.zalvenor.kreplacement.ui.main.BaseFragment;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SizeLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Total set by create from any Number; invoke converts its first argument to long before that.
    */
   public long size;
   public final SelectAllFragment fragment;

   public SizeLabelUpdater(SelectAllFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SizeLabelUpdater updater = new SizeLabelUpdater(this.fragment, completion);
      updater.size = ((Number)value).longValue();
      return updater;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      long size = ((Number)p1).longValue();
      return ((SizeLabelUpdater)this.create(Long.valueOf(size), (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      long size = this.size;
      BaseFragment fragment = this.fragment;
      Pair sizeLabel;
      // Example: 3221225472 gives 3.0 GB and 1572864 gives 1.5 MB; anything under 1048576, even
      // below 1024, is shown in KB, so 512 gives 0.5 KB. String.format uses the default locale, so
      // the decimal separator can vary.
      if (size >= 1073741824L) {
         float gigabytes = (float)size / (float)1073741824;
         sizeLabel = new Pair(String.format("%.1f", gigabytes), "GB");
      } else if (size >= 1048576L) {
         float megabytes = (float)size / (float)1048576;
         sizeLabel = new Pair(String.format("%.1f", megabytes), "MB");
      } else {
         float kilobytes = (float)size / (float)1024;
         sizeLabel = new Pair(String.format("%.1f", kilobytes), "KB");
      }

      ViewBinding binding = fragment.binding;
      FragmentSelectAllBinding selectBinding = (FragmentSelectAllBinding)binding;
      selectBinding.sizeText.setText((CharSequence)sizeLabel.getFirst());
      binding = fragment.binding;
      selectBinding = (FragmentSelectAllBinding)binding;
      selectBinding.unitText.setText((CharSequence)sizeLabel.getSecond());
      binding = fragment.binding;
      FragmentSelectAllBinding durationBinding = (FragmentSelectAllBinding)binding;
      // 按每秒 5MB 估算所需时间
      long seconds = size / 5242880;
      // Integer division truncates at each step: 1073741824 bytes gives 204 seconds, 3 minutes and
      // 0 hours, so the text reads 大概需要3分钟24秒.
      long minutes = seconds / (long)60;
      long hours = minutes / (long)60;
      long days = hours / (long)24;
      StringBuilder builder = new StringBuilder();
      builder.append("大概需要");
      String duration;
      // days / 3 > 0 holds for 3 days or more, which all share the 大于3天 label; each lower branch
      // shows its unit plus the remainder in the next smaller one.
      if (days / (long)3 > 0L) {
         duration = "大于3天";
      } else if (days > 0L) {
         duration = String.format("%d天%d小时", Long.valueOf(days), Long.valueOf(hours % (long)24));
      } else if (hours > 0L) {
         duration = String.format("%d小时%d分钟", Long.valueOf(hours), Long.valueOf(minutes % (long)60));
      } else if (minutes > 0L) {
         duration = String.format("%d分钟%d秒", Long.valueOf(minutes), Long.valueOf(seconds % (long)60));
      } else {
         // Reached only when minutes is 0 or less; max turns a negative size into 0秒.
         duration = String.format("%d秒", Long.valueOf(Math.max(0L, seconds)));
      }

      builder.append(duration);
      duration = builder.toString();
      durationBinding.durationText.setText((CharSequence)duration);
      return Unit.INSTANCE;
   }
}
