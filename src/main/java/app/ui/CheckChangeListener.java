/*
 * Turns a checkbox toggle in one of several list screens into a background selection update:
 * checking a row adds its content to the screen's selection and unchecking removes it. One
 * listener class serves every screen. The kind field chooses which callback and item types to
 * expect and which view model job to start. No selection work runs in the listener itself. Each
 * toggle launches a coroutine in the view model's scope on the IO dispatcher, so the job stays off
 * the main thread and is cancelled along with the view model.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import app.apk.ContentItem;
import app.apk.ApkSelection;

import com.zalvenor.kreplacement.ui.app.ApkContentViewHolder;
import com.zalvenor.kreplacement.ui.change.ChangeApkAdapter;
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;
import com.zalvenor.kreplacement.ui.change.ChangeContactsFragment;
import com.zalvenor.kreplacement.ui.contacts.ContactContentViewHolder;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.record.RecordAdapter;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferContactsFragment;
import com.ralterix.android.repository.db.entity.RecordEntity;

import app.change.ChangeAppHelper;
import app.change.FragmentPosition;

import contacts.ContactItem;
import contacts.ContactListItem;

import app.analysis.AddAppToSelection;
import app.analysis.AddContactToSelection;
import app.analysis.RemoveSelectedAudio;
import app.analysis.RemoveSelectedDocument;

import recordui.RemoveRecordJob;
import recordui.AddRecordJob;
import recordui.FragmentHolder;

import app.transfer2.TransferAppHolder;

import callbacks.ContactAdapterCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 for transfer apps, 1 for changed apps, 2 for
     * contacts, and any other value for records. The callback and item must have the types that
     * branch casts to, or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * For kind 0 this is a TransferAppHolder, for 1 a ChangeAppHelper, for 2 a
     * ContactAdapterCallback that is also a FragmentPosition, and otherwise a FragmentHolder. It
     * is only used to reach the fragment whose view model receives the job.
     */
    public final Object callback;
    /**
     * The row's data: an ApkSelection for kinds 0 and 1, a ContactListItem for kind 2, and a
     * RecordEntity otherwise. It is fixed at construction, so a listener always acts on the item
     * it was built with, whatever the row shows later.
     */
    public final Object item;

    public CheckChangeListener(int kind, Object callback, Object item) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    /**
     * isChecked alone decides between the add job and the remove job; the compoundButton argument
     * is never read.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Object item = this.item;
        Object callback = this.callback;
        // Each toggle starts its own coroutine and returns at once, so nothing here orders the job
        // from one toggle before the job from the next.
        switch (kind) {
            case 0:
                TransferAppHolder transferAppHolder = (TransferAppHolder) callback;
                ApkSelection apkSelection = (ApkSelection) item;
                int apkFlag = ApkContentViewHolder.DEFAULT_FLAG;
                // Fails fast with an exception if the callback or the item is null, before either
                // is used.
                Intrinsics.checkNotNullParameter(transferAppHolder, "$adapterCallback");
                Intrinsics.checkNotNullParameter(apkSelection, "$item");
                // Only ContentItem entries carry content to select; any other ApkSelection falls
                // through to the return, so toggling it changes nothing.
                if (apkSelection instanceof ContentItem) {
                    if (isChecked) {
                        TransferAppFragment fragment = transferAppHolder.fragment;
                        EditModeViewModel viewModel = TransferAppFragment.getEditModeViewModel(fragment);
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new AddAppToSelection(viewModel, ((ContentItem) apkSelection).content, null));
                        return;
                    }
                    // Unchecked: the same view model gets a RemoveSelectedAudio job carrying the
                    // same content object that the add job would receive.
                    TransferAppFragment fragment = transferAppHolder.fragment;
                    EditModeViewModel viewModel = TransferAppFragment.getEditModeViewModel(fragment);
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new RemoveSelectedAudio(viewModel, ((ContentItem) apkSelection).content, null));
                    return;
                }
                return;
            case 1:
                ChangeAppHelper helper = (ChangeAppHelper) callback;
                ApkSelection changeSelection = (ApkSelection) item;
                int infoFlag = ChangeApkAdapter.ApkInfoViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(helper, "$adapterCallback");
                Intrinsics.checkNotNullParameter(changeSelection, "$item");
                // Same flow as kind 0, except the view model comes from the ChangeAppFragment's
                // own getter rather than the static accessor on TransferAppFragment.
                if (changeSelection instanceof ContentItem) {
                    if (isChecked) {
                        int index = ChangeAppFragment.defaultIndex;
                        ChangeAppFragment fragment = helper.fragment;
                        EditModeViewModel viewModel = fragment.getEditModeViewModel();
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new AddAppToSelection(viewModel, ((ContentItem) changeSelection).content, null));
                        return;
                    }
                    int index = ChangeAppFragment.defaultIndex;
                    ChangeAppFragment fragment = helper.fragment;
                    EditModeViewModel viewModel = fragment.getEditModeViewModel();
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new RemoveSelectedAudio(viewModel, ((ContentItem) changeSelection).content, null));
                    return;
                }
                return;
            case 2:
                ContactAdapterCallback contactAdapterCallback = (ContactAdapterCallback) callback;
                ContactListItem contactListItem = (ContactListItem) item;
                int contactType = ContactContentViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(contactAdapterCallback, "$adapterCallback");
                Intrinsics.checkNotNullParameter(contactListItem, "$item");
                // The callback is cast to FragmentPosition, so a ContactAdapterCallback that is
                // not one throws here. Its position tells which screen the stored fragment belongs
                // to.
                FragmentPosition fragmentPosition = (FragmentPosition) contactAdapterCallback;
                int position = fragmentPosition.position;
                BaseFragment baseFragment = fragmentPosition.fragment;
                // Position 0 means the fragment is a ChangeContactsFragment; every other position,
                // for example 1, is treated as a TransferContactsFragment. A fragment of the wrong
                // type throws ClassCastException at the cast. Every path in this inner switch
                // returns, so nothing falls through to the record branch.
                switch (position) {
                    case 0:
                        // Only ContactItem rows carry a contact; other ContactListItem rows are
                        // ignored.
                        if (contactListItem instanceof ContactItem) {
                            if (isChecked) {
                                int index = ChangeContactsFragment.defaultIndex;
                                ChangeContactsFragment fragment = (ChangeContactsFragment) baseFragment;
                                EditModeViewModel viewModel = fragment.getEditModeViewModel();
                                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        new AddContactToSelection(viewModel, ((ContactItem) contactListItem).contact, null));
                                return;
                            }
                            // Unchecked: the contact goes to a RemoveSelectedDocument job on the
                            // same view model.
                            int index = ChangeContactsFragment.defaultIndex;
                            ChangeContactsFragment fragment = (ChangeContactsFragment) baseFragment;
                            EditModeViewModel viewModel = fragment.getEditModeViewModel();
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new RemoveSelectedDocument(viewModel, ((ContactItem) contactListItem).contact, null));
                            return;
                        }
                        return;
                    default:
                        if (contactListItem instanceof ContactItem) {
                            if (isChecked) {
                                TransferContactsFragment fragment = (TransferContactsFragment) baseFragment;
                                EditModeViewModel viewModel = TransferContactsFragment.getEditModeViewModel(fragment);
                                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        new AddContactToSelection(viewModel, ((ContactItem) contactListItem).contact, null));
                                return;
                            }
                            TransferContactsFragment fragment = (TransferContactsFragment) baseFragment;
                            EditModeViewModel viewModel = TransferContactsFragment.getEditModeViewModel(fragment);
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new RemoveSelectedDocument(viewModel, ((ContactItem) contactListItem).contact, null));
                            return;
                        }
                        return;
                }
            // Kind 3, or any value outside 0 to 2, lands here and is handled as a record row.
            default:
                FragmentHolder fragmentHolder = (FragmentHolder) callback;
                RecordEntity recordEntity = (RecordEntity) item;
                int recordFlag = RecordAdapter.RecordItemViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragmentHolder, "$adapterCallback");
                Intrinsics.checkNotNullParameter(recordEntity, "$entity");
                RecordListFragment recordListFragment = fragmentHolder.fragment;
                // Unlike the other branches, the item gets no type check here, so every toggle
                // starts a job.
                if (isChecked) {
                    RecordViewModel viewModel = RecordListFragment.getViewModel(recordListFragment);
                    // The fragment's load type is read at toggle time and passed along with the
                    // entity, so the job sees whichever load type is active when the box changes.
                    int loadType = RecordListFragment.getLoadType(recordListFragment);
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new AddRecordJob(viewModel, loadType, recordEntity, null));
                    return;
                }
                RecordViewModel viewModel = RecordListFragment.getViewModel(recordListFragment);
                int loadType = RecordListFragment.getLoadType(recordListFragment);
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new RemoveRecordJob(viewModel, loadType, recordEntity, null));
                return;
        }
    }
}
