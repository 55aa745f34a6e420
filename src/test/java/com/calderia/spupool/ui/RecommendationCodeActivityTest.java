/*
 * Signs in a new user and reads the LoginUserBean kept in shared preferences under "MINE". It
 * passes the bean as USER_INFO to RecommendationCodeActivity. The test then checks that the code
 * text is area code 86 followed by the phone, that a QR bitmap is shown, and that tapping the text
 * copies the bare code to the clipboard.
 */
package com.calderia.spupool.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecommendationCodeActivityTest extends AppTest {

    @Test
    public void showsAreaCodeAndPhoneAsTextAndQrAndCopiesThem() {
        Backend.User user = newUser();
        signIn(user);
        // The bean is present under MINE after signIn in this test; the cast throws if that key
        // holds another type.
        LoginUserBean mine = (LoginUserBean) SharedPreferenceUtil.getInstance(AppApplication.context).get("MINE");
        Intent intent = new Intent(AppApplication.context, RecommendationCodeActivity.class).putExtra("USER_INFO", mine);
        RecommendationCodeActivity activity = Robolectric.buildActivity(RecommendationCodeActivity.class, intent).setup().get();

        TextView code = activity.findViewById(R.id.code_content_tv);
        // The recommendation code is area code and phone joined with no separator, e.g. 86
        // followed by the user's phone.
        assertEquals("推荐码:86" + user.phone, code.getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.qr_code)).getDrawable() instanceof BitmapDrawable);
        code.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds only the code, without the label shown before it on screen.
        assertEquals("86" + user.phone, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
