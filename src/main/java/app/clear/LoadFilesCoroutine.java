/*
 * Builds the duplicate-name groups for RepeatBixFileClearActivity. It merges ten cached scan lists
 * and buckets every file by name into the activity's sameNameFiles map. It then adds one
 * FatherFileModel to repeatList for each name holding more than one distinct entry. The whole body
 * runs in one step without suspending and writes straight into the activity's sameNameFiles,
 * repeatList and totalSize fields. totalSize serves as a per-group accumulator.
 */
package app.clear;

import kotlin.coroutines.Continuation;
import app.filescan.ScanStore;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.Unit;

import com.zalvenor.kreplacement.entity.FatherFileModel;
import com.zalvenor.kreplacement.entity.FileBean;
import com.zalvenor.kreplacement.entity.FileInformationModel;
import com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity;
import com.whymkj.swapout.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Groups all cached files by name and collects the names that occur more than once.
public final class LoadFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose sameNameFiles, repeatList and totalSize this coroutine fills. It is passed
     * unchanged to every copy made by create.
     */
    public final com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity activity;

    public LoadFilesCoroutine(com.zalvenor.kreplacement.ui.clear.RepeatBixFileClearActivity r, Continuation cont) {
        // Arity 2 matches Function2: the lambda takes a scope plus the continuation.
        super(2, cont);
        this.activity = r;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new LoadFilesCoroutine(this.activity, cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body once. Because invokeSuspend
        // never suspends, Unit is returned only after all groups are built.
        LoadFilesCoroutine coroutine = (LoadFilesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IconCache.throwOnFailure(obj);
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        // All ten lookups go through the same lazily created ScanStore. The order of the addAll
        // calls below fixes the order in which files reach each name's list: BIG_KEY entries
        // first, then MP4_KEY, and so on.
        Lazy lazy = ScanStore.sharedLazy;
        CopyOnWriteArrayList bigFiles = ((ScanStore) lazy.getValue()).getListByKey("BIG_KEY");
        CopyOnWriteArrayList mp4Files = ((ScanStore) lazy.getValue()).getListByKey("MP4_KEY");
        CopyOnWriteArrayList mp3Files = ((ScanStore) lazy.getValue()).getListByKey("MP3_KEY");
        CopyOnWriteArrayList apkFiles = ((ScanStore) lazy.getValue()).getListByKey("APK_KEY");
        CopyOnWriteArrayList zipFiles = ((ScanStore) lazy.getValue()).getListByKey("ZIP_KEY");
        CopyOnWriteArrayList docFiles = ((ScanStore) lazy.getValue()).getListByKey("DOC_KEY");
        CopyOnWriteArrayList pdfFiles = ((ScanStore) lazy.getValue()).getListByKey("PDF_KEY");
        CopyOnWriteArrayList pptFiles = ((ScanStore) lazy.getValue()).getListByKey("PPT_KEY");
        CopyOnWriteArrayList xlsFiles = ((ScanStore) lazy.getValue()).getListByKey("XLS_KEY");
        CopyOnWriteArrayList txtFiles = ((ScanStore) lazy.getValue()).getListByKey("TXT_KEY");
        copyOnWriteArrayList.addAll(bigFiles);
        copyOnWriteArrayList.addAll(mp4Files);
        copyOnWriteArrayList.addAll(mp3Files);
        copyOnWriteArrayList.addAll(apkFiles);
        copyOnWriteArrayList.addAll(zipFiles);
        copyOnWriteArrayList.addAll(docFiles);
        copyOnWriteArrayList.addAll(pdfFiles);
        copyOnWriteArrayList.addAll(pptFiles);
        copyOnWriteArrayList.addAll(xlsFiles);
        copyOnWriteArrayList.addAll(txtFiles);
        // With no cached files nothing is grouped and repeatList is left as it was.
        if (copyOnWriteArrayList.size() > 0) {
            Iterator fileIterator = copyOnWriteArrayList.iterator();
            while (fileIterator.hasNext()) {
                FileBean fileBean = (FileBean) fileIterator.next();
                String fileName = fileBean.getFileName();
                // The first file with a given name creates a one-element list, and later files are
                // appended to it. Every entry is created selected (the true argument), so every
                // file in a group counts toward its size.
                if (this.activity.sameNameFiles.keySet().contains(fileName)) {
                    List list = (List) this.activity.sameNameFiles.get(fileName);
                    if (list != null) {
                        String fileName2 = fileBean.getFileName();
                        String filePath = fileBean.getFilePath();
                        String sizeText = IconCache.formatSize(fileBean.getFileSize());
                        list.add(new FileInformationModel(R.drawable.ic_slimming_document, fileName2, filePath, sizeText, true, fileBean.getFileSize()));
                    }
                } else {
                    String fileName3 = fileBean.getFileName();
                    String filePath2 = fileBean.getFilePath();
                    String newSizeText = IconCache.formatSize(fileBean.getFileSize());
                    this.activity.sameNameFiles.put(fileName, CollectionsKt.mutableListOf(new FileInformationModel(R.drawable.ic_slimming_document, fileName3, filePath2, newSizeText, true, fileBean.getFileSize())));
                }
            }
            for (Map.Entry entry : this.activity.sameNameFiles.entrySet()) {
                Iterable<FileInformationModel> iterable = (Iterable) entry.getValue();
                // Each name's list is ordered by FieldComparator(2) and copied into a
                // LinkedHashSet. The set keeps that order but drops any entry equal to one already
                // added.
                Iterable sorted = CollectionsKt.sortedWith((Iterable) iterable, new FieldComparator(2));
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                int index = 0;
                for (Object obj2 : sorted) {
                    int nextIndex = index + 1;
                    // The index is only checked for int overflow and plays no other part in the
                    // copy.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    linkedHashSet.add(obj2);
                    index = nextIndex;
                }
                // Only names with at least two distinct entries become groups; a name seen once is
                // skipped. For example, two selected files of 3 KB and 5 KB bring totalSize to 8
                // KB, and that sum is formatted into the FatherFileModel.
                if (linkedHashSet.size() > 1) {
                    Iterator it = linkedHashSet.iterator();
                    while (it.hasNext()) {
                        FileInformationModel fileInformationModel = (FileInformationModel) it.next();
                        if (fileInformationModel.isSelect()) {
                            long currentSize = this.activity.totalSize;
                            long fileLongSize = fileInformationModel.getFileLongSize();
                            this.activity.totalSize = currentSize + fileLongSize;
                        }
                    }
                    ArrayList arrayList = this.activity.repeatList;
                    String str = (String) entry.getKey();
                    String totalSizeText = IconCache.formatSize(this.activity.totalSize);
                    // toMutableList gives the group its own list, so removing files from it, as
                    // the delete click does, leaves sameNameFiles untouched.
                    arrayList.add(new FatherFileModel(str, totalSizeText, CollectionsKt.toMutableList(linkedHashSet)));
                    // Resetting here keeps totalSize a per-group sum. Without it, each later group
                    // would include the sizes of all earlier ones.
                    this.activity.totalSize = 0L;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
