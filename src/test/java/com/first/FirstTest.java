package com.first;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.bean.LocationDataSup;
import com.first.ui.activity.CreateClubActivity;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.ClubRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the club and team tests: a stored location, a picked picture, a club made through the app. */
public abstract class FirstTest extends AppTest {

    protected static ClubRoutes clubs() {
        return ClubRoutes.of(backend);
    }

    /** Stores the location row the location source writes. */
    protected static void at(double longitude, double latitude) {
        LocationDataSup location = new LocationDataSup();
        location.setmLongitudes(longitude);
        location.setmLatitudes(latitude);
        location.setmAddresss("人民路1号");
        location.setmProvinces("广东省");
        location.setmCtys("深圳市");
        location.setmDistricts("南山区");
        location.save();
    }

    /** The gallery's answer: a file Uri of a new PNG. */
    protected static Intent picture() throws IOException {
        File file = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return new Intent().setData(Uri.fromFile(file));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Rows of the app's list (headers and footers left out). */
    protected static int rows(android.support.v7.widget.RecyclerView list) {
        return ((com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter.HeaderAndFooterAdapter) list.getAdapter()).getInnerItemCount();
    }

    /** Lays the list out and clicks the first view with the id inside it. */
    protected static void clickInList(android.view.View list, int id) {
        layOut(list);
        list.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void layOut(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(3000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    /** The texts of the views with the id under view (a list's header and rows once laid out), each followed by "|". */
    protected static String textsOf(View view, int id) {
        StringBuilder out = new StringBuilder();
        if (view.getId() == id) {
            out.append(((android.widget.TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(textsOf(((android.view.ViewGroup) view).getChildAt(i), id));
            }
        }
        return out.toString();
    }

    /** Clicks a view of the dialog shown last (the app's popups). */
    protected static void clickInDialog(int id) {
        Dialog dialog = latestDialog();
        View view = dialog.findViewById(id);
        view.performClick();
    }


    /** Signs the user in and creates a club through CreateClubActivity (as ClubActivity opens it). */
    protected static ClubRoutes.Club createClub(Backend.User user, String name) throws Exception {
        signIn(user);
        CreateClubActivity create = Robolectric.buildActivity(CreateClubActivity.class,
                new Intent().putExtra("from", "club")).setup().get();
        ((android.widget.EditText) create.findViewById(com.calderia.spupool.R.id.edit_name)).setText(name);
        ((android.widget.EditText) create.findViewById(com.calderia.spupool.R.id.edit_content)).setText("一起跑步");
        click(create, com.calderia.spupool.R.id.img_club_head);
        create.onActivityResult(3, Activity.RESULT_OK, picture());
        click(create, com.calderia.spupool.R.id.img_club_license);
        create.onActivityResult(3, Activity.RESULT_OK, picture());
        click(create, com.calderia.spupool.R.id.tv_create_club);
        waitFor(() -> clubs().club(name) != null);
        return clubs().club(name);
    }
}
