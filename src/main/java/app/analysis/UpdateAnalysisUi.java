/*
 * Applies each AnalysisStorageList to the analysis screen. The first entry's count chooses a mode,
 * the list goes to the first adapter, and the pie chart and usage text are set. A negative count
 * first has its size reduced and is reset to 0 unless it is -11, so only -11 reaches the
 * placeholder branch, with six equal slices and a fixed label. Otherwise, when the total is
 * positive, each entry becomes a percent slice with its colour, and the label shows the first
 * entry's percent.
 */
package app.analysis;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentFileAnalysisBinding;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import com.whymkj.swapout.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util.IconCache;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.data.FileSize;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateAnalysisUi extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object items;
    public final FileAnalysisFragment fragment;

    public UpdateAnalysisUi(FileAnalysisFragment fileAnalysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileAnalysisFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateAnalysisUi updateAnalysisUi = new UpdateAnalysisUi(fragment, continuation);
        updateAnalysisUi.items = obj;
        return updateAnalysisUi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateAnalysisUi) create((AnalysisStorageList) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewBinding viewBinding;
        ViewBinding viewBinding2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        AnalysisStorageList analysisStorageList = (AnalysisStorageList) items;
        // The list must not be empty: first throws NoSuchElementException on an empty list, and
        // every branch below reads the first entry.
        List storages = analysisStorageList.storages;
        // A negative status on the first (system) entry means it is adjusted before display. Its used
        // value drops by the sum over the five category entries after it. For example used values
        // 100, 20, 10 leave 100 - 30 = 70.
        if (((AnalysisStorageItem) CollectionsKt.first(storages)).data.count < 0) {
            FileSize storageUsage = ((AnalysisStorageItem) CollectionsKt.first(storages)).data;
            long used = storageUsage.size;
            long sum = 0;
            Iterator it = CollectionsKt.take(CollectionsKt.drop(storages, 1), 5).iterator();
            while (it.hasNext()) {
                sum += ((AnalysisStorageItem) it.next()).data.size;
            }
            // Written back into the entry's data, so the adapter and the chart see the reduced
            // size. The loop reads at most five entries, fewer if the list is shorter, and the
            // size turns negative if they sum to more than used.
            storageUsage.size = used - sum;
            // Any negative count other than -11 is reset to 0, so the later check takes the
            // percent branch; -11 stays negative.
            if (((AnalysisStorageItem) CollectionsKt.first(storages)).data.count != -11) {
                ((AnalysisStorageItem) CollectionsKt.first(storages)).data.count = 0;
            }
        }
        ListAdapter listAdapter = fragment.adapter1;
        // adapter1 must be assigned before the first value arrives; otherwise this throws and no
        // chart is drawn.
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter1");
            throw null;
        }
        // Submitted after the adjustment, so the rows show the reduced size.
        listAdapter.submitList(storages);
        ArrayList arrayList = new ArrayList();
        // Still negative here only when the count was -11; setColor is not called in this branch.
        if (((AnalysisStorageItem) CollectionsKt.first(storages)).data.count < 0) {
            viewBinding2 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            FragmentFileAnalysisBinding fragmentFileAnalysisBinding = (FragmentFileAnalysisBinding) viewBinding2;
            // Six equal weights, independent of the data in storages.
            List asList = CollectionsKt.listOf(new Float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f});
            fragmentFileAnalysisBinding.pieChart.setData(asList);
            viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentFileAnalysisBinding) viewBinding).usageText.setText("已用0%");
        } else if (((AnalysisStorageItem) CollectionsKt.first(storages)).total > 0L) {
            // Reached only when the count is 0 or more and the total is above 0; with a total of 0
            // or less, neither branch runs and the chart and text keep their old values.
            long total = ((AnalysisStorageItem) CollectionsKt.first(storages)).total;
            ArrayList colors = new ArrayList();
            for (AnalysisStorageItem analysisStorageItem : (List<AnalysisStorageItem>) storages) {
                // Each entry divides by its own total. The long multiply is followed by a float
                // divide, so size 250 of total 1000 gives 25.0, and 5 of 1000 gives 0.5, which is
                // raised to 1.0 below.
                float percent = (float) (analysisStorageItem.data.size * 100) / analysisStorageItem.total;
                // Keep every slice visible in the chart.
                if (percent <= 1.0f) {
                    percent = 1.0f;
                }
                arrayList.add(Float.valueOf(percent));
                colors.add(Integer.valueOf(analysisStorageItem.colorRes));
            }
            // One colour per entry, and one background colour is appended for the part of
            // the chart not covered.
            List colorList = CollectionsKt.toMutableList((java.util.Collection) colors);
            colorList.add(Integer.valueOf(R.color.windowBackgroundColor));
            ViewBinding viewBinding3 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((FragmentFileAnalysisBinding) viewBinding3).pieChart.setColor(colorList);
            ViewBinding viewBinding4 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            FragmentFileAnalysisBinding fragmentFileAnalysisBinding2 = (FragmentFileAnalysisBinding) viewBinding4;
            // One slice per entry, in the same order as the colours.
            List percents = arrayList;
            fragmentFileAnalysisBinding2.pieChart.setData(percents);
            viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            FragmentFileAnalysisBinding fragmentFileAnalysisBinding3 = (FragmentFileAnalysisBinding) viewBinding;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(SpanText.styledText("已用", new ForegroundColorSpan(Color.parseColor("#000000")), new AbsoluteSizeSpan(14, true)));
            // Long division truncates: size 255 of total 1000 gives 25500 / 1000 = 25, while the
            // slice for the same entry is 25.5.
            spannableStringBuilder.append(SpanText.styledText(String.valueOf((((AnalysisStorageItem) CollectionsKt.first(storages)).data.size * 100) / ((AnalysisStorageItem) CollectionsKt.first(storages)).total), new ForegroundColorSpan(Color.parseColor("#000000")), new AbsoluteSizeSpan(18, true), new StyleSpan(1)));
            spannableStringBuilder.append(SpanText.styledText("%", new ForegroundColorSpan(Color.parseColor("#000000")), new AbsoluteSizeSpan(14, true)));
            // SpannedString copies the builder's text and spans, so the label does not change if
            // the builder does.
            fragmentFileAnalysisBinding3.usageText.setText(new SpannedString(spannableStringBuilder));
        }
        return Unit.INSTANCE;
    }
}
