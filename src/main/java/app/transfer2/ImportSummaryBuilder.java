/*
 * Rebuilds the shared ImportAdapter.summaryItems list from a list of FileTransfer entries, with
 * one row per category among the selected entries. Only entries whose selected flag is set count.
 * Of those, only categories 0, 1, 2, 3, 4 and 8 produce rows, and any other category is dropped.
 * Each row gets an icon and label from the adapter's parallel lists, the category number, a count
 * text and a formatted total size. invokeSuspend does all the work in one pass without suspending
 * and returns Unit.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.ImportAdapter;
import model.ImportItem;
import app.data.FileTransfer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class ImportSummaryBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Expected to hold FileTransfer elements; other element types fail with ClassCastException
     * when the filter reads them.
     */
    public final List items;

    public ImportSummaryBuilder(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and the copy shares the same items list.
        return new ImportSummaryBuilder(items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportSummaryBuilder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // The selected subset is collected once and reused by every count and size sum below.
        List<FileTransfer> selected = ((List<FileTransfer>) items).stream()
                .filter(fileTransfer -> fileTransfer.selected)
                .collect(Collectors.toList());
        // Example: selected categories [0, 0, 8, 5] give count0 = 2, count8 = 1 and every other
        // count 0, and the category 5 entry is counted nowhere.
        int count0 = (int) selected.stream().filter(fileTransfer -> fileTransfer.category == 0).count();
        int count1 = (int) selected.stream().filter(fileTransfer -> fileTransfer.category == 1).count();
        int count2 = (int) selected.stream().filter(fileTransfer -> fileTransfer.category == 2).count();
        int count3 = (int) selected.stream().filter(fileTransfer -> fileTransfer.category == 3).count();
        int count4 = (int) selected.stream().filter(fileTransfer -> fileTransfer.category == 4).count();
        int count8 = (int) selected.stream().filter(fileTransfer -> fileTransfer.category == 8).count();
        ArrayList arrayList = ImportAdapter.summaryItems;
        // Clearing first means the list ends up holding only this build's rows, and with no
        // selected entries it stays empty.
        arrayList.clear();
        if (count0 > 0) {
            // The count text is the number followed by "项", so 2 gives "2项". The size is the sum
            // of that category's sizes passed to IconCache.formatSize.
            arrayList.add(new ImportItem(
                    ((Number) ImportAdapter.icons.get(0)).intValue(),
                    0,
                    ImportAdapter.labels.get(0),
                    count0 + "项",
                    IconCache.formatSize(selected.stream().filter(fileTransfer -> fileTransfer.category == 0).mapToLong(fileTransfer -> fileTransfer.size).sum())
            ));
        }
        if (count1 > 0) {
            arrayList.add(new ImportItem(
                    ((Number) ImportAdapter.icons.get(1)).intValue(),
                    1,
                    ImportAdapter.labels.get(1),
                    count1 + "项",
                    IconCache.formatSize(selected.stream().filter(fileTransfer -> fileTransfer.category == 1).mapToLong(fileTransfer -> fileTransfer.size).sum())
            ));
        }
        if (count2 > 0) {
            arrayList.add(new ImportItem(
                    ((Number) ImportAdapter.icons.get(2)).intValue(),
                    2,
                    ImportAdapter.labels.get(2),
                    count2 + "项",
                    IconCache.formatSize(selected.stream().filter(fileTransfer -> fileTransfer.category == 2).mapToLong(fileTransfer -> fileTransfer.size).sum())
            ));
        }
        if (count3 > 0) {
            arrayList.add(new ImportItem(
                    ((Number) ImportAdapter.icons.get(3)).intValue(),
                    3,
                    ImportAdapter.labels.get(3),
                    count3 + "项",
                    IconCache.formatSize(selected.stream().filter(fileTransfer -> fileTransfer.category == 3).mapToLong(fileTransfer -> fileTransfer.size).sum())
            ));
        }
        // Category 8 is listed before category 4, using label/icon slot 4
        if (count8 > 0) {
            arrayList.add(new ImportItem(
                    ((Number) ImportAdapter.icons.get(4)).intValue(),
                    8,
                    ImportAdapter.labels.get(4),
                    count8 + "项",
                    IconCache.formatSize(selected.stream().filter(fileTransfer -> fileTransfer.category == 8).mapToLong(fileTransfer -> fileTransfer.size).sum())
            ));
        }
        // Category 4 takes slot 5 of icons and labels, so both lists need at least six entries
        // once any category 4 entry is selected.
        if (count4 > 0) {
            arrayList.add(new ImportItem(
                    ((Number) ImportAdapter.icons.get(5)).intValue(),
                    4,
                    ImportAdapter.labels.get(5),
                    count4 + "项",
                    IconCache.formatSize(selected.stream().filter(fileTransfer -> fileTransfer.category == 4).mapToLong(fileTransfer -> fileTransfer.size).sum())
            ));
        }

        return Unit.INSTANCE;
    }
}
