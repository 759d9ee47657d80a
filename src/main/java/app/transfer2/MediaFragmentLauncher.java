/*
 * Coroutine body that, given a CoroutineScope, starts two child coroutines for a
 * TransferMediaFragment: TransferMediaCollector and TransferMediaCollector2. create stores the
 * scope on a new instance, and invoke casts it to CoroutineScope before running invokeSuspend.
 * invokeSuspend makes both launches and returns Unit at once without waiting for either job.
 */
package app.transfer2;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

public final class MediaFragmentLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferMediaFragment fragment;
    /**
     * The scope passed to create. Both children are launched into it and share its lifetime and
     * cancellation.
     */
    public Object scope;

    public MediaFragmentLauncher(TransferMediaFragment transferMediaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferMediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaFragmentLauncher mediaFragmentLauncher = new MediaFragmentLauncher(this.fragment, continuation);
        mediaFragmentLauncher.scope = obj;
        return mediaFragmentLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaFragmentLauncher mediaFragmentLauncherCreate = (MediaFragmentLauncher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mediaFragmentLauncherCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TransferMediaFragment transferMediaFragment = this.fragment;
        // Both launches use the empty context and default start, so each inherits the scope's
        // dispatcher and is scheduled immediately. Nothing here orders the two collectors against
        // each other.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new TransferMediaCollector(transferMediaFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new TransferMediaCollector2(transferMediaFragment, null));
        return Unit.INSTANCE;
    }
}
