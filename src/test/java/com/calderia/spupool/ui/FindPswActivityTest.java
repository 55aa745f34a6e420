/*
 * Resets a login password from the forgotten-password screen: it requests an SMS code of type "2",
 * is refused with the wrong code "0000", and with the backend's real code it finishes and leaves
 * the backend holding the MD5 of the new password.
 */
package com.calderia.spupool.ui;

import android.widget.EditText;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.Md5;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertTrue;

public class FindPswActivityTest extends AppTest {

    @Test
    public void resetsTheLoginPasswordWithTheSmsCode() throws Exception {
        Backend.User user = newUser();
        FindPswActivity screen = Robolectric.buildActivity(FindPswActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone_et)).setText(user.phone);
        screen.findViewById(R.id.code_tv).performClick();
        // Waits until the backend has issued the code, so the request is known to have gone out
        // before the wrong code is tried.
        waitFor(() -> backend.smsCode(user.phone, "2") != null);
        ((EditText) screen.findViewById(R.id.code_et)).setText("0000");
        ((EditText) screen.findViewById(R.id.password_et)).setText("newpass99");
        ((EditText) screen.findViewById(R.id.confirm_password_et)).setText("newpass99");
        screen.findViewById(R.id.register_tv).performClick();
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.code_et)).setText(backend.smsCode(user.phone, "2"));
        screen.findViewById(R.id.register_tv).performClick();
        waitFor(screen::isFinishing);
        assertTrue(user.passwordOk(Md5.getMd5("newpass99")));
    }
}
