/*
 * Switches the record list between two layouts from a boolean. True removes the feed ad adapter
 * from the fragment's concatenated adapter and turns on select mode in both record adapters. False
 * adds the ad adapter back at position 1 and turns select mode off. Each invoke builds a fresh
 * copy through create, stores the boolean in Z$0 and runs invokeSuspend once, which never
 * suspends. The fragment properties it reads (adapter, feedAdAdapter, recordAdapter1 and
 * recordAdapter2) must be initialized first, or the Kotlin uninitialized-property exception naming
 * that property is thrown.
 */
package recordui;

import androidx.recyclerview.widget.ConcatAdapter;

import app.util.IconCache;

import com.zalvenor.kreplacement.ui.record.FeedAdAdapter;
import com.zalvenor.kreplacement.ui.record.RecordAdapter;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument suspend lambda bound to one fragment: the first argument must be a Boolean and the
 * second the continuation.
 */
public final class RecordCountReceiver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Boolean taken from the argument in create; invokeSuspend reads it once to choose the branch.
     */
    public /* synthetic */ boolean Z$0;
    public final /* synthetic */ RecordListFragment fragment;

    public RecordCountReceiver(RecordListFragment recordListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordListFragment;
    }

    /**
     * Makes the working instance for one call with the same fragment, the new continuation and the
     * argument unboxed into Z$0; a non-Boolean argument fails at the cast.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        RecordCountReceiver recordCountReceiver = new RecordCountReceiver(this.fragment, continuation);
        recordCountReceiver.Z$0 = ((Boolean) obj).booleanValue();
        return recordCountReceiver;
    }

    /**
     * Unboxes the flag, creates a fresh instance and runs its body directly, so the result is Unit
     * every time.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean bool = ((Boolean) obj).booleanValue();
        RecordCountReceiver create = (RecordCountReceiver) create(Boolean.valueOf(bool), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        if (this.Z$0) {
            ConcatAdapter concatAdapter = this.fragment.adapter;
            if (concatAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            FeedAdAdapter feedAdAdapter = this.fragment.feedAdAdapter;
            if (feedAdAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedAdAdapter");
                throw null;
            }
            // Hides the ad rows for as long as select mode is on; the false branch adds the same
            // adapter back.
            concatAdapter.removeAdapter(feedAdAdapter);
            RecordAdapter recordAdapter = this.fragment.recordAdapter1;
            if (recordAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
                throw null;
            }
            // Rebinds only when the flag actually changes, so a repeated true causes no extra
            // redraw; the whole range from 0 to getItemCount() is refreshed with payload 101, the
            // payload every notify in this class uses.
            if (!recordAdapter.selectMode) {
                recordAdapter.selectMode = true;
                recordAdapter.notifyItemRangeChanged(0, recordAdapter.getItemCount(), 101);
            }
            RecordAdapter recordAdapter2 = this.fragment.recordAdapter2;
            if (recordAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
                throw null;
            }
            if (!recordAdapter2.selectMode) {
                recordAdapter2.selectMode = true;
                recordAdapter2.notifyItemRangeChanged(0, recordAdapter2.getItemCount(), 101);
            }
        } else {
            ConcatAdapter concatAdapter2 = this.fragment.adapter;
            if (concatAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            FeedAdAdapter feedAdAdapter2 = this.fragment.feedAdAdapter;
            if (feedAdAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedAdAdapter");
                throw null;
            }
            // Index 1 places the ad adapter after the first child adapter, so the concatenated
            // adapter must already hold at least one adapter, or ConcatAdapter throws
            // IndexOutOfBoundsException.
            concatAdapter2.addAdapter(1, feedAdAdapter2);
            RecordAdapter recordAdapter3 = this.fragment.recordAdapter1;
            if (recordAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter1");
                throw null;
            }
            // Mirrors the true branch: the flag is cleared and rows rebound only if select mode
            // was on.
            if (recordAdapter3.selectMode) {
                recordAdapter3.selectMode = false;
                recordAdapter3.notifyItemRangeChanged(0, recordAdapter3.getItemCount(), 101);
            }
            RecordAdapter recordAdapter4 = this.fragment.recordAdapter2;
            if (recordAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordAdapter2");
                throw null;
            }
            if (recordAdapter4.selectMode) {
                recordAdapter4.selectMode = false;
                recordAdapter4.notifyItemRangeChanged(0, recordAdapter4.getItemCount(), 101);
            }
        }
        return Unit.INSTANCE;
    }
}
