/*
 * Updates the select-all button label from the received tab's select-all flag: a true value shows
 * "取消全选" and false shows "全选". It only touches the label while the activity's loadType is 1.
 * SentSelectAllUpdater checks loadType 0, so the two classes never write the label for the same
 * tab.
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

public final class ReceivedSelectAllUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordListActivity activity;
    /**
     * Flag value this job was created with; create copies it from the Boolean argument.
     */
    public boolean selected;

    public ReceivedSelectAllUpdater(RecordListActivity recordListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recordListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ReceivedSelectAllUpdater receivedSelectAllUpdater = new ReceivedSelectAllUpdater(this.activity, completion);
        receivedSelectAllUpdater.selected = ((Boolean) obj).booleanValue();
        return receivedSelectAllUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        ReceivedSelectAllUpdater receivedSelectAllUpdater = (ReceivedSelectAllUpdater) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        receivedSelectAllUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        boolean allSelected = this.selected;
        // Example: with loadType 0, a true value changes nothing, so a flag change on the hidden
        // tab does not overwrite the visible tab's label.
        if (RecordListActivity.getLoadType(this.activity) == 1) {
            // topBinding is late-initialised; reaching this line before it is set throws rather
            // than skipping the update.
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
