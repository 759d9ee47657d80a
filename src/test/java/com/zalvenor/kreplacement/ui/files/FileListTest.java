package com.zalvenor.kreplacement.ui.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.databinding.ItemTitleBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.analysis.FileItemData;
import app.analysis.ListItem;
import app.analysis.TitleItem;
import app.util.IconCache;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import standin.MediaStandInProvider;

/** The typed file list (FileListActivity): its groups, item and group selection, count and size. */
@RunWith(RobolectricTestRunner.class)
public class FileListTest {
    private AppCompatActivity activity;
    private FileListFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        add("/sdcard/DCIM/Camera/a.jpg", "image/jpeg", 100, 30);
        add("/sdcard/DCIM/Camera/b.jpg", "image/jpeg", 200, 20);
        add("/sdcard/Pictures/Screenshots/c.png", "image/png", 50, 10);
        add("/sdcard/Music/s.mp3", "audio/mpeg", 300, 5);
    }

    private void add(String path, String mime, long size, long modified) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("_display_name", path.substring(path.lastIndexOf('/') + 1));
        v.put("_size", size);
        v.put("date_modified", modified);
        v.put("mime_type", mime);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    private void open(int loadType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class)
                .putExtra(FileListActivity.FILE_TYPE_KEY, loadType);
        activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        fragment = (FileListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        list = fragment.requireView().findViewById(R.id.recycler_view);
    }

    private void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private FileItemAdapter adapter() {
        return (FileItemAdapter) list.getAdapter();
    }

    private EditModeViewModel viewModel() {
        return new ViewModelProvider(activity).get(EditModeViewModel.class);
    }

    private Object first(kotlinx.coroutines.flow.Flow<?> flow) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(flow, c));
    }

    private void clickTitle(int position) {
        TitleViewHolder holder = (TitleViewHolder) list.findViewHolderForAdapterPosition(position);
        ItemTitleBinding binding = holder.binding;
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        binding.checkbox.performClick();
    }

    @Test
    public void listGroupsByFolderAndSelectsItemsAndGroups() throws Exception {
        open(1);
        await(() -> adapter().getItemCount() == 5);
        List<ListItem> rows = adapter().getCurrentList();
        assertEquals(new TitleItem("Camera"), rows.get(0));
        assertEquals("a.jpg", ((FileItemData) rows.get(1)).fileItem.name);
        assertEquals(new TitleItem("Screenshots"), rows.get(3));

        // one image's check box
        ImageViewHolder image = (ImageViewHolder) list.findViewHolderForAdapterPosition(1);
        image.binding.checkBox.performClick();
        EditModeViewModel vm = viewModel();
        await(() -> vm.selectionFor(1).getValue().size() == 1);
        assertEquals(1, first(vm.selectedCountState));
        assertEquals(IconCache.formatSize(100), first(vm.selectedSizeState));

        // the Screenshots title chooses its group, and shows checked
        clickTitle(3);
        await(() -> vm.selectionFor(1).getValue().size() == 2 && adapter().selectedTitles.contains("Screenshots"));
        assertEquals(2, first(vm.selectedCountState));
        assertEquals(IconCache.formatSize(150), first(vm.selectedSizeState));
        assertTrue(((TitleViewHolder) list.findViewHolderForAdapterPosition(3)).binding.checkbox.isChecked());
        assertFalse(((TitleViewHolder) list.findViewHolderForAdapterPosition(0)).binding.checkbox.isChecked());
    }

    @Test
    public void checkedTitleDropsItsGroupAndEmptyTypeShowsEmptyView() throws Exception {
        open(1);
        await(() -> adapter().getItemCount() == 5);
        EditModeViewModel vm = viewModel();
        clickTitle(0);
        await(() -> vm.selectionFor(1).getValue().size() == 2 && !adapter().selectedTitles.isEmpty());
        clickTitle(0);
        await(() -> vm.selectionFor(1).getValue().isEmpty() && adapter().selectedTitles.isEmpty());
        assertEquals(0, first(vm.selectedCountState));

        open(4);
        await(() -> fragment.requireView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.empty_view).getVisibility());
    }
}
