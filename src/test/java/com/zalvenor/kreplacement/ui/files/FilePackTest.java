package com.zalvenor.kreplacement.ui.files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.data.FileTransfer;
import app.transfer.TransferManager;
import standin.MediaStandInProvider;

/** The file list's pack step: chosen files into TransferManager's list, prompt, transfer code screen. */
@RunWith(RobolectricTestRunner.class)
public class FilePackTest {
    private RecyclerView list;

    private String make(File dir, String name, int size) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath());
        v.put("_display_name", name);
        v.put("_size", size);
        v.put("date_modified", 10);
        v.put("mime_type", "image/jpeg");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
        return f.getPath();
    }

    private void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void packPutsChosenFilesIntoTheTransferListAndOpensTheCodeScreen() throws Exception {
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Camera");
        dir.mkdirs();
        String a = make(dir, "a.jpg", 100);
        make(dir, "b.jpg", 200);
        String c = make(dir, "c.jpg", 50);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class)
                .putExtra(FileListActivity.FILE_TYPE_KEY, 1);
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 4);
        TextView count = activity.findViewById(R.id.text_selected_count);
        // select all, then all again clears
        activity.findViewById(R.id.btn_select_all).performClick();
        await(() -> count.getText().toString().equals("已选3项"));
        assertEquals("已选3项", count.getText().toString());
        activity.findViewById(R.id.btn_select_all).performClick();
        await(() -> count.getText().toString().equals("已选0项"));
        assertEquals("已选0项", count.getText().toString());
        ((ImageViewHolder) list.findViewHolderForAdapterPosition(1)).binding.checkBox.performClick();
        ((ImageViewHolder) list.findViewHolderForAdapterPosition(3)).binding.checkBox.performClick();
        await(() -> count.getText().toString().equals("已选2项"));
        assertEquals("已选2项", count.getText().toString());

        TransferManager manager = KoinJavaComponent.get(TransferManager.class);
        activity.findViewById(R.id.btn_pack).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(TransferCodeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("mode", -1));
        Set<String> packed = new HashSet<>();
        for (FileTransfer item : manager.contactList) {
            assertEquals(1, item.type);
            packed.add(item.path);
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(a, c)), packed);
    }
}
