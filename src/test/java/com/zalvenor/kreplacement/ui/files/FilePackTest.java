/*
 * Picks one document on the documents tab and one image on the image tab of a single
 * FileListActivity, then packs them. It checks both the started TransferCodeActivity intent and
 * the entries in TransferManager's contactList. make() writes a real file under the cache dir and
 * records it in the media provider, returning the path, so the packed paths can be compared with
 * it. The count label is the signal that each choice has landed: it reads 已选1项 after the first and
 * 已选2项 after the second, since the count covers both tabs.
 */
package com.zalvenor.kreplacement.ui.files;

import static com.zalvenor.kreplacement.ui.files.FileTabs.await;
import static com.zalvenor.kreplacement.ui.files.FileTabs.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.data.FileTransfer;
import app.transfer.TransferManager;

/** The tab host's pack step: choices of two tabs into TransferManager's list, prompt, transfer code screen. */
@RunWith(RobolectricTestRunner.class)
public class FilePackTest {
    private String make(String folder, String name, String mime, int size) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), folder);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        // date_modified is the current time in seconds.
        FileTabs.add(f.getPath(), mime, size, System.currentTimeMillis() / 1000);
        return f.getPath();
    }

    private RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void packPutsTheChoicesOfTwoTabsIntoTheTransferListAndOpensTheCodeScreen() throws Exception {
        FileTabs.media();
        String image = make("Camera", "a.jpg", "image/jpeg", 100);
        make("Camera", "b.jpg", "image/jpeg", 200);
        String document = make("Docs", "d.pdf", "application/pdf", 50);
        FileListActivity activity = FileTabs.open(4);
        TextView count = activity.findViewById(R.id.text_selected_count);

        // the document, on the tab the home button opened
        RecyclerView documents = list(FileTabs.page(activity));
        // The one document in Docs gives a title row plus the document, so the document is at
        // position 1.
        await(() -> documents.getAdapter().getItemCount() == 2);
        ((FileViewHolder) layout(documents).findViewHolderForAdapterPosition(1)).binding.checkBox.performClick();
        await(() -> count.getText().toString().equals("已选1项"));

        // an image, on the 图片 tab
        FileTabs.tab(activity, 1);
        TransferImageFragment images = FileTabs.page(activity);
        // On the image tab the select-all button is hidden with GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_select_all).getVisibility());
        await(() -> images.fileAdapter.getItemCount() == 3);
        // Camera's title plus two images make three rows; the row holding a.jpg is found by its
        // path, so the test doesn't rely on the images' order.
        int row = ((app.analysis.FileItemData) images.fileAdapter.getCurrentList().get(1)).fileItem.path.equals(image) ? 1 : 2;
        ((ImageViewHolder) layout(list(images)).findViewHolderForAdapterPosition(row)).binding.checkBox.performClick();
        await(() -> count.getText().toString().equals("已选2项"));
        assertEquals("已选2项", count.getText().toString());

        TransferManager manager = KoinJavaComponent.get(TransferManager.class);
        activity.findViewById(R.id.btn_pack).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(TransferCodeActivity.class.getName(), next[0].getComponent().getClassName());
        // The code screen is started with extra "mode" set to 1; -1 would mean the extra is
        // missing.
        assertEquals(1, next[0].getIntExtra("mode", -1));
        Set<String> packed = new HashSet<>();
        // Each packed entry is keyed as type plus path: a.jpg is type 1 and d.pdf type 8, and
        // b.jpg, never ticked, must be absent.
        for (FileTransfer item : manager.contactList) {
            packed.add(item.type + " " + item.path);
        }
        assertEquals(new HashSet<>(Arrays.asList("1 " + image, "8 " + document)), packed);
    }
}
