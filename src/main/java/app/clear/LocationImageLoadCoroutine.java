/*
 * Fills the activity's imageList by flattening the model lists of every entry in locationItems. It
 * then drops images already recorded as excluded and sets selectedCount to how many remain. The
 * excluded images are also appended to excludedImageList. The work happens in a single call with
 * no suspension. Nothing is cleared first, so imageList grows by the loaded images each time this
 * runs.
 */
package app.clear;

import android.util.Log;

import com.zalvenor.kreplacement.entity.CommonLocationItemModel;
import com.zalvenor.kreplacement.entity.CommonLocationModel;
import com.zalvenor.kreplacement.ui.clear.LocationImageListActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import util.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocationImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationImageListActivity activity;

    public LocationImageLoadCoroutine(LocationImageListActivity locationImageListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = locationImageListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationImageLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocationImageLoadCoroutine locationImageLoadCoroutine = (LocationImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        locationImageLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With no location items nothing happens, and imageList and selectedCount keep their
        // values.
        if (((List) this.activity.locationItems.getValue()).size() > 0) {
            Iterator it = ((List) this.activity.locationItems.getValue()).iterator();
            while (it.hasNext()) {
                List<CommonLocationModel> modeList = ((CommonLocationItemModel) it.next()).getModeList();
                LocationImageListActivity locationImageListActivity = this.activity;
                // Order is kept: the first item's images come first, and each item's images stay
                // in their model-list order.
                for (CommonLocationModel commonLocationModel : modeList) {
                    locationImageListActivity.imageList.add(commonLocationModel);
                }
            }
            // images already in the excluded list are taken out of the shown list
            if (!((List) this.activity.excludedImages.getValue()).isEmpty()) {
                try {
                    ((ArrayList) this.activity.excludedImageList.getValue()).addAll((List) this.activity.excludedImages.getValue());
                    // An image matches an excluded one when their icon paths are equal. Removal
                    // goes through the iterator, so the list can shrink during the walk without a
                    // ConcurrentModificationException. The break stops at the first match, so
                    // remove is called at most once per image. Example: images p1, p2, p3 with p2
                    // excluded leave p1, p3.
                    Iterator<CommonLocationModel> imageIterator = this.activity.imageList.iterator();
                    while (imageIterator.hasNext()) {
                        CommonLocationModel commonLocationModel2 = imageIterator.next();
                        Iterator it2 = ((List) this.activity.excludedImages.getValue()).iterator();
                        while (it2.hasNext()) {
                            if (Checks.areEqual(commonLocationModel2.getIconPath(), ((CommonLocationModel) it2.next()).getIconPath())) {
                                imageIterator.remove();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the filtering where it stood and is only logged; images
                    // not yet checked stay in the list.
                    Log.e("TAG", "error=" + e.getMessage());
                }
            }
            // Every remaining image is counted, so with p1 and p3 left, selectedCount becomes 2.
            this.activity.selectedCount = this.activity.imageList.size();
        }
        return Unit.INSTANCE;
    }
}
