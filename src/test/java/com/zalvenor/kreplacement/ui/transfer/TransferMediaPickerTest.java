package com.zalvenor.kreplacement.ui.transfer;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.files.FileListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MediaStandInProvider;

/** The hub's video / audio picker: the type's files titled "视频(n)" / "音频(n)", and select all. */
@RunWith(RobolectricTestRunner.class)
public class TransferMediaPickerTest {
    private TransferMediaFragment open(int loadType, String... files) throws Exception {
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        for (String name : files) {
            ContentValues v = new ContentValues();
            v.put("_data", "/sdcard/Music/" + name);
            v.put("_display_name", name);
            v.put("_size", 10);
            v.put("date_modified", System.currentTimeMillis() / 1000);
            v.put("mime_type", name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg" : "image/jpeg");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
        }
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class,
                new Intent().putExtra(FileListActivity.FILE_TYPE_KEY, loadType)).setup().get();
        TransferMediaFragment fragment = new TransferMediaFragment();
        Bundle args = new Bundle();
        args.putInt("loadType", loadType);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        idle(() -> fragment.adapter.getItemCount() == 0);
        return fragment;
    }

    private void idle(java.util.function.BooleanSupplier waiting) throws Exception {
        for (int i = 0; i < 300 && waiting.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private String text(TransferMediaFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void videosAreCountedAndSelectAllChoosesThem() throws Exception {
        TransferMediaFragment fragment = open(2, "a.mp4", "b.mp4", "c.jpg");
        assertEquals("视频(2)", text(fragment, R.id.text_tip));
        fragment.requireView().findViewById(R.id.btn_all).performClick();
        idle(() -> !text(fragment, R.id.btn_all).equals("取消全选"));
        assertEquals("取消全选", text(fragment, R.id.btn_all));
        assertEquals(2, fragment.getEditModeViewModel().selectedFlow(2).getValue().size());
    }

    @Test
    public void audioIsCountedApart() throws Exception {
        assertEquals("音频(1)", text(open(3, "a.mp3", "b.mp4"), R.id.text_tip));
    }
}
