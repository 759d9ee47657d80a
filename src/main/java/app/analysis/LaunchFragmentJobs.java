/*
 * Starts four sibling coroutines in the scope it receives, one each for the fragment's state,
 * event, sync and refresh lambdas. create stores the scope, and invoke builds a fresh instance and
 * runs invokeSuspend. invokeSuspend only launches the four and returns without waiting for them.
 */
package app.analysis;

import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import app.util.IconCache;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LaunchFragmentJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope passed to create; the four jobs become its children, so cancelling that
     * scope cancels all of them.
     */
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
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        FileAnalysisFragment fileAnalysisFragment = fragment;
        // With an empty context, each child inherits the scope's dispatcher and job, and DEFAULT
        // start schedules it at once. The launch order does not order the children's work, because
        // none of them waits for another.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FragmentStateLambda(fileAnalysisFragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FragmentEventLambda(fileAnalysisFragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FragmentSyncLambda(fileAnalysisFragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FragmentRefreshLambda(fileAnalysisFragment));
        // Returns right after launching; the four jobs keep running on their own.
        return Unit.INSTANCE;
    }
}
