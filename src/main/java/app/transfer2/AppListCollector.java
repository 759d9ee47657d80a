/*
 * Coroutine body that takes a list of app entries, shows it in TransferAppFragment's adapter and
 * updates the empty-state view and the count label. create stores the incoming list in apps on a
 * fresh instance, and invoke casts it to List and runs invokeSuspend once. Every step reads the
 * fragment's binding or adapter, so the fragment's view and adapter must both exist before this
 * body runs.
 */
package app.transfer2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.databinding.FragmentTransferContactsBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

import app.apk.ContentItem;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.filecache.ViewUtils;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class AppListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the List passed to create. It is typed Object here and cast back to List in
     * invokeSuspend.
     */
    public Object apps;
    public final TransferAppFragment fragment;

    public AppListCollector(TransferAppFragment transferAppFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferAppFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AppListCollector appListCollector = new AppListCollector(this.fragment, continuation);
        appListCollector.apps = obj;
        return appListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppListCollector appListCollectorCreate = (AppListCollector) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        appListCollectorCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        List list = (List) this.apps;
        TransferAppFragment transferAppFragment = this.fragment;
        ViewBinding viewBinding = transferAppFragment.binding;
        // checkNotNull throws when binding is null, and the same check repeats before each later
        // use of binding. The empty-view text is set before its visibility, so the text is in
        // place whenever the view shows.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentTransferContactsBinding) viewBinding).emptyView.text.setText("没有获取应用权限");
        ViewBinding viewBinding2 = transferAppFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ConstraintLayout root = ((FragmentTransferContactsBinding) viewBinding2).emptyView.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The empty view is visible only for an empty list. Any non-empty list hides it again.
        ViewUtils.setVisibleIf(root, list.isEmpty());
        ListAdapter listAdapter = transferAppFragment.adapter;
        // adapter is a late-set property. Reading it before it is assigned throws the
        // uninitialized-property exception naming adapter, and then nothing is submitted.
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        listAdapter.submitList(list);
        ViewBinding viewBinding3 = transferAppFragment.binding;
        Intrinsics.checkNotNull(viewBinding3);
        // Only ContentItem entries are counted for the label. For example, a list of 5 entries
        // with 3 ContentItems sets the tip text to 应用(3).
        ArrayList arrayList = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof ContentItem) {
                arrayList.add(item);
            }
        }
        ((FragmentTransferContactsBinding) viewBinding3).tipText.setText("应用(" + arrayList.size() + ')');
        return Unit.INSTANCE;
    }
}
