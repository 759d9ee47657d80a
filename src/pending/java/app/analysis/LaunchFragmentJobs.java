package app.analysis;

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.icons.IconCache;
import app.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;

/**
 * Coroutine body that starts the fragment's four long-running jobs in the given scope.
 */
public final class LaunchFragmentJobs extends SuspendLambda implements Function2 {
    public Object scope;
    public final FileAnalysisFragment fragment;

    public LaunchFragmentJobs(FileAnalysisFragment fileAnalysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileAnalysisFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchFragmentJobs launchFragmentJobs = new LaunchFragmentJobs(fragment, continuation);
        launchFragmentJobs.scope = obj;
        return launchFragmentJobs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchFragmentJobs) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // Jobs are launched in this scope and so are cancelled with it; each runs on its own, and
        // launching does not wait for any of them.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        FileAnalysisFragment fileAnalysisFragment = fragment;
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new FragmentStateLambda(fileAnalysisFragment, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new FragmentEventLambda(fileAnalysisFragment, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new FragmentSyncLambda(fileAnalysisFragment, null), 3);
        com.bumptech.glide.d_2.K(coroutineScope, null, null, new FragmentRefreshLambda(fileAnalysisFragment, null), 3);
        return Unit.INSTANCE;
    }
}
