/*
 * Applies each list of image-screen rows to the fragment's views. It toggles the empty view and
 * writes a tip label with the count of file rows. It then hands the list to the adapter and copies
 * the view model's pendingSends map into the static item map shared through BaseFileItemAdapter.
 * The list reaches the body through create, which stores it in items on a fresh instance.
 */
package app.transfer2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.analysis.FileItemData;
import app.filecache.ViewUtils;
import app.util.IconCache;

import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding;
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ImageListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final TransferImageFragment fragment;

    public ImageListUpdater(TransferImageFragment transferImageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferImageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImageListUpdater imageListUpdater = new ImageListUpdater(this.fragment, continuation);
        imageListUpdater.items = obj;
        return imageListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageListUpdater imageListUpdater = (ImageListUpdater) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imageListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List list = (List) this.items;
        TransferImageFragment.Companion companion = TransferImageFragment.Companion;
        TransferImageFragment transferImageFragment = this.fragment;
        ViewBinding viewBinding = transferImageFragment.binding;
        // checkNotNull throws a NullPointerException if the binding has been cleared, so this must
        // run while the fragment's view exists.
        Intrinsics.checkNotNull(viewBinding);
        ConstraintLayout constraintLayout = ((FragmentTransferMediaBinding) viewBinding).emptyView.rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // Emptiness is judged on the whole list, non-file rows included. A list holding only
        // non-file rows therefore hides the empty view, while the label below shows 0.
        ViewUtils.setVisibleIf(constraintLayout, list.isEmpty());
        // Only file entries count towards the title
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : list) {
            if (obj3 instanceof FileItemData) {
                arrayList.add(obj3);
            }
        }
        // Example: a list of one non-file row and two FileItemData rows gives size 2, so the label
        // ends in (2).
        int size = arrayList.size();
        ViewBinding viewBinding2 = transferImageFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((FragmentTransferMediaBinding) viewBinding2).tipText.setText("图片(" + size + ")");
        ListAdapter listAdapter = transferImageFragment.fileAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listAdapter.submitList(list);
        if (transferImageFragment.fileAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        LinkedHashMap linkedHashMap = transferImageFragment.getTransferViewModel().pendingSends;
        Intrinsics.checkNotNullParameter(linkedHashMap, "map");
        // itemMap is static, so refilling it here changes what every adapter instance reads.
        // Clearing it before putAll drops keys that are no longer in pendingSends.
        BaseFileItemAdapter.itemMap.clear();
        BaseFileItemAdapter.itemMap.putAll(linkedHashMap);
        return Unit.INSTANCE;
    }
}
