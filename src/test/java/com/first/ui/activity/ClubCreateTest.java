/*
 * Tests club creation through CreateClubActivity, mostly via FirstTest.createClub. They check that
 * a created club shows in ClubActivity, that a failed image upload and a missing location are both
 * reported, and that LocationSource stores a fix. The create screen reads the location row written
 * by at(). Picked images reach it through onActivityResult with request code 3 and an intent
 * holding the Uri of a PNG file.
 */
package com.first.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.LocationDataSup;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.LocationSource;
import com.calderia.spupool.utils.Path;
import com.first.FirstTest;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import backend.Backend;
import backend.ClubRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClubCreateTest extends FirstTest {

    @Test
    public void createdClubIsInMyClubsWithItsUploadedImages() throws Exception {
        // at() writes 深圳市 as the city of the stored row, and the created club carries that city.
        at(113.93, 22.53);
        Backend.User owner = newUser();
        ClubRoutes.Club club = createClub(owner, "晨跑俱乐部");
        assertEquals(owner, club.creator);
        assertEquals("深圳市", club.city);
        // the images went to the stand-in's image store and are served back at their URLs
        try (InputStream in = new URL(club.license).openStream()) {
            // At least one byte comes back, so the license URL serves the uploaded image.
            assertTrue(in.read() >= 0);
        }

        ClubActivity list = Robolectric.buildActivity(ClubActivity.class).setup().get();
        RecyclerView rcv = list.findViewById(R.id.rcv_club);
        waitFor(() -> rows(rcv) > 0);
        // Measuring with 0 specs and laying out at 1000 x 2000 makes the RecyclerView bind its
        // rows, so findViewById finds the first club name.
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        assertEquals("晨跑俱乐部", ((TextView) rcv.findViewById(R.id.tv_item_club_name)).getText().toString());
    }

    @Test
    public void aFailedUploadClosesTheLoadingDialogAndSaysSo() throws Exception {
        at(113.93, 22.53);
        signIn(newUser());
        CreateClubActivity create = Robolectric.buildActivity(CreateClubActivity.class,
                new Intent().putExtra("from", "club")).setup().get();
        ((TextView) create.findViewById(R.id.edit_name)).setText("夜跑");
        ((TextView) create.findViewById(R.id.edit_content)).setText("夜跑");
        click(create, R.id.img_club_head);
        // Request code 3 with a file Uri is how the picked picture reaches the screen after the
        // image button is clicked.
        create.onActivityResult(3, RESULT_OK, picture());
        click(create, R.id.img_club_license);
        create.onActivityResult(3, RESULT_OK, picture());
        // Path.mPath is static and shared by every test, so it is saved here and restored in
        // finally even if the wait fails.
        String server = Path.mPath;
        Path.mPath = "http://127.0.0.1:1/"; // the image store cannot be reached
        try {
            click(create, R.id.tv_create_club);
            waitFor(() -> "上传失败".equals(toast()));
        } finally {
            Path.mPath = server;
        }
        // After the failure, no LoadingDialog is still showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void withoutAStoredLocationTheScreenAsksForIt() throws Exception {
        // This test does not call at(), so no location row is stored and only the license image is
        // picked. Submitting ends with the request to get the location again.
        signIn(newUser());
        CreateClubActivity create = Robolectric.buildActivity(CreateClubActivity.class,
                new Intent().putExtra("from", "club")).setup().get();
        ((TextView) create.findViewById(R.id.edit_name)).setText("夜跑");
        ((TextView) create.findViewById(R.id.edit_content)).setText("夜跑");
        click(create, R.id.img_club_license);
        create.onActivityResult(3, RESULT_OK, picture());
        click(create, R.id.tv_create_club);
        assertEquals("请重新获取当前位置", toast());
    }

    @Test
    public void theLocationSourceStoresOneRowAndBroadcastsTheCity() {
        // The fine-location permission is granted before LocationSource.start registers with the
        // LocationManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationSource source = LocationSource.start(RuntimeEnvironment.getApplication());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // A row from at(1, 1) already exists before the fix arrives.
        at(1, 1);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(114.9);
        location.setLatitude(22.5);
        location.setTime(System.currentTimeMillis());
        // The simulated GPS fix is delivered on the main looper, which the next line drains.
        shadowOf(manager).simulateLocation(location);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<LocationDataSup> rows = LitePal.findAll(LocationDataSup.class);
        // One row, not two, with longitude 114.9: after the fix, the row from at(1, 1) is gone.
        assertEquals(1, rows.size());
        assertEquals(114.9, rows.get(0).getmLongitudes(), 1e-9);
        // The source also sends an aMapLocation broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "aMapLocation".equals(intent.getAction())));
        // stop ends the source's location listening at the end of the test.
        source.stop();
    }

    /**
     * Short name for Activity.RESULT_OK, used by the onActivityResult calls above.
     */
    private static final int RESULT_OK = android.app.Activity.RESULT_OK;
}
