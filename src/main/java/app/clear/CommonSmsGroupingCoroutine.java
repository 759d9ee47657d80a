/*
 * Runs once when invoked. It walks the activity's smsList, buckets each message into addressMap
 * under its address, then turns each bucket into a group in groupList. Each message becomes an
 * unselected CommonSmsChildModel that records its position in smsList. Buckets are sorted by the
 * children's phone value, highest first, and equal children are dropped before the group is added
 * with a zero count label. Nothing is cleared first, so results are added to whatever the map and
 * list already hold.
 */
package app.clear;

import com.zalvenor.kreplacement.entity.CommonSmsChildModel;
import com.zalvenor.kreplacement.entity.SimilarFatherSmsModel;
import com.zalvenor.kreplacement.entity.SmsDataBean;
import com.zalvenor.kreplacement.ui.clear.CommonSmsListActivity;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Groups the loaded messages by sender address. */
public final class CommonSmsGroupingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommonSmsListActivity activity;

    public CommonSmsGroupingCoroutine(CommonSmsListActivity commonSmsListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = commonSmsListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CommonSmsGroupingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once. The body
        // never suspends, so Unit is returned directly.
        CommonSmsGroupingCoroutine commonSmsGroupingCoroutine = (CommonSmsGroupingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        commonSmsGroupingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        boolean contains;
        ResultKt.throwOnFailure(obj);
        // A null or empty smsList leaves addressMap and groupList untouched.
        if (this.activity.smsList != null && this.activity.smsList.size() > 0) {
            for (SmsDataBean smsDataBean : this.activity.smsList) {
                String address = smsDataBean.getAddress();
                contains = this.activity.addressMap.keySet().contains(address);
                // An existing key whose value is null gets no child for this message.
                if (contains) {
                    List list = (List) this.activity.addressMap.get(address);
                    if (list != null) {
                        // The last argument is the message's position from indexOf, which is the
                        // first equal entry in smsList.
                        list.add(new CommonSmsChildModel(smsDataBean.getId(), smsDataBean.getBody(), smsDataBean.getDate(), smsDataBean.getAddress(), false, this.activity.smsList.indexOf(smsDataBean)));
                    }
                } else {
                    this.activity.addressMap.put(address, CollectionsKt.mutableListOf(new CommonSmsChildModel[]{new CommonSmsChildModel(smsDataBean.getId(), smsDataBean.getBody(), smsDataBean.getDate(), smsDataBean.getAddress(), false, this.activity.smsList.indexOf(smsDataBean))}));
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) (Set) this.activity.addressMap.entrySet()) {
                Iterable iterable = (Iterable) entry.getValue();
                int i = 0;
                Set linkedHashSet = new LinkedHashSet();
                // FieldComparator(0) orders the bucket by getPhone, descending. The counter only
                // guards against index overflow. The LinkedHashSet keeps the sorted order while
                // dropping equal children.
                for (Object obj2 : CollectionsKt.sortedWith(iterable, new FieldComparator(0))) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    linkedHashSet.add((CommonSmsChildModel) obj2);
                    i = i2;
                }
                if (linkedHashSet.size() > 0) {
                    // New groups start unselected with a zero count label and hold a mutable list
                    // of the deduplicated, sorted children.
                    this.activity.groupList.add(new SimilarFatherSmsModel((String) entry.getKey(), false, false, "0条", CollectionsKt.toMutableList(linkedHashSet)));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
