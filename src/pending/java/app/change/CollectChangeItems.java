package app.change;

import android.content.Context;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.ralterix.android.filemanager.model.FileItem;

import app.apk.ApkInfo;
import collections.CollectionSizes;
import contacts.Contact;
import coroutines.ItemLists;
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

/**
 * Turns the current apps, images, videos, music, other files and contacts into one transfer list,
 * then runs the callback.
 */
public final class CollectChangeItems extends SuspendLambda implements Function2 {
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
        // Reads each flow once through getValue, so later changes to a flow do not reach this
        // list.
        final Iterable iterable = (Iterable) this.model.appFlow.getValue();
        final ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeHint(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList2.add(AppStorage.fromApp((ApkInfo) it.next(), this.context));
        }
        final Iterable iterable2 = (Iterable) this.model.imageFlow.getValue();
        final ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeHint(iterable2));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            // The second argument marks the kind of file: 1 images, 2 videos, 3 music, 8 other.
            arrayList3.add(AppStorage.fromFile((FileItem) it2.next(), 1));
        }
        final Iterable iterable3 = (Iterable) this.model.videoFlow.getValue();
        final ArrayList arrayList4 = new ArrayList(CollectionSizes.sizeHint(iterable3));
        Iterator it3 = iterable3.iterator();
        while (it3.hasNext()) {
            arrayList4.add(AppStorage.fromFile((FileItem) it3.next(), 2));
        }
        final Iterable iterable4 = (Iterable) this.model.musicFlow.getValue();
        final ArrayList arrayList5 = new ArrayList(CollectionSizes.sizeHint(iterable4));
        Iterator it4 = iterable4.iterator();
        while (it4.hasNext()) {
            arrayList5.add(AppStorage.fromFile((FileItem) it4.next(), 3));
        }
        final Iterable iterable5 = (Iterable) this.model.otherFlow.getValue();
        final ArrayList arrayList6 = new ArrayList(CollectionSizes.sizeHint(iterable5));
        Iterator it5 = iterable5.iterator();
        while (it5.hasNext()) {
            arrayList6.add(AppStorage.fromFile((FileItem) it5.next(), 8));
        }
        final Iterable iterable6 = (Iterable) this.model.contactFlow.getValue();
        final ArrayList arrayList7 = new ArrayList(CollectionSizes.sizeHint(iterable6));
        Iterator it6 = iterable6.iterator();
        while (it6.hasNext()) {
            arrayList7.add(AppStorage.fromContact((Contact) it6.next()));
        }
        // Order is fixed: apps, images, videos, music, other, contacts; later steps see the items
        // in this order.
        arrayList.addAll(arrayList2);
        arrayList.addAll(arrayList3);
        arrayList.addAll(arrayList4);
        arrayList.addAll(arrayList5);
        arrayList.addAll(arrayList6);
        arrayList.addAll(arrayList7);
        TransferManager transferManager = (TransferManager) this.model.transferState.getValue();
        // Both lists are cleared before replacement, so items from earlier runs and their sent
        // state do not carry over.
        transferManager.items.clear();
        transferManager.sentItems.clear();
        // drop entries that could not be converted
        ArrayList nonNullItems = new ArrayList();
        for (Object item : arrayList) {
            if (item != null) {
                nonNullItems.add(item);
            }
        }
        // Only non-null conversions are kept, so the list may be shorter than the sum of the
        // sources.
        transferManager.items = ItemLists.of(nonNullItems);
        // The callback runs only after items holds the new list.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
