package recordui;

import android.content.Context;
import android.content.Intent;

import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import java.util.ArrayList;

import app.continuation.Continuation;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import icons.IconCache;
import functions.Function2;
import checks.Intrinsics;
import concurrent.CoroutineScope;
import transfer.FileTransfer;
import common.Unit;

/**
 * Opens the image preview screen for one transfer's image.
 */
public final class OpenImagePreviewJob extends SuspendLambda implements Function2 {
    public final RecordListFragment fragment;

    public final FileTransfer fileTransfer;

    public OpenImagePreviewJob(RecordListFragment recordListFragment, FileTransfer fileTransfer, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordListFragment;
        this.fileTransfer = fileTransfer;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new OpenImagePreviewJob(this.fragment, this.fileTransfer, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenImagePreviewJob openImagePreviewJob = (OpenImagePreviewJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openImagePreviewJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        // Reads this field to make sure the preview activity class is initialized first.
        int i = ImagePreviewActivity.stable;
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String str = this.fileTransfer.imagePath;
        // A null image path throws here before any intent is built.
        Intrinsics.checkNotNullParameter(str, "imagePath");
        ArrayList images = com.bumptech.glide.f.f(new String[]{str});
        Intent intent = new Intent(context, (Class<?>) ImagePreviewActivity.class);
        intent.putStringArrayListExtra("images", images);
        // Position 0 because the list holds only this one image.
        intent.putExtra("position", 0);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
