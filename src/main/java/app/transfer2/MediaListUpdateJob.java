/*
 * Shows a new media list in TransferMediaFragment. create stores the List passed as invoke's first
 * argument. invokeSuspend switches the empty layout, keeps only the FileItemData entries, and
 * then, for load type 2 or 3, writes a titled count and submits the kept entries to the adapter.
 * For any other load type the title and adapter are left as they were, though the empty layout is
 * still updated.
 */
package app.transfer2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;
import app.util.IconCache;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.filecache.ViewUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.analysis.FileItemData;
import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaListUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * List handed to create, held as Object and cast back in invokeSuspend.
     */
    public Object items;
    public final TransferMediaFragment fragment;

    public MediaListUpdateJob(TransferMediaFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaListUpdateJob job = new MediaListUpdateJob(fragment, continuation);
        job.items = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MediaListUpdateJob job = (MediaListUpdateJob)create((List)obj, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List items = (List)this.items;
        TransferMediaFragment fragment = this.fragment;
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout emptyRoot = ((FragmentTransferMediaBinding)binding).emptyView.rootLayout;
        Intrinsics.checkNotNullExpressionValue(emptyRoot, "getRoot(...)");
        // Emptiness is judged on the raw list, before filtering, so a list with only non-file
        // entries hides the empty layout.
        ViewUtils.setVisibleIf(emptyRoot, items.isEmpty());

        // Unlike the contacts screen, the adapter here receives only the filtered FileItemData
        // entries.
        ArrayList fileItems = new ArrayList();
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof FileItemData) {
                fileItems.add(element);
            }
        }

        int size = fileItems.size();
        int loadType = fragment.getLoadType();
        // Example: loadType 2 with four FileItemData entries among five sets "视频(4)" and submits
        // those four; loadType 3 sets "音频(4)" instead.
        if (2 == loadType) {
            ViewBinding tipBinding = fragment.binding;
            Intrinsics.checkNotNull(tipBinding);
            FragmentTransferMediaBinding mediaBinding = (FragmentTransferMediaBinding)tipBinding;
            String title = "视频(" + size + ")";
            mediaBinding.tipText.setText(title);
            ListAdapter it = fragment.adapter;
            // adapter is late-initialised; an unset adapter throws here, after the title has
            // already been changed.
            if (it == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            it.submitList(fileItems);
        } else if (3 == loadType) {
            ViewBinding tipBinding = fragment.binding;
            Intrinsics.checkNotNull(tipBinding);
            FragmentTransferMediaBinding mediaBinding = (FragmentTransferMediaBinding)tipBinding;
            String title = "音频(" + size + ")";
            mediaBinding.tipText.setText(title);
            ListAdapter it = fragment.adapter;
            if (it == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            it.submitList(fileItems);
        }

        return Unit.INSTANCE;
    }
}
