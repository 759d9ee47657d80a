/*
 * Shared static helpers for the file list tests. They register the media provider, insert media
 * rows, open FileListActivity on a chosen type, switch tabs and lay lists out. await is what the
 * rest depends on: it pumps the main looper until a condition holds while background threads post
 * results. layout gives a RecyclerView a fixed size, so view holders for its first rows exist.
 */
package com.zalvenor.kreplacement.ui.files;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.whymkj.swapout.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.MediaStandInProvider;

/** For the file list's tests: media store rows, FileListActivity on a tab, waiting for its jobs. */
public final class FileTabs {
    public static void media() {
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
    }

    public static void add(String path, String mime, long size, long modified) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        // The display name is the part after the last '/', or the whole path when there is none,
        // since lastIndexOf then returns -1.
        v.put("_display_name", path.substring(path.lastIndexOf('/') + 1));
        v.put("_size", size);
        v.put("date_modified", modified);
        v.put("mime_type", mime);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    /** FileListActivity opened with FILE_TYPE_KEY type, once its shown tab has its view. */
    public static FileListActivity open(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class)
                .putExtra(FileListActivity.FILE_TYPE_KEY, type);
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        // Waits for the shown tab's view, so callers can look up its list right away.
        page(activity);
        return activity;
    }

    /** The shown tab's picker, waiting until it has its view. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FileListActivity activity) throws Exception {
        await(() -> activity.currentPage() != null && activity.currentPage().getView() != null);
        // The cast is unchecked, so a wrong page type fails with ClassCastException where the
        // caller assigns the result.
        return (T) activity.currentPage();
    }

    /** Brings the tab of the given type to front, as a tap on it does. */
    public static void tab(FileListActivity activity, int type) {
        int position = 0;
        while (FileListActivity.TABS[position].getFirst() != type) position++;
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
    }

    /** Runs the main looper (the IO jobs on their own threads) until done holds, for at most ~18 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        // Returns quietly on timeout, so a timeout shows up as a failed assertion in the caller;
        // each round moves the looper clock 50 ms and sleeps 10 ms so other threads can post.
        for (int i = 0; i < 300 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Lays the list out, so its view holders can be found. */
    public static RecyclerView layout(RecyclerView list) {
        // An exact 1080 × 4000 px measure, tall enough for every row these tests use to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
