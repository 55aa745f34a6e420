/*
 * Sets a new pay password through the SMS-code screen. The test requests a code, submits first a
 * wrong code and then the right one, and after each submission checks the password stored on the
 * backend and whether the screen closed.
 */
package com.calderia.spupool.mine.activity;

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

public class DealPswSetActivityTest extends AppTest {


    @Test
    public void setsThePayPasswordWithTheSmsCodeAndRefusesAWrongOne() throws Exception {
        Backend.User user = newUser();
        signIn(user);
        DealPswSetActivity activity = Robolectric.buildActivity(DealPswSetActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_new_psw_tv)).setText("654321");
        ((EditText) activity.findViewById(R.id.confirm_psw_et)).setText("654321");
        activity.findViewById(R.id.get_code_tv).performClick();
        // The code request is answered on a worker thread, so the test waits until the backend has
        // recorded a code of kind "4" for this phone.
        waitFor(() -> backend.smsCode(user.phone, "4") != null);
        String code = backend.smsCode(user.phone, "4");

        EditText codeEt = activity.findViewById(R.id.code_et);
        // Picks a code sure to differ from the real one: if the real code is 1234, 4321 is sent,
        // otherwise 1234.
        codeEt.setText(code.equals("1234") ? "4321" : "1234");
        activity.findViewById(R.id.submit_modify_tv).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("验证码错误"));
        assertFalse(activity.isFinishing());
        // The password newUser set is still in place, compared as its MD5.
        assertTrue(user.payPasswordOk(Md5.getMd5("123456")));

        codeEt.setText(code);
        activity.findViewById(R.id.submit_modify_tv).performClick();
        // The screen closes once the password has been changed.
        waitFor(activity::isFinishing);
        assertTrue(user.payPasswordOk(Md5.getMd5("654321")));
        assertEquals("修改成功", toast());
    }
}
