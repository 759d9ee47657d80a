/*
 * Coroutine body that turns the activity's image files into location entries grouped by day. It
 * first removes files whose path equals the icon path of any model in selectedModels. It then
 * reverse-geocodes each remaining file with non-zero latitude and longitude and files a
 * CommonLocationModel under its MM/dd creation day in dateGroups. Each day's list is then sorted,
 * counted into totalCount and stamped with its size. One CommonLocationItemModel per non-empty day
 * is appended to itemList. Geocoding runs synchronously inside the body, with no suspension point.
 */
package app.clear;

import android.location.Address;
import android.location.Geocoder;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.entity.CommonLocationItemModel;
import com.zalvenor.kreplacement.entity.CommonLocationModel;
import com.zalvenor.kreplacement.entity.FileBean;
import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity;

import app.util.IconCache;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timeutil.DateFormatter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainLocationListActivity activity;

    public LocationLoader(MainLocationListActivity mainLocationListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainLocationListActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocationLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LocationLoader locationLoader = (LocationLoader) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        locationLoader.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(result);
        MainLocationListActivity mainLocationListActivity = this.activity;
        // Skipped when nothing is selected, so every file stays in fileBeans.
        if (!((List) mainLocationListActivity.selectedModels.getValue()).isEmpty()) {
            CopyOnWriteArrayList local_imgs = mainLocationListActivity.fileBeans;
            // drop files whose path matches the icon path of a selected model
            for (FileBean fileBean : (Iterable<FileBean>) local_imgs) {
                // Removing from the CopyOnWriteArrayList inside the for-each does not throw,
                // because its iterator walks the array as it was when the loop began.
                Iterator it = ((List) mainLocationListActivity.selectedModels.getValue()).iterator();
                while (true) {
                    if (!it.hasNext())
                        break;
                    if (Intrinsics.areEqual(fileBean.getFilePath(), ((CommonLocationModel) it.next()).getIconPath())) {
                        local_imgs.remove(fileBean);
                    }
                }
            }
        }
        // group files that carry coordinates by creation day
        for (FileBean fileBean : (Iterable<FileBean>) mainLocationListActivity.fileBeans) {
            // A coordinate of exactly 0.0 on either axis skips the file, so only files with both
            // values non-zero get an entry.
            if (fileBean.getLatitude() != 0.0d) {
                if (fileBean.getLongitude() != 0.0d) {
                    // The key holds month and day only, so files from the same day in different
                    // years share one group.
                    String format = DateFormatter.format(fileBean.getFileCreationDate(), "MM/dd");
                    double latitude = fileBean.getLatitude();
                    double longitude = fileBean.getLongitude();
                    // Fallback label kept when geocoding throws or finds nothing; the text says
                    // the coordinate position is wrong.
                    String addressLine = "坐标位置错误";
                    Geocoder geocoder = new Geocoder(mainLocationListActivity);
                    List<Address> addresses = null;
                    try {
                        // Asks for at most one result; an IOException is printed and leaves
                        // addresses null, so the fallback label stays.
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        if (address != null) {
                            if (address.getAddressLine(0) != null && address.getAddressLine(0).length() > 3) {
                                addressLine = address.getAddressLine(0);
                            } else {
                                addressLine = address.getAddressLine(1) + address.getAddressLine(2);
                            }
                        } else {
                            addressLine = "" + address.getCountryName() + "";
                        }
                        Intrinsics.checkNotNull(addressLine);
                    }
                    // dateGroups is a TreeMap, so the groups are later walked in key order, not in
                    // the order the files were read.
                    if (mainLocationListActivity.dateGroups.keySet().contains(format)) {
                        List list = (List) mainLocationListActivity.dateGroups.get(format);
                        if (list != null) {
                            list.add(new CommonLocationModel(fileBean.getFilePath(), true, addressLine, "0", fileBean.getFileCreationDate()));
                        }
                    } else {
                        TreeMap dateGroups = mainLocationListActivity.dateGroups;
                        Intrinsics.checkNotNull(format);
                        // A day seen for the first time starts a new mutable list holding just
                        // this entry, and later files from that day are appended to it.
                        dateGroups.put(format, CollectionsKt.mutableListOf(new CommonLocationModel[]{new CommonLocationModel(fileBean.getFilePath(), true, addressLine, "0", fileBean.getFileCreationDate())}));
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) (Set) mainLocationListActivity.dateGroups.entrySet()) {
            Iterable iterable = (Iterable) entry.getValue();
            // Sorting uses FieldComparator mode 1 and yields a new list; that sorted copy, not the
            // stored group, is what goes into itemList.
            List items = CollectionsKt.sortedWith(iterable, new FieldComparator(1));
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            int index = 0;
            for (Object next : items) {
                int nextIndex = index + 1;
                // Guard from Kotlin's indexed iteration; it can only trip once the index passes
                // Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                CommonLocationModel commonLocationModel = (CommonLocationModel) next;
                // totalCount grows by one per entry across all days and is not reset in this body;
                // for example, groups of 2 and 3 add 5.
                mainLocationListActivity.totalCount++;
                // Every entry in a group gets the group size as its nums value; for example, a day
                // with three files gives each entry 3.
                commonLocationModel.setNums(String.valueOf(items.size()));
                // The LinkedHashSet keeps the sorted order and holds each entry once under
                // CommonLocationModel's equals.
                linkedHashSet.add(commonLocationModel);
                index = nextIndex;
            }
            // Only non-empty days become items, each pairing true with the MM/dd key and that
            // day's entries.
            if (linkedHashSet.size() > 0) {
                mainLocationListActivity.itemList.add(new CommonLocationItemModel(true, (String) entry.getKey(), CollectionsKt.toList(linkedHashSet)));
            }
        }
        return Unit.INSTANCE;
    }
}
