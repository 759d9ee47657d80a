/*
 * Updates the fragment's check layout for each PermissionState value it receives. create stores
 * the value in state, and invoke builds a fresh instance for each value and runs invokeSuspend at
 * once. invokeSuspend reads state back: a denied state changes nothing, and a granted state passes
 * its flag, with the check layout, to ViewUtils.setHiddenIf.
 */
package app.analysis;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.zalvenor.kreplacement.databinding.FragmentFileAnalysisBinding;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.filecache.ViewUtils;
import kotlin.jvm.functions.Function2;
import app.util.IconCache;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ApplyCheckVisibility extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invoke has already cast the incoming value to PermissionState, so a
     * value of any other type fails there with ClassCastException.
     */
    public Object state;
    public final FileAnalysisFragment fragment;

    public ApplyCheckVisibility(FileAnalysisFragment fileAnalysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileAnalysisFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyCheckVisibility applyCheckVisibility = new ApplyCheckVisibility(fragment, continuation);
        applyCheckVisibility.state = obj;
        return applyCheckVisibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyCheckVisibility) create((PermissionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewBinding viewBinding;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        PermissionState permissionState = (PermissionState) state;
        // A denied state returns before the view is touched, and a state that is neither denied
        // nor granted also falls through with no change.
        if (permissionState instanceof DeniedPermissionState) {
            return Unit.INSTANCE;
        }
        if (permissionState instanceof GrantedPermissionState) {
            boolean z = ((GrantedPermissionState) permissionState).granted;
            int i = FileAnalysisFragment.ID;
            viewBinding = fragment.binding;
            // The binding must still exist when a granted state arrives; checkNotNull throws
            // NullPointerException if it is null.
            Intrinsics.checkNotNull(viewBinding);
            ShapeLinearLayout layoutCheck = ((FragmentFileAnalysisBinding) viewBinding).layoutCheck;
            ViewUtils.setHiddenIf(layoutCheck, z);
        }
        return Unit.INSTANCE;
    }
}
