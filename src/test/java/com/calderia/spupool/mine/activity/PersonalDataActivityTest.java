/*
 * Drives the profile screen the way the mine tab opens it, with the head image URL and the stored
 * user bean as extras. Each edit row starts a child activity for a result. edit builds that child
 * from the recorded intent, and giveBack waits for the child to finish and feeds its result code
 * and intent back to the profile, which Robolectric does not do on its own. One test changes the
 * sex, the email (after a malformed one is refused) and the nickname, and checks both the screen
 * and the backend. The other hands back a picked image file and checks that the avatar URL the
 * backend stores can be read.
 */
package com.calderia.spupool.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalDataActivityTest extends AppTest {

    /** Opens the profile as the mine tab does. */
    private static PersonalDataActivity open(Backend.User user) {
        // signIn writes the MINE preference that the next line reads, so it has to come first.
        signIn(user);
        Intent intent = new Intent(AppApplication.context, PersonalDataActivity.class)
                .putExtra("HEAD_URL", user.headImageUrl)
                .putExtra("USER_INFO", (LoginUserBean) SharedPreferenceUtil.getInstance(AppApplication.context).get("MINE"));
        return Robolectric.buildActivity(PersonalDataActivity.class, intent).setup().get();
    }

    /** Taps a row, runs the screen it opens with edit, and hands its result back. */
    private static <T extends Activity> T edit(PersonalDataActivity profile, int row, Class<T> type) {
        profile.findViewById(row).performClick();
        // Only starts made for a result are looked at here, since the profile waits for a result
        // from each row.
        Intent next = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void giveBack(PersonalDataActivity profile, Activity child) throws Exception {
        waitFor(child::isFinishing);
        // The child's own intent is the one the profile started, so Robolectric can match the
        // result to the profile's request.
        shadowOf(profile).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void changesSexEmailAndNicknameAndShowsThemOnReturn() throws Exception {
        Backend.User user = newUser();
        // Sex 1 is shown as 男; picking female must show 女 and store 0 on the backend.
        user.sex = 1;
        PersonalDataActivity profile = open(user);
        assertEquals("男", text(profile, R.id.sex_tv));

        SexActivity sex = edit(profile, R.id.sex_rl, SexActivity.class);
        sex.findViewById(R.id.female_tv).performClick();
        giveBack(profile, sex);
        assertEquals("女", text(profile, R.id.sex_tv));
        assertEquals(0, user.sex);

        ModifyEmailActivity email = edit(profile, R.id.email_rl, ModifyEmailActivity.class);
        EditText emailEt = email.findViewById(R.id.email_et);
        // A malformed address is refused with a toast, and the screen stays open.
        emailEt.setText("not-an-email");
        email.findViewById(R.id.top_bar_next).performClick();
        assertEquals("邮箱格式不正确", toast());
        assertFalse(email.isFinishing());
        // Idling lets the click debouncer allow clicks again before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        emailEt.setText("neo@example.com");
        email.findViewById(R.id.top_bar_next).performClick();
        giveBack(profile, email);
        assertEquals("neo@example.com", text(profile, R.id.email_tv));
        assertEquals("neo@example.com", user.email);

        // The nickname row opens the same activity class as the email row, under its own title,
        // and the nickname is typed into the same email_et field.
        ModifyEmailActivity nick = edit(profile, R.id.nickname_rl, ModifyEmailActivity.class);
        assertEquals("修改昵称", text(nick, R.id.topbar_title));
        ((EditText) nick.findViewById(R.id.email_et)).setText("Neo");
        nick.findViewById(R.id.top_bar_next).performClick();
        giveBack(profile, nick);
        assertEquals("Neo", text(profile, R.id.nickname_tv));
        assertEquals("Neo", user.nickname);
    }

    @Test
    public void uploadsThePickedAvatarWhichTheStandInServesBack() throws Exception {
        Backend.User user = newUser();
        PersonalDataActivity profile = open(user);
        profile.findViewById(R.id.head_rl).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A blank 40 by 30 PNG written to the cache directory serves as the picked file.
        File picked = new File(profile.getCacheDir(), "head.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
        // The file URI is handed back the way a picker returns its choice.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload runs on a worker thread, so the test waits until the backend has recorded a
        // head URL.
        waitFor(() -> !user.headImageUrl.isEmpty());
        try (InputStream in = new URL(user.headImageUrl).openStream()) {
            // A first byte read from the URL shows that it serves content.
            assertTrue(in.read() >= 0);
        }
    }
}
