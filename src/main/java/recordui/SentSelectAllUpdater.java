/*
 * Updates the select-all button label from the sent tab's select-all flag: "取消全选" when true, "全选"
 * when false. It acts only while the activity's loadType is 0. ReceivedSelectAllUpdater covers
 * loadType 1, so the visible tab's flag alone decides the label.
 */
package recordui;

import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.ui.record.RecordListActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SentSelectAllUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordListActivity activity;
    /**
     * Flag value this job was created with; create copies it from the Boolean argument.
     */
    public boolean selected;

    public SentSelectAllUpdater(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SentSelectAllUpdater sentSelectAllUpdater = new SentSelectAllUpdater(this.activity, completion);
        sentSelectAllUpdater.selected = ((Boolean) obj).booleanValue();
        return sentSelectAllUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        SentSelectAllUpdater sentSelectAllUpdater = (SentSelectAllUpdater) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        sentSelectAllUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        boolean allSelected = this.selected;
        // Example: with loadType 1, a true value changes nothing; with loadType 0, it sets the
        // label to "取消全选".
        if (RecordListActivity.getLoadType(this.activity) == 0) {
            // topBinding must be set before this runs, otherwise the job throws.
            LayoutRecordEditTopBinding layoutRecordEditTopBinding = this.activity.topBinding;
            if (layoutRecordEditTopBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topBinding");
                throw null;
            }
            String str = allSelected ? "取消全选" : "全选";
            layoutRecordEditTopBinding.allButton.setText(str);
        }
        return Unit.INSTANCE;
    }
}
