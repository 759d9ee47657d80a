package recordui;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.repository.db.entity.RecordEntity;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The record kind (3) of app.ui.CheckChangeListener, for RecordAdapter's row checkbox, until that
 * four-kind listener (which waits on the transfer/change/contacts lists) is in src/main: a checked
 * row is added to the fragment's current selection, an unchecked one removed from it.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object callback;
    public final Object item;

    public CheckChangeListener(int kind, Object callback, Object item) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecordListFragment recordListFragment = ((FragmentHolder) callback).fragment;
        RecordEntity recordEntity = (RecordEntity) item;
        RecordViewModel viewModel = RecordListFragment.getViewModel(recordListFragment);
        int loadType = RecordListFragment.getLoadType(recordListFragment);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                isChecked ? new AddRecordJob(viewModel, loadType, recordEntity, null)
                        : new RemoveRecordJob(viewModel, loadType, recordEntity, null));
    }
}
