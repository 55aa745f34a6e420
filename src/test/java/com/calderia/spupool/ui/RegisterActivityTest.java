/*
 * Drives RegisterActivity as a user would. register fills the phone, asks for an SMS code, waits
 * until the backend holds it, fills the code, both passwords and the referrer, then taps register.
 * One test checks that a successful registration links the referrer and stores the pay password as
 * its Md5 hash. The other checks three refusals by their toast text.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

public class RegisterActivityTest extends AppTest {

    /**
     * Static so that each call in any test gives a new phone, e.g. the first gives "1390000" +
     * 1001 = 13900001001.
     */
    private static int phones;

    /** Fills the form as a new user does (the SMS code asked for, or a given one) and registers. */
    private static RegisterActivity register(String phone, String code, String referrer) throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        set(screen, R.id.phone_et, phone);
        // Removes any earlier code under phone#1, so the wait below succeeds only once this
        // request has reached the backend; "1" is the registration code type.
        backend.smsCodes.remove(phone + "#1");
        screen.findViewById(R.id.code_tv).performClick();
        // A null code argument means the code the backend really sent is filled in; any other
        // value is typed as given.
        waitFor(() -> backend.smsCode(phone, "1") != null);
        set(screen, R.id.code_et, code != null ? code : backend.smsCode(phone, "1"));
        set(screen, R.id.password_et, "abc12345");
        set(screen, R.id.password_confirm, "abc12345");
        set(screen, R.id.password_deal_et, "123456");
        set(screen, R.id.confirm_password_deal_et, "123456");
        set(screen, R.id.recommendation_code_et, referrer);
        screen.findViewById(R.id.register_tv).performClick();
        return screen;
    }

    private static void set(RegisterActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registersWithTheSmsCodeUnderItsReferrer() throws Exception {
        Backend.User referrer = newUser();
        String phone = "1390000" + (1000 + ++phones);
        // The referrer is given as area code followed by phone, the same form as the
        // recommendation code.
        RegisterActivity screen = register(phone, null, referrer.areaCode + referrer.phone);
        waitFor(screen::isFinishing);
        Backend.User user = backend.userByPhone("86", phone);
        assertEquals(referrer, user.referee);
        // The pay password is checked through its Md5 hash of 123456.
        assertTrue(user.payPasswordOk(Md5.getMd5("123456")));
    }

    @Test
    public void aWrongCodeAnUnknownReferrerOrATakenPhoneIsRefused() throws Exception {
        String phone = "1390000" + (1000 + ++phones);
        // "0000" is used as a wrong code, and "" means no referrer.
        RegisterActivity screen = register(phone, "0000", "");
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Reuses the phone because the first attempt registered nothing. The referrer
        // 8612312312312 belongs to no user.
        register(phone, null, "8612312312312");
        waitFor(() -> "推荐人不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed attempt created a user for this phone.
        assertNull(backend.userByPhone("86", phone));
        // The phone of an existing user, with a valid code, must still be refused.
        register(newUser().phone, null, "");
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The first screen never finished, since none of its attempts succeeded.
        assertFalse(screen.isFinishing());
    }
}
