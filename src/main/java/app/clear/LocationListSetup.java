/*
 * Coroutine body that builds the main location list UI from data the activity already holds. It
 * shows totalCount in the risk-count label and creates a CommonLocationAdapter over itemList with
 * the child item layout. It attaches that adapter to the recycler view with a vertical
 * LinearLayoutManager and calls n() when the adapter holds no data. The activity's binding must be
 * set before this runs, because every read of it throws when it is null. The totalCount and
 * itemList it displays are the ones LocationLoader fills.
 */
package app.clear;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.databinding.ActivityMainLocationListBinding;
import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity;
import com.zalvenor.kreplacement.ui.clear.adapter.CommonLocationAdapter;
import com.whymkj.swapout.R;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.ArrayList;

public final class LocationListSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainLocationListActivity activity;

    public LocationListSetup(MainLocationListActivity mainLocationListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainLocationListActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocationListSetup(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Same entry path as the other coroutine bodies: a fresh instance runs its body straight
        // away with Unit as input and returns Unit.
        LocationListSetup locationListSetup = (LocationListSetup) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        locationListSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(result);
        MainLocationListActivity mainLocationListActivity = this.activity;
        ActivityMainLocationListBinding activityMainLocationListBinding = mainLocationListActivity.binding;
        if (activityMainLocationListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // totalCount is the number of location entries across all day groups; for example, 7 gives
        // the label 7条位置风险.
        String riskText = mainLocationListActivity.totalCount + "条位置风险";
        activityMainLocationListBinding.tvRiskCount.setText(riskText);
        ArrayList items = mainLocationListActivity.itemList;
        Intrinsics.checkNotNullParameter(items, "list");
        // A new adapter is created on every run and replaces the one stored on the activity, so
        // every later read of adapter below sees this instance.
        mainLocationListActivity.adapter = new CommonLocationAdapter(R.layout.item_common_location_child, items);
        ActivityMainLocationListBinding layoutBinding = mainLocationListActivity.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mainLocationListActivity));
        ActivityMainLocationListBinding adapterBinding = mainLocationListActivity.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter field is read afresh before each use, and any null read ends in the
        // uninitialized-property exception naming mAdapter.
        CommonLocationAdapter commonLocationAdapter = mainLocationListActivity.adapter;
        if (commonLocationAdapter != null) {
            adapterBinding.recyclerView.setAdapter(commonLocationAdapter);
            CommonLocationAdapter refreshedAdapter = mainLocationListActivity.adapter;
            if (refreshedAdapter != null) {
                refreshedAdapter.notifyDataSetChanged();
                CommonLocationAdapter checkedAdapter = mainLocationListActivity.adapter;
                if (checkedAdapter != null) {
                    // The empty check uses the adapter's own data rather than itemList, and runs
                    // after notifyDataSetChanged.
                    if (checkedAdapter.getData().size() == 0) {
                        CommonLocationAdapter emptyAdapter = mainLocationListActivity.adapter;
                        if (emptyAdapter != null) {
                            // For an empty adapter, n() is called and the body ends; a non-empty
                            // one returns Unit without calling it.
                            emptyAdapter.n();
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }
}
