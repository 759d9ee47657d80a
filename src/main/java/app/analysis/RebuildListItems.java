/*
 * Rebuilds the transfer manager's list from the view model's current selections. Each selection
 * state flow is read once, and its items are mapped through the AppStorage converters into list
 * entries. The lists are joined in a fixed order, null entries are dropped, and the result
 * replaces transferManager.contactList before onDone runs. No step suspends, so the body runs to
 * completion in one call.
 */
package app.analysis;

import android.content.Context;

import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.ralterix.android.filemanager.model.FileItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.apk.ApkInfo;
import kotlin.collections.CollectionsKt;
import contacts.Contact;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.filecache.AppStorage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.util.IconCache;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.transfer.TransferManager;

public final class RebuildListItems extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Called last, after contactList has been replaced, so the caller sees the new list.
     */
    public final Function0 onDone;
    public final Context context;
    public final EditModeViewModel viewModel;

    public RebuildListItems(EditModeViewModel editModeViewModel, Function0 actionCallback, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.onDone = actionCallback;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured view model, callback and context carry
        // over.
        return new RebuildListItems(viewModel, onDone, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RebuildListItems) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // getValue takes a snapshot, so selection changes made later in this run are not seen.
        Iterable iterable = (Iterable) viewModel.apkSelection.getValue();
        // Presized to the selection's size when it is known, otherwise to 10; this only sets the
        // starting capacity and does not limit the list.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // App entries need the context to convert; the other converters take a type number
            // instead.
            arrayList2.add(AppStorage.toApkItem((ApkInfo) it.next(), context));
        }
        Iterable iterable2 = (Iterable) viewModel.fileSelection1.getValue();
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            // The second argument tags the group: 1, 2 and 3 match the three file selections, in
            // that order.
            arrayList3.add(AppStorage.toFileItem((FileItem) it2.next(), 1));
        }
        Iterable iterable3 = (Iterable) viewModel.fileSelection2.getValue();
        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
        Iterator it3 = iterable3.iterator();
        while (it3.hasNext()) {
            arrayList4.add(AppStorage.toFileItem((FileItem) it3.next(), 2));
        }
        Iterable iterable4 = (Iterable) viewModel.fileSelection3.getValue();
        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
        Iterator it4 = iterable4.iterator();
        while (it4.hasNext()) {
            arrayList5.add(AppStorage.toFileItem((FileItem) it4.next(), 3));
        }
        // Documents (storageSelection) go as type 8, as in app.change.CollectChangeItems.
        ArrayList documents = new ArrayList();
        // Unlike the other selections, this one is iterated directly, without a cast or a presized
        // list.
        for (Object document : viewModel.storageSelection.getValue()) {
            documents.add(AppStorage.toFileItem((FileItem) document, 8));
        }
        Iterable iterable5 = (Iterable) viewModel.contactSelection.getValue();
        ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
        Iterator it5 = iterable5.iterator();
        while (it5.hasNext()) {
            arrayList6.add(AppStorage.toContactItem((Contact) it5.next()));
        }
        // Order of the final list: apps, file groups 1, 2 and 3, documents, then contacts.
        arrayList.addAll(arrayList2);
        arrayList.addAll(arrayList3);
        arrayList.addAll(arrayList4);
        arrayList.addAll(arrayList5);
        arrayList.addAll(documents);
        arrayList.addAll(arrayList6);
        TransferManager transferManager = (TransferManager) viewModel.transferManager.getValue();
        // Clearing the old contactList also empties that list object for anything still holding
        // it, and finishedList is left empty.
        transferManager.contactList.clear();
        transferManager.finishedList.clear();
        String str = AppStorage.rootDir;
        // Items that could not be converted come back as null and are skipped.
        ArrayList arrayList7 = new ArrayList();
        // For example, five selected items where one converter returns null give four entries,
        // still in the joined order.
        for (Object obj2 : arrayList) {
            if (obj2 != null) {
                arrayList7.add(obj2);
            }
        }
        // toMutableList copies the entries into a new list, so later edits to contactList do not
        // touch arrayList7.
        transferManager.contactList = CollectionsKt.toMutableList((java.util.Collection) arrayList7);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
