/*
 * Coroutine body that redraws the location image list screen after its data changes. It calls n()
 * on the adapter when the items flow holds an empty list, then refreshes every row. It then writes
 * the activity's selectedCount into both the delete and the erase-location labels. There is no
 * suspension point, so one call to invokeSuspend does all the work.
 */
package app.clear;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvenor.kreplacement.databinding.ActivityLocationImageListBinding;
import com.zalvenor.kreplacement.ui.clear.LocationImageListActivity;
import com.zalvenor.kreplacement.ui.clear.adapter.ImageLocationListAdapter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.List;

public final class ImageListRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationImageListActivity activity;

    /**
     * The arity 2 passed to SuspendLambda matches Function2, the scope and continuation pair that
     * invoke receives.
     */
    public ImageListRefresher(LocationImageListActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is ignored; each run gets a fresh instance bound to the same activity
        // and the new continuation.
        return new ImageListRefresher(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance and runs its body at once with Unit as the resumed result, so
        // invoke returns Unit rather than a suspension marker.
        ImageListRefresher imageListRefresher = (ImageListRefresher) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        imageListRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(result);
        LocationImageListActivity locationImageListActivity = this.activity;
        // The items flow is read only for this check; the adapter is refreshed below whether or
        // not the list is empty.
        if (((List) locationImageListActivity.itemsFlow.getValue()).size() == 0) {
            ImageLocationListAdapter baseQuickAdapter = locationImageListActivity.adapter;
            if (baseQuickAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            baseQuickAdapter.n();
        }
        RecyclerView.Adapter adapter = locationImageListActivity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
        ActivityLocationImageListBinding activityLocationImageListBinding = locationImageListActivity.binding;
        if (activityLocationImageListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With selectedCount 3 this label becomes 删除(3), the same count the erase label shows
        // below.
        String deleteText = "删除(" + locationImageListActivity.selectedCount + ')';
        activityLocationImageListBinding.tvDelete.setText(deleteText);
        ActivityLocationImageListBinding eraseLocationBinding = locationImageListActivity.binding;
        if (eraseLocationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String eraseText = "擦除位置(" + locationImageListActivity.selectedCount + ')';
        eraseLocationBinding.tvEraseLocation.setText(eraseText);
        return Unit.INSTANCE;
    }
}
