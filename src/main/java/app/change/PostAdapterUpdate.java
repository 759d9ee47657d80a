/*
 * Coroutine body that queues a ListRefresh, built from the given ChangeAppFragment and 12, on the
 * fragment's recycler view through View.post. The refresh therefore runs later on the view's UI
 * thread rather than inside this coroutine, and the coroutine returns without waiting for it.
 */
package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PostAdapterUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeAppFragment fragment;

    public PostAdapterUpdate(ChangeAppFragment changeAppFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = changeAppFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostAdapterUpdate(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PostAdapterUpdate postAdapterUpdate = (PostAdapterUpdate) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        postAdapterUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The binding is read when this runs, so the fragment's view must exist at that point.
        ChangeAppFragment.getBinding(this.fragment).recyclerView.post(new androidx.camera.core.impl.ListRefresh(this.fragment, 12));
        return Unit.INSTANCE;
    }
}
