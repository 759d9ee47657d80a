/*
 * Gathers everything picked on the change screens into one list on the transfer manager, then
 * calls back. It reads the current app list, four per-kind file lists from stateFor(1) to
 * stateFor(4) and the contact list from the ChangeViewModel. Each entry is converted through
 * AppStorage, and the results are joined in that order. The transfer manager's contactList and
 * finishedList are cleared, contactList is replaced by the non-null entries, and the callback runs
 * last. Anything the callback triggers therefore already sees the new list.
 */
package app.change;

import android.content.Context;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.ralterix.android.filemanager.model.FileItem;

import app.apk.ApkInfo;
import kotlin.collections.CollectionsKt;
import contacts.Contact;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.transfer.TransferManager;
import app.filecache.AppStorage;

import java.util.ArrayList;
import java.util.Iterator;

public final class CollectChangeItems extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Invoked once, after the transfer manager holds its new list, on whatever thread runs this
     * coroutine.
     */
    public final Function0 callback;
    public final Context context;
    public final ChangeViewModel model;

    public CollectChangeItems(ChangeViewModel changeViewModel, Function0 actionCallback, Context context, Continuation continuation) {
        super(2, continuation);
        this.model = changeViewModel;
        this.callback = actionCallback;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectChangeItems(this.model, this.callback, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final CollectChangeItems collectChangeItems = (CollectChangeItems) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collectChangeItems.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final ArrayList arrayList = new ArrayList();
        final Iterable iterable = (Iterable) this.model.apkState.getValue();
        // Sized from the source when it is a collection and to 10 otherwise, so the list seldom
        // has to grow.
        final ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList2.add(AppStorage.INSTANCE.toApkItem((ApkInfo) it.next(), this.context));
        }
        final Iterable iterable2 = (Iterable) this.model.stateFor(1).getValue();
        final ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            // Each file entry is passed a number to toFileItem; for the first three lists it
            // equals the stateFor index, here 1.
            arrayList3.add(AppStorage.INSTANCE.toFileItem((FileItem) it2.next(), 1));
        }
        final Iterable iterable3 = (Iterable) this.model.stateFor(2).getValue();
        final ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
        Iterator it3 = iterable3.iterator();
        while (it3.hasNext()) {
            arrayList4.add(AppStorage.INSTANCE.toFileItem((FileItem) it3.next(), 2));
        }
        final Iterable iterable4 = (Iterable) this.model.stateFor(3).getValue();
        final ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
        Iterator it4 = iterable4.iterator();
        while (it4.hasNext()) {
            arrayList5.add(AppStorage.INSTANCE.toFileItem((FileItem) it4.next(), 3));
        }
        final Iterable iterable5 = (Iterable) this.model.stateFor(4).getValue();
        final ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
        Iterator it5 = iterable5.iterator();
        while (it5.hasNext()) {
            // The fourth file list is passed 8 to toFileItem, not its stateFor index 4.
            arrayList6.add(AppStorage.INSTANCE.toFileItem((FileItem) it5.next(), 8));
        }
        final Iterable iterable6 = (Iterable) this.model.contactState.getValue();
        final ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable6, 10));
        Iterator it6 = iterable6.iterator();
        while (it6.hasNext()) {
            // Contacts are converted through toFolderItem, not toFileItem.
            arrayList7.add(AppStorage.INSTANCE.toFolderItem((Contact) it6.next()));
        }
        // Combined order is apps, then the four file lists in stateFor order, then contacts. For
        // example, 2 apps, 3 files from stateFor(1) and 1 contact with the rest empty give 6
        // entries, with the contact last.
        arrayList.addAll(arrayList2);
        arrayList.addAll(arrayList3);
        arrayList.addAll(arrayList4);
        arrayList.addAll(arrayList5);
        arrayList.addAll(arrayList6);
        arrayList.addAll(arrayList7);
        TransferManager transferManager = this.model.transferState.getValue();
        // Both lists are cleared first, so no entries from an earlier run remain in either.
        transferManager.contactList.clear();
        transferManager.finishedList.clear();
        // drop entries that could not be converted
        ArrayList nonNullItems = new ArrayList();
        for (Object item : arrayList) {
            if (item != null) {
                nonNullItems.add(item);
            }
        }
        // A new mutable copy replaces the field rather than refilling the list that was just
        // cleared.
        transferManager.contactList = CollectionsKt.toMutableList((java.util.Collection) nonNullItems);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
