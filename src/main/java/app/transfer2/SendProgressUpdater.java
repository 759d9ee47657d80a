/*
 * Coroutine body that writes one progress snapshot of a send into a TransferSendFragment's view.
 * The snapshot is a text line plus a combined line of speed, sent amount and remaining time. All
 * values are fixed in the constructor, and create copies them into the new instance and ignores
 * its scope argument. invoke runs create and then invokeSuspend, which does nothing when the
 * fragment has no binding.
 */
package app.transfer2;

import androidx.viewbinding.ViewBinding;


import com.zalvenor.kreplacement.databinding.FragmentTransferSendBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;

import app.util.ColorSchemes;
import app.util.IconCache;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SendProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferSendFragment fragment;
    /**
     * Shown as-is in textProgress.
     */
    public final String text;
    /**
     * Passed to IconCache.formatSize for the speed part of the line.
     */
    public final long speed;
    /**
     * Passed to IconCache.formatSize for the already-sent part.
     */
    public final long sentSize;
    public final long remainingSize;

    public SendProgressUpdater(TransferSendFragment fragment, String text, long speed, long sentSize, long remainingSize, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.text = text;
        this.speed = speed;
        this.sentSize = sentSize;
        this.remainingSize = remainingSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every field is copied, so each run shows exactly the snapshot captured when this updater
        // was built.
        return new SendProgressUpdater(this.fragment, this.text, this.speed, this.sentSize, this.remainingSize, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendProgressUpdater sendProgressUpdaterCreate = (SendProgressUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sendProgressUpdaterCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        TransferSendFragment transferSendFragment = this.fragment;
        ViewBinding viewBinding = transferSendFragment.binding;
        // A null binding means there is no view to update, so the body returns Unit without
        // touching anything. AppListCollector and SelectionCollector throw on a null binding
        // instead.
        int isNull = viewBinding == null ? 1 : 0;
        Unit unit = Unit.INSTANCE;
        if (isNull != 0) {
            return unit;
        }
        TransferSendFragment.Companion companion = TransferSendFragment.Companion;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentTransferSendBinding) viewBinding).textProgress.setText(this.text);
        ViewBinding viewBinding2 = transferSendFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        FragmentTransferSendBinding fragmentTransferSendBinding = (FragmentTransferSendBinding) viewBinding2;
        // Speed gets a "/s" suffix, and actionLabel is set between the sent and remaining parts.
        // The remaining part is a time (ms), formatted by a different helper from the two sizes.
        String progress = IconCache.formatSize(this.speed) + "/s,已" + transferSendFragment.actionLabel + IconCache.formatSize(this.sentSize) + ",还剩" + ColorSchemes.formatDuration(this.remainingSize);
        // The whole line is replaced on each call, so a newer snapshot overwrites an older one
        // rather than adding to it.
        fragmentTransferSendBinding.progressText.setText(progress);
        return unit;
    }
}
