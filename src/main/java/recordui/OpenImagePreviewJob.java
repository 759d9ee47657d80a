/*
 * Opens ImagePreviewActivity for a single image. It takes the path from the FileTransfer, wraps it
 * in a one-element list and starts the activity from the fragment's context. No result is read
 * back; the job ends once startActivity returns.
 */
package recordui;

import android.content.Context;
import android.content.Intent;

import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.data.FileTransfer;
import kotlin.Unit;

public final class OpenImagePreviewJob extends SuspendLambda implements Function2<Object, Object, Object> {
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
        int i = ImagePreviewActivity.stable;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // job must run while the fragment is attached to its host.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String str = this.fileTransfer.path;
        // A null path fails here with an exception, before any Intent is built.
        Intrinsics.checkNotNullParameter(str, "imagePath");
        ArrayList images = kotlin.collections.CollectionsKt.arrayListOf(new String[]{str});
        Intent intent = new Intent(context, (Class<?>) ImagePreviewActivity.class);
        // The preview receives its images under the "images" key and the index to show under
        // "position". With a single path, 0 is the only valid index.
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", 0);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
