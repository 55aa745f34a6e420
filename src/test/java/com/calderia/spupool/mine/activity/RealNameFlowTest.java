/*
 * Drives the real-name verification flow in Robolectric through three screens: the info form, the
 * ID-card photo screen and the face screen, each built from the Intent the one before it started.
 * The test answers the camera and type-list requests itself: installCamera makes the capture
 * intent resolvable, takePhoto writes a JPEG where the screen asked and returns RESULT_OK, and
 * choose relays a TypeActivity pick back to the form. The first test ends by reading what the
 * backend stored for the user and approving it. The second test calls onRequestPermissionsResult
 * directly to cover both the denied and the granted answer.
 */
package com.calderia.spupool.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.mine.bean.RealNameBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.MineRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealNameFlowTest extends AppTest {

    /**
     * Granted before any screen opens in the first test, so tapping the camera option goes
     * straight to the capture intent instead of asking for permissions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs everything queued on the main looper, so posted work has finished before the next click
     * or read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A camera app for ACTION_IMAGE_CAPTURE, as the device would have. */
    private static void installCamera() {
        // The shadow package manager resolves ACTION_IMAGE_CAPTURE to this entry; with none
        // registered, the intent resolves to nothing.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Answers the camera request the screen made: writes a photo where it asked, returns OK. */
    private static void takePhoto(Activity activity) throws Exception {
        // Takes the oldest request still queued, so this must run after the screen launched the
        // camera; otherwise capture is null.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file behind the app's FileProvider uri (res/xml/file_paths)
        String root = output.getPathSegments().get(0);
        // Maps the uri's first segment to a folder: "files" means the app's files dir, and any
        // other root goes under external storage with '_' turned into '/', so a root "a_b" becomes
        // external/a/b.
        File folder = root.equals("files") ? activity.getFilesDir()
                : new File(Environment.getExternalStorageDirectory(), root.replace('_', '/'));
        // The substring drops the leading "/", the root and the next "/": for the path
        // "/files/p.jpg" with root "files" (5 chars) it starts at 7 and leaves "p.jpg". A blank
        // 64x48 image gives the screen a real file to decode.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(folder, output.getPath().substring(root.length() + 2)));
        // The data Intent is null because the photo was handed over through EXTRA_OUTPUT rather
        // than in the result.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** Taps a row of the form, picks a line in the type list it opens, and hands the choice back. */
    private static void choose(RealNameInfoActivity form, int row, int line) throws Exception {
        idle();
        form.findViewById(row).performClick();
        // The row must have started an activity for result; building TypeActivity from that intent
        // gives it the extras the form sent.
        Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
        TypeActivity type = Robolectric.buildActivity(TypeActivity.class, next).setup().get();
        shadowOf((ListView) type.findViewById(R.id.listview)).performItemClick(line);
        // Passing the picker's own result code and Intent makes the form handle exactly what
        // TypeActivity set.
        shadowOf(form).receiveResult(next, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
    }

    @Test
    public void fillsTheFormUploadsIdAndFaceAndSubmitsForReview() throws Exception {
        Backend.User user = newUser();
        // Starts the user at -1; the flow must leave it at 0, and the review at the end moves it
        // to 1.
        user.isPass = -1;
        signIn(user);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        installCamera();

        RealNameInfoActivity form = Robolectric.buildActivity(RealNameInfoActivity.class).setup().get();
        // With the name empty, next only shows the name toast and starts nothing.
        form.findViewById(R.id.next_tv).performClick();
        assertEquals("请输入姓名", toast());
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.name_tv)).setText("张三");
        choose(form, R.id.sex_rl, 1);
        assertEquals("女", text(form, R.id.sex_tv));
        choose(form, R.id.certificate_type_rl, 1);
        assertEquals("护照", text(form, R.id.certificate_type_tv));
        ((EditText) form.findViewById(R.id.certificate_num_et)).setText("E12345678");
        // Lets the edits settle before next is pressed, so the form reads all four fields.
        idle();
        form.findViewById(R.id.next_tv).performClick();

        IdCardAuthenticationActivity idCard = Robolectric.buildActivity(IdCardAuthenticationActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        MineRoutes routes = MineRoutes.of(backend);
        // For each side: tap the image, pick the photograph option in the dialog, then answer the
        // capture that option started.
        for (int side : new int[]{R.id.front_iv, R.id.verso_iv}) {
            idle();
            idCard.findViewById(side).performClick();
            latestDialog().findViewById(R.id.photograph_tv).performClick();
            takePhoto(idCard);
        }
        // next is refused while an upload is still running
        Intent[] next = new Intent[1];
        waitFor(() -> {
            idCard.findViewById(R.id.next_tv).performClick();
            // Drains every started intent and keeps only the one carrying the REAL_NAME extra, so
            // other screens started by earlier clicks are ignored.
            for (Intent started; (started = shadowOf(idCard).getNextStartedActivity()) != null; ) {
                if (started.hasExtra("REAL_NAME")) {
                    next[0] = started;
                }
            }
            return next[0] != null;
        });

        FaceRecognitionActivity face = Robolectric.buildActivity(FaceRecognitionActivity.class, next[0]).setup().get();
        face.findViewById(R.id.face_recognition_tv).performClick();
        takePhoto(face);
        // The button label changes to "提交审核" only after the face photo is handled; the second
        // click on it submits.
        waitFor(() -> text(face, R.id.face_recognition_tv).equals("提交审核"));
        face.findViewById(R.id.face_recognition_tv).performClick();
        // Waits on the backend's copy of the user, which the submit sets to 0.
        waitFor(() -> user.isPass == 0);

        assertEquals("张三", routes.submission(user).get("idCardName"));
        assertEquals("0", routes.submission(user).get("sex"));
        assertEquals("1", routes.submission(user).get("cardType"));
        // The second card image must be an address on the backend's main base, which shows that
        // the upload went through.
        assertTrue(((String) routes.submission(user).get("idCardImg2")).startsWith(backend.mainBase()));
        routes.reviewRealName(user, true);
        assertEquals(1, user.isPass);
    }

    @Test
    public void permissionAnswersReachTheScreensThatAskedForThem() {
        // An empty RealNameBean is enough to open the face screen on its own, outside the flow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceRecognitionActivity.class)
                .putExtra("REAL_NAME", new RealNameBean());
        FaceRecognitionActivity face = Robolectric.buildActivity(FaceRecognitionActivity.class, intent).setup().get();
        // No permissions are granted in this test, so the click requests them instead of opening
        // the camera.
        face.findViewById(R.id.face_recognition_tv).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(face).getLastRequestedPermission();
        // A single denied result is enough to produce the camera-permission toast.
        face.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启相机权限", toast());
        // every permission granted (0 is PERMISSION_GRANTED): the camera opens
        installCamera();
        face.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(face).getNextStartedActivityForResult().intent.getAction());

        IdCardAuthenticationActivity idCard = Robolectric.buildActivity(IdCardAuthenticationActivity.class,
                new Intent(intent).setClass(face, IdCardAuthenticationActivity.class)).setup().get();
        idCard.findViewById(R.id.front_iv).performClick();
        // The gallery option asks for its own permission; granting it has to open
        // ACTION_GET_CONTENT.
        latestDialog().findViewById(R.id.gallery_tv).performClick();
        asked = shadowOf(idCard).getLastRequestedPermission();
        idCard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(idCard).getNextStartedActivityForResult().intent.getAction());
    }
}
