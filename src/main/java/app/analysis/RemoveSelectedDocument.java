/*
 * Removes one Contact from the view model's contactSelection set, then calls refresh. Each attempt
 * copies the current set and drops the contact. compareAndSet stores the copy only if no other
 * writer changed the value since it was read; otherwise the loop reads it again and retries.
 */
package app.analysis;

import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import contacts.Contact;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import app.util.IconCache;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveSelectedDocument extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Contact document;
    public final EditModeViewModel viewModel;

    public RemoveSelectedDocument(EditModeViewModel editModeViewModel, Contact contact, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editModeViewModel;
        this.document = contact;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveSelectedDocument(viewModel, document, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveSelectedDocument) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        Set mutableSet;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        mutableStateFlow = viewModel.contactSelection;
        do {
            value = mutableStateFlow.getValue();
            // toMutableSet builds a new set, so the removal never alters the value that
            // compareAndSet compares against.
            mutableSet = CollectionsKt.toMutableSet((Iterable) value);
            // The match uses the Contact's equals and hashCode; if nothing matches, the copy
            // equals the old set and is stored anyway.
            mutableSet.remove(document);
        } while (!mutableStateFlow.compareAndSet(value, mutableSet));
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
