/*
 * Coroutine body that replaces the set in the view model's apkFlow with a set of the given ApkInfo
 * items. It reads the current value, builds an emptied copy and adds every item. It then retries
 * compareAndSet until no concurrent write intervenes. Unlike the contacts refresh, it triggers no
 * tab update afterward.
 */
package app.change;

import app.apk.ApkInfo;
import app.util.IconCache;

import com.zalvenor.kreplacement.ui.change.ChangeViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeViewModel viewModel;
    public final List items;

    public SetSelectionJob(ChangeViewModel changeViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = changeViewModel;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetSelectionJob(this.viewModel, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetSelectionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        MutableStateFlow apkFlow = viewModel.apkFlow;
        while (true) {
            Object value = apkFlow.getValue();
            Set set = (Set) value;
            Set updated = CollectionsKt.toMutableSet(set);
            // The copy is emptied at once, so the result depends only on items; a list [a, b, a]
            // yields {a, b}.
            updated.clear();
            List<ApkInfo> items = this.items;
            // Each element is cast to ApkInfo as it is read, so an element of another type throws
            // ClassCastException here.
            for (ApkInfo apkInfo : items) {
                updated.add(apkInfo);
            }
            if (apkFlow.compareAndSet(value, updated)) {
                return Unit.INSTANCE;
            }
        }
    }
}
