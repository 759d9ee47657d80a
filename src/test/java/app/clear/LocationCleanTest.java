/*
 * Covers the location-risk flow: photos written with or without GPS are registered in the media
 * provider, and the app's shared scan picks them up. MainLocationListActivity then groups the GPS
 * photos by place, with a geocoded address. From the image list one photo's location is erased and
 * another photo is deleted, and each return to the places screen recounts the risks. A shadow
 * Geocoder answers every lookup, and both tests turn ad fill off, which tearDown undoes.
 */
package app.clear;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.provider.MediaStore;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.whymkj.swapout.R;
import com.zalvenor.kreplacement.ui.clear.LocationImageListActivity;
import com.zalvenor.kreplacement.ui.clear.MainLocationListActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.util.List;
import java.util.Locale;
import app.filescan.MediaScanTest;
import app.filescan.ScanStore;
import standin.MediaStandInProvider;


/** Photos with location: GPS photos by day with their address; erase hides one, delete removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationCleanTest.PlaceGeocoder.class)
public class LocationCleanTest {
    /** Robolectric's shadow answers per instance; the app makes its own Geocoder. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.CHINA);
            // elsewhere an address without lines
            if (lat > 39 && lat < 41) address.setAddressLine(0, "北京市长安街");
            return List.of(address);
        }
    }

    @After
    public void tearDown() { System.clearProperty("ad.sdk.fill"); }

    /**
     * Clicking clear is expected to finish the places screen and start the image list; the list is
     * built from that intent and awaited until its delete label leaves 删除(0), showing that its
     * selection has loaded.
     */
    private static LocationImageListActivity openImages(MainLocationListActivity main) throws Exception {
        main.findViewById(R.id.tv_clear).performClick();
        MediaScanTest.await(main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        LocationImageListActivity images = Robolectric.buildActivity(LocationImageListActivity.class, next).setup().get();
        TextView delete = images.findViewById(R.id.tv_delete);
        MediaScanTest.await(() -> !"删除(0)".contentEquals(delete.getText()));
        return images;
    }

    /**
     * Waits until the risk count matches the expected text exactly, for example 2条位置风险 for two GPS
     * photos.
     */
    private static MainLocationListActivity openPlaces(String risk) throws Exception {
        MainLocationListActivity main = Robolectric.buildActivity(MainLocationListActivity.class).setup().get();
        TextView count = main.findViewById(R.id.tv_risk_count);
        MediaScanTest.await(() -> risk.contentEquals(count.getText()));
        return main;
    }

    @Test
    public void groupsEraseAndDelete() throws Exception {
        System.setProperty("ad.sdk.fill", "false");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        File dir = new File(app.getFilesDir(), "DCIM");
        dir.mkdirs();
        for (String name : new String[]{"a.jpg", "b.jpg", "plain.jpg"}) {
            // plain.jpg gets null coordinates, so it carries no GPS data and must not count as a
            // risk.
            boolean gps = !name.equals("plain.jpg");
            MediaScanTest.add(app, MediaScanTest.photo(dir, name, gps ? 39.9 : null, gps ? 116.4 : null), "image/jpeg");
        }
        // wakes the image watcher of the App's scan
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // The shared store is the one the App's scan fills; three images mean every row has been
        // scanned.
        ScanStore store = (ScanStore) ScanStore.sharedLazy.getValue();
        MediaScanTest.await(() -> store.getListByKey("IMAGE_KEY").size() == 3);

        MainLocationListActivity main = openPlaces("2条位置风险");
        // Both GPS photos share 39.9, 116.4, so they form a single place.
        assertEquals(1, main.itemList.size());
        assertEquals("北京市长安街", main.itemList.get(0).getModeList().get(0).getAddr());

        // unchoose one photo, erase the other's location
        LocationImageListActivity images = openImages(main);
        // Both GPS photos start out chosen.
        assertEquals(2, images.selectedCount);
        // Records the first photo's path before it is unchosen, so the later screens can be
        // checked against it.
        String kept = images.imageList.get(0).getIconPath();
        ((RecyclerView) images.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only the second photo is still chosen, so the confirmed erase applies to it alone.
        images.findViewById(R.id.tv_erase).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("擦除成功", ShadowToast.getTextOfLatestToast());

        // the erased one is left out; delete the other
        main = openPlaces("1条位置风险");
        images = openImages(main);
        assertEquals(1, images.imageList.size());
        assertEquals(kept, images.imageList.get(0).getIconPath());
        images.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete removes the file from disk, not just from the list.
        assertFalse(new File(kept).exists());
        assertTrue(images.isFinishing());
    }

    /** A photo whose place the geocoder gives no address line for is still listed. */
    @Test
    public void placeWithoutAddressLineIsListed() throws Exception {
        System.setProperty("ad.sdk.fill", "false");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStandInProvider.class, "media");
        File dir = new File(app.getFilesDir(), "DCIM");
        dir.mkdirs();
        // 10, 10 lies outside the shadow's 39 to 41 band, so the address has no lines.
        MediaScanTest.add(app, MediaScanTest.photo(dir, "far.jpg", 10.0, 10.0), "image/jpeg");
        ScanStore store = (ScanStore) ScanStore.sharedLazy.getValue();
        // a change that comes while the start-up scan still runs is dropped: tell it again until it lands
        MediaScanTest.await(() -> {
            // Notifying on every poll resends the change until a scan accepts it.
            app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
            return store.getListByKey("IMAGE_KEY").size() == 1;
        });
        assertEquals(1, openPlaces("1条位置风险").itemList.size());
    }
}
