package app.change;

import android.widget.CompoundButton;

import app.apk.ApkSelection;
import app.apk.ContentItem;

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;
import com.zalvenor.kreplacement.ui.files.EditModeViewModel;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Interim join of app.ui.CheckChangeListener (still in src/pending: its other kinds need the transfer
 * hub's pickers) for the old phone's app picker: kind 1 is a row check of ChangeApkAdapter, which
 * adds the app to the picker's choice or drops it. Whoever lands app.ui.CheckChangeListener points
 * ChangeApkAdapter's import back at it and deletes this file.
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

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ApkSelection selection = (ApkSelection) item;
        if (!(selection instanceof ContentItem)) {
            return;
        }
        ChangeAppFragment fragment = ((ChangeAppHelper) callback).fragment;
        EditModeViewModel viewModel = fragment.getEditModeViewModel();
        Set<app.apk.ApkInfo> chosen = new LinkedHashSet<>(viewModel.apkSelection.getValue());
        if (isChecked) {
            chosen.add(((ContentItem) selection).content);
        } else {
            chosen.remove(((ContentItem) selection).content);
        }
        viewModel.apkSelection.setValue(chosen);
    }
}
