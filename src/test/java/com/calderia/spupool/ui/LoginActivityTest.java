/*
 * Tests the login screen. The login helper types phone and password, fetches the captcha image so
 * the backend issues a captcha for that phone, and types the backend's captcha or a given one. It
 * then clears Util's lastClickTime so the tap is not treated as a repeat. The tests cover the
 * stored session and the hub, refused passwords and captchas, the update dialog on entry, the
 * country picker round trip, and how Path rebuilds its addresses when the server changes.
 */
package com.calderia.spupool.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.utils.area.CountrySortModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /** Types phone and password, reads the captcha image the screen shows and types it (or a given one), logs in. */
    static LoginActivity login(Backend.User user, String password, String code) throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone_et)).setText(user.phone);
        ((EditText) screen.findViewById(R.id.password_et)).setText(password);
        // Opening and reading the image URL makes the backend issue a captcha for this phone,
        // which backend.captcha then returns.
        try (InputStream in = new URL(Path.getImgCode + "?phone=" + user.phone).openStream()) {
            in.read();
        }
        ((EditText) screen.findViewById(R.id.code_et)).setText(code != null ? code : backend.captcha(user.phone));
        // lastClickTime is a private static field, so reflection with a null target sets it.
        Field lastClick = Util.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L); // the user's earlier tap was a while ago
        screen.findViewById(R.id.login_tv).performClick();
        return screen;
    }

    @Test
    public void loginStoresTheSessionAndOpensTheHub() throws Exception {
        Backend.User user = newUser();
        LoginActivity screen = login(user, "abc12345", null);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextScreen(screen)) != null);
        assertEquals(MainManagerActivity.class.getName(), next[0].getComponent().getClassName());
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(screen);
        // The session lands in two places: TOKEN and ID in the app's preferences, and loginToken,
        // "rt-" followed by the token, in the "config" preferences.
        assertEquals(user.token, prefs.getString("TOKEN", ""));
        assertEquals(String.valueOf(user.id), prefs.getString("ID", ""));
        assertEquals("rt-" + user.token, AppApplication.context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("loginToken", ""));
    }

    @Test
    public void aWrongPasswordOrCaptchaIsRefused() throws Exception {
        Backend.User user = newUser();
        LoginActivity screen = login(user, "wrong123", null);
        waitFor(() -> "密码错误".equals(toast()));
        // "ZZZZ" is used as a wrong captcha alongside the right password.
        screen = login(user, "abc12345", "ZZZZ");
        waitFor(() -> "图形验证码错误".equals(toast()));
        // Neither failed attempt may have started another screen.
        assertNull(nextScreen(screen));
    }


    @Test
    public void offersANewerVersionOnEntry() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Raised above the usual "18" so the check on entry finds a newer version; restored in
        // finally.
        backend.config.put("client_version", "19");
        try {
            LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(screen.getString(R.string.find_new_version), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            backend.config.put("client_version", "18");
        }
    }

    @Test
    public void theCountryPickedIsTheOneLoginShows() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.to_loc_iv_rl).performClick();
        Intent toPicker = nextScreen(screen);
        ChooseCountryActivity picker = Robolectric.buildActivity(ChooseCountryActivity.class, toPicker).setup().get();
        ListView list = picker.findViewById(R.id.country_lv_list);
        int row = 0;
        // Walks the rows until country number "44"; if no row has it, getItem runs past the end
        // and the test fails.
        while (!"44".equals(((CountrySortModel) list.getAdapter().getItem(row)).countryNumber)) {
            row++;
        }
        list.performItemClick(null, row, row);
        // Relays the picker's result to the login screen as if it had returned on its own.
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The location field shows the number, a space and the country name.
        assertEquals("44 英国", ((TextView) screen.findViewById(R.id.location_et)).getText().toString());
    }

    @Test
    public void switchingTheServerMovesEveryAddressBuiltOnIt() {
        String old = Path.mPath;
        Path.setPath("http://other.example/api/");
        try {
            // Addresses are the base plus a path that starts with "/", so a base ending in "/"
            // gives "//", as in ".../api//v1/user/login".
            assertEquals("http://other.example/api//v1/user/login", Path.login);
            assertEquals("http://other.example/api//regist_agreement.html", Path.registAgreement);
        } finally {
            Path.setPath(old);
        }
        // After restoring, the addresses are built from the old base again.
        assertEquals(old + "/v1/user/login", Path.login);
    }
}
