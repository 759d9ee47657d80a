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

import app.checks.Intrinsics;
import app.collections.CollectionUtils;
import app.continuation.Continuation;
import app.core.Unit;
import app.functions.Function2;
import app.icons.IconCache;
import app.intrinsics.CoroutineSingletons;
import app.storage.StorageUsage;
import app.suspend.SuspendLambda;
import app.thumbnail.NoOpCallbacks;

/**
 * Coroutine body that pushes a storage list into the analysis screen: first adapter, pie chart and
 * usage text. The list must be non-empty, since first() is read throughout.
 */
public final class UpdateAnalysisUi extends SuspendLambda implements Function2 {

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
        List storages = analysisStorageList.storages;
        // A negative status on the first entry means it is adjusted before display. Its used value
        // drops by the sum over the first five entries, which includes the first entry itself. For
        // example used values 100, 20, 10 leave 100 - 130 = -30.
        if (((AnalysisStorageItem) CollectionUtils.first(storages)).data.status < 0) {
            StorageUsage storageUsage = ((AnalysisStorageItem) CollectionUtils.first(storages)).data;
            long used = storageUsage.used;
            long sum = 0;
            Iterator it = CollectionUtils.take(storages, 5).iterator();
            while (it.hasNext()) {
                sum += ((AnalysisStorageItem) it.next()).data.used;
            }
            storageUsage.used = used - sum;
            // Status -11 is kept as is; any other negative status is reset to 0, so the later
            // status check treats the entry as normal.
            if (((AnalysisStorageItem) CollectionUtils.first(storages)).data.status != -11) {
                ((AnalysisStorageItem) CollectionUtils.first(storages)).data.status = 0;
            }
        }
        ListAdapter listAdapter = fragment.adapter1;
        // The adapter is set up elsewhere in the fragment; reaching here before that throws.
        if (listAdapter == null) {
            Intrinsics.throwUninitialized("adapter1");
            throw null;
        }
        listAdapter.submitList(storages);
        ArrayList arrayList = new ArrayList();
        // Still negative here only for status -11: the chart gets six equal slices and the text
        // shows zero use.
        if (((AnalysisStorageItem) CollectionUtils.first(storages)).data.status < 0) {
            viewBinding2 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            FragmentFileAnalysisBinding fragmentFileAnalysisBinding = (FragmentFileAnalysisBinding) viewBinding2;
            List asList = com.bumptech.glide.f.t(new Float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f});
            fragmentFileAnalysisBinding.pieChart.setData(asList);
            viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentFileAnalysisBinding) viewBinding).usageText.setText("已用0%");
        } else if (((AnalysisStorageItem) CollectionUtils.first(storages)).total > 0L) {
            if (NoOpCallbacks.instance == null) {
                NoOpCallbacks.instance = new NoOpCallbacks();
            }
            Intrinsics.checkNotNull(NoOpCallbacks.instance);
            long total = ((AnalysisStorageItem) CollectionUtils.first(storages)).total;
            ArrayList colors = new ArrayList();
            for (AnalysisStorageItem analysisStorageItem : (List<AnalysisStorageItem>) storages) {
                // Percent of each entry's own total, e.g. used 250 of total 1000 gives 25.0.
                float percent = (float) (analysisStorageItem.data.used * 100) / analysisStorageItem.total;
                // Keep every slice visible in the chart.
                if (percent <= 1.0f) {
                    percent = 1.0f;
                }
                arrayList.add(Float.valueOf(percent));
                colors.add(Integer.valueOf(analysisStorageItem.colorRes));
            }
            // Duplicate colours are dropped, and one background colour is appended for the part of
            // the chart not covered.
            ArrayList colorList = CollectionUtils.toMutableList(CollectionUtils.distinct(colors));
            colorList.add(Integer.valueOf(R.color.windowBackgroundColor));
            ViewBinding viewBinding3 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((FragmentFileAnalysisBinding) viewBinding3).pieChart.setColor(colorList);
            ViewBinding viewBinding4 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            FragmentFileAnalysisBinding fragmentFileAnalysisBinding2 = (FragmentFileAnalysisBinding) viewBinding4;
            // Equal percentages collapse into one slice, so slice count and colour count can
            // differ from the entry count.
            List percents = CollectionUtils.distinct(arrayList);
            fragmentFileAnalysisBinding2.pieChart.setData(percents);
            viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            FragmentFileAnalysisBinding fragmentFileAnalysisBinding3 = (FragmentFileAnalysisBinding) viewBinding;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(Intrinsics.styledText("已用", new ForegroundColorSpan(Color.parseColor("#000000")), new AbsoluteSizeSpan(14, true)));
            // Integer percent of the first entry, truncated: used 999 of total 1000 shows 99.
            spannableStringBuilder.append(Intrinsics.styledText(String.valueOf((((AnalysisStorageItem) CollectionUtils.first(storages)).data.used * 100) / ((AnalysisStorageItem) CollectionUtils.first(storages)).total), new ForegroundColorSpan(Color.parseColor("#000000")), new AbsoluteSizeSpan(18, true), new StyleSpan(1)));
            spannableStringBuilder.append(Intrinsics.styledText("%", new ForegroundColorSpan(Color.parseColor("#000000")), new AbsoluteSizeSpan(14, true)));
            fragmentFileAnalysisBinding3.usageText.setText(new SpannedString(spannableStringBuilder));
        }
        return Unit.INSTANCE;
    }
}
