/*
 * A suspend lambda written as a SuspendLambda subclass. invoke makes a fresh instance bound to the
 * caller's continuation and runs its invokeSuspend, which completes with Unit on its first and
 * only step.
 */
package userpage;

import com.zalvenor.kreplacement.ui.user.UserFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The user page's load job (UserFragment.initData launches it on the view's lifecycle scope).
 * The page binds no user fields (FragmentUserBinding holds only the menu items and the ad slot),
 * so the job has nothing to fill in and completes at once.
 */
public final class UserInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserFragment fragment;

    public UserInfoLoader(UserFragment fragment, Continuation continuation) {
        // Arity 2 matches Function2: the scope argument plus the continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped; the copy keeps only the fragment and the new completion.
        return new UserInfoLoader(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Working on a new instance each time lets the same object be launched more than once
        // without sharing state between runs.
        return ((UserInfoLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one; otherwise the body ends
        // straight away.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
