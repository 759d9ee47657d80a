package com.zalvenor.kreplacement.ui.transfer;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.files.FileListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analysis.FileItemData;
import app.analysis.ListItem;
import app.analysis.TitleItem;
import standin.MediaStandInProvider;

/** The hub's image picker: a four-column grid under date titles and "图片(n)". */
@RunWith(RobolectricTestRunner.class)
public class TransferImagePickerTest {
    private static final long DAY = 24 * 3600;

    private void add(String name, long modified) {
        ContentValues v = new ContentValues();
        v.put("_data", "/sdcard/DCIM/" + name);
        v.put("_display_name", name);
        v.put("_size", 10);
        v.put("date_modified", modified);
        v.put("mime_type", "image/jpeg");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    private List<Object> rows(long... times) throws Exception {
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        for (int i = 0; i < times.length; i++) {
            add(i + ".jpg", times[i]);
        }
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class,
                new Intent().putExtra(FileListActivity.FILE_TYPE_KEY, 1)).setup().get();
        TransferImageFragment fragment = new TransferImageFragment();
        fragment.setLoadType(1);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        List<Object> out = new ArrayList<>();
        for (ListItem item : fragment.fileAdapter.getCurrentList()) {
            out.add(item instanceof TitleItem ? ((TitleItem) item).title : ((FileItemData) item).fileItem.name);
        }
        out.add(((TextView) fragment.requireView().findViewById(R.id.text_tip)).getText().toString());
        return out;
    }

    @Test
    public void imagesStandUnderDateTitlesWithTheirCount() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        assertEquals(Arrays.asList("今天", "0.jpg", "昨天", "1.jpg", "3天前", "2.jpg", "3.jpg", "图片(4)"),
                rows(now - 1, now - DAY, now - 3 * DAY, now - 3 * DAY - 60));
    }

    @Test
    public void anOlderYearShowsTheFullDate() throws Exception {
        // 2020-05-01 12:00 UTC
        assertEquals(Arrays.asList("2020年05月01日", "0.jpg", "图片(1)"), rows(1588334400L));
    }
}
