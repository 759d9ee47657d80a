/*
 * Opens FileListActivity on its documents tab (type 4) over a media provider holding one image
 * and, in most tests, three documents in two folders. It checks the grouped list, the selection
 * and the activity's selected count. Row check boxes, row taps, group titles and the activity's
 * select-all button all change EditModeViewModel's selection for type 4, which the count and size
 * flows read. Every check waits through FileTabs.await, since loading and selection changes finish
 * on background work.
 */
package com.zalvenor.kreplacement.ui.files;

import static com.zalvenor.kreplacement.ui.files.FileTabs.add;
import static com.zalvenor.kreplacement.ui.files.FileTabs.await;
import static com.zalvenor.kreplacement.ui.files.FileTabs.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.whymkj.swapout.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analysis.FileItemData;
import app.analysis.ListItem;
import app.analysis.TitleItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The file list's documents tab (FileListFragment, loadType 4): groups, item / group / all selection and
 * the count and size (SelectedSizeCombiner).
 */
@RunWith(RobolectricTestRunner.class)
public class FileListTest {
    private FileListActivity activity;
    private FileListFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() {
        FileTabs.media();
        // The image belongs to another tab, so it never appears in these lists, and the empty-view
        // test still finds no documents.
        add("/sdcard/DCIM/Camera/x.jpg", "image/jpeg", 900, 40);
    }

    /**
     * Grouped by folder, these make five rows: title Work, a.pdf, b.pdf, title Download, c.txt.
     */
    private void addDocuments() {
        add("/sdcard/Documents/Work/a.pdf", "application/pdf", 100, 30);
        add("/sdcard/Documents/Work/b.pdf", "application/pdf", 200, 20);
        add("/sdcard/Download/c.txt", "text/plain", 50, 10);
    }

    private void open() throws Exception {
        activity = FileTabs.open(4);
        fragment = FileTabs.page(activity);
        list = fragment.requireView().findViewById(R.id.recycler_view);
    }

    private FileItemAdapter adapter() {
        return (FileItemAdapter) list.getAdapter();
    }

    private EditModeViewModel viewModel() {
        // The ViewModel is scoped to the activity, so this returns the instance shared by anything
        // else that asks the activity's ViewModelProvider for it.
        return new ViewModelProvider(activity).get(EditModeViewModel.class);
    }

    private Object first(kotlinx.coroutines.flow.Flow<?> flow) throws Exception {
        // Blocks the test thread on Flow.first and returns the first value the flow emits.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(flow, c));
    }

    private void clickTitle(int position) {
        // Callers lay the list out first, because findViewHolderForAdapterPosition finds holders
        // only for laid-out rows; the cast fails if the row isn't a title.
        TitleViewHolder holder = (TitleViewHolder) layout(list).findViewHolderForAdapterPosition(position);
        // past the check box's 200 ms click throttle
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        holder.binding.checkbox.performClick();
    }

    @Test
    public void listGroupsByFolderAndSelectsItemsAndGroups() throws Exception {
        addDocuments();
        open();
        await(() -> adapter().getItemCount() == 5);
        List<ListItem> rows = adapter().getCurrentList();
        assertEquals(new TitleItem("Work"), rows.get(0));
        assertEquals("a.pdf", ((FileItemData) rows.get(1)).fileItem.name);
        assertEquals(new TitleItem("Download"), rows.get(3));

        // one document's check box
        ((FileViewHolder) layout(list).findViewHolderForAdapterPosition(1)).binding.checkBox.performClick();
        EditModeViewModel vm = viewModel();
        await(() -> vm.selectionFor(4).getValue().size() == 1);
        assertEquals(1, first(vm.selectedCountState));

        // the Download title chooses its group, and shows checked
        clickTitle(3);
        // Only c.txt is in Download, so ticking its title raises the selection from 1 to 2.
        await(() -> vm.selectionFor(4).getValue().size() == 2 && adapter().selectedTitles.contains("Download"));
        assertEquals(2, first(vm.selectedCountState));
        // The size is a.pdf 100 + c.txt 50 = 150, compared through IconCache.formatSize so the
        // test doesn't depend on its output format.
        assertEquals(app.util.IconCache.formatSize(150), first(vm.selectedSizeState));
        assertTrue(((TitleViewHolder) layout(list).findViewHolderForAdapterPosition(3)).binding.checkbox.isChecked());
        // Work stays unchecked because b.pdf, also in it, is not chosen.
        assertFalse(((TitleViewHolder) list.findViewHolderForAdapterPosition(0)).binding.checkbox.isChecked());
    }

    @Test
    public void aTapOnADocumentsRowTicksIt() throws Exception {
        addDocuments();
        open();
        await(() -> adapter().getItemCount() == 5);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // past the row's 200 ms click throttle
        // A tap on the row itself, not its check box, must tick it.
        layout(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        EditModeViewModel vm = viewModel();
        await(() -> vm.selectionFor(4).getValue().size() == 1);
        assertEquals(1, vm.selectionFor(4).getValue().size());
        assertTrue(((FileViewHolder) layout(list).findViewHolderForAdapterPosition(1)).binding.checkBox.isChecked());
    }

    @Test
    public void theAppsButtonOpensTheAppsTab() throws Exception {
        // Type 0 opens on the apps tab, whose page is a TransferAppFragment.
        assertTrue(FileTabs.page(FileTabs.open(0)) instanceof com.zalvenor.kreplacement.ui.transfer.TransferAppFragment);
    }

    @Test
    public void emptyViewThenCheckedTitleDropsItsGroupAndSelectAllTogglesEverything() throws Exception {
        open();
        // Only the image exists yet, so the documents tab shows its empty view.
        await(() -> fragment.requireView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.empty_view).getVisibility());

        addDocuments();
        // The documents are added after the first load, and a fresh activity is opened to load
        // them.
        open();
        await(() -> adapter().getItemCount() == 5);
        EditModeViewModel vm = viewModel();
        // Work holds a.pdf and b.pdf, so ticking its title selects 2; ticking it again drops both
        // and leaves no checked title.
        clickTitle(0);
        await(() -> vm.selectionFor(4).getValue().size() == 2 && !adapter().selectedTitles.isEmpty());
        clickTitle(0);
        await(() -> vm.selectionFor(4).getValue().isEmpty() && adapter().selectedTitles.isEmpty());
        assertEquals(0, first(vm.selectedCountState));

        // the activity's select-all serves this tab: all, then all again clears
        TextView count = activity.findViewById(R.id.text_selected_count);
        activity.findViewById(R.id.btn_select_all).performClick();
        // The three documents a.pdf, b.pdf and c.txt make the count 3; the image on the other tab
        // isn't included.
        await(() -> count.getText().toString().equals("已选3项"));
        assertEquals("已选3项", count.getText().toString());
        activity.findViewById(R.id.btn_select_all).performClick();
        await(() -> count.getText().toString().equals("已选0项"));
        assertEquals("已选0项", count.getText().toString());
    }
}
