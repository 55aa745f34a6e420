/*
 * Exercises the settings and security screens against the test backend. Signing out clears the
 * stored ID and opens login. Choosing the option with id gallery_tv in the language dialog stores
 * is_chinese as false and relabels the hub. Raising the backend's client_version makes the version
 * row show an update offer with its notes. The login password changes only with the SMS code the
 * backend issued. Tests that change backend.config put "18" back in finally, so later tests see
 * the usual version.
 */
package com.calderia.spupool.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.index.activity.MarketWebActivity;
import com.calderia.spupool.ui.LoginActivity;
import com.calderia.spupool.ui.MainManagerActivity;
import com.calderia.spupool.utils.AppManager;
import com.calderia.spupool.utils.Md5;
import com.calderia.spupool.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and security: language, signing out, the group page, the update offer, the login password. */
public class SetActivityTest extends AppTest {

    /**
     * Idles after the click so the dialog's handler and any work it posts have run before the test
     * asserts.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesToEnglishAndSignsOut() throws Exception {
        signIn(newUser());
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Sign-out first opens a confirm dialog; btn_sure answers it.
        set.findViewById(R.id.exit_account_tv).performClick();
        click(latestDialog(), R.id.btn_sure);
        // The default is also "", so this passes whether the ID is removed or blanked.
        assertEquals("", SharedPreferenceUtil.getInstance(AppApplication.context).getString("ID", ""));
        assertEquals(LoginActivity.class.getName(), nextScreen(set).getComponent().getClassName());

        // A fresh SetActivity, because the first one has moved on to the login screen.
        set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.language_tv).performClick();
        click(latestDialog(), R.id.gallery_tv);
        assertFalse(SharedPreferenceUtil.getInstance(AppApplication.context).get("is_chinese", true));
    }

    /** The first tab's label on the top screen (the hub, recreated last). */
    private static String homeTab() {
        // AppManager's current activity must be the hub, so the hub has to be built after every
        // other screen in the test.
        return ((TextView) AppManager.getAppManager().currentActivity().findViewById(R.id.first_image_text)).getText().toString();
    }

    @Test
    public void theRecreatedHubLabelsItsTabsInTheChosenLanguage() {
        signIn(newUser());
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Built after SetActivity so that it is the current activity homeTab reads.
        Robolectric.buildActivity(MainManagerActivity.class).setup();
        assertEquals("首页", homeTab());
        set.findViewById(R.id.language_tv).performClick();
        click(latestDialog(), R.id.gallery_tv);
        assertEquals("Home", homeTab());

        // Switches back by writing the preference directly and posting the refresh event string;
        // the idle delivers the event before the label is read.
        SharedPreferenceUtil.getInstance(AppApplication.context).set("is_chinese", true);
        EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("首页", homeTab());
    }

    @Test
    public void opensTheGroupPageAndOffersANewerVersionWithItsNotes() throws Exception {
        signIn(newUser());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A version above the usual "18" makes the app see a newer build; the write permission
        // granted above is in place before any download.
        backend.config.put("client_version", "19");
        try {
            SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
            // The tip shows only once the version check has come back from the backend.
            waitFor(() -> set.findViewById(R.id.show_version_tip).getVisibility() == View.VISIBLE);
            set.findViewById(R.id.communication_group_tv).performClick();
            MarketWebActivity group = Robolectric.buildActivity(MarketWebActivity.class, nextScreen(set)).setup().get();
            // The group page must load mainBase followed by "group.html" in the WebView.
            assertEquals(backend.mainBase() + "group.html", shadowOf((WebView) group.findViewById(R.id.webView)).getLastLoadedUrl());

            set.findViewById(R.id.version_rl).performClick();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // The dialog message must match the notes exactly, including the final newline.
            assertEquals("云矿机收益可查看\n修复已知问题\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            backend.config.put("client_version", "18");
        }
    }

    @Test
    public void theLoginPasswordChangesOnlyWithTheSmsCode() throws Exception {
        Backend.User user = newUser();
        signIn(user);
        SafeCenterActivity safe = Robolectric.buildActivity(SafeCenterActivity.class).setup().get();
        safe.findViewById(R.id.login_psw_tv).performClick();
        LoginPswSetActivity screen = Robolectric.buildActivity(LoginPswSetActivity.class, nextScreen(safe)).setup().get();
        ((EditText) screen.findViewById(R.id.input_new_psw_tv)).setText("newpass99");
        ((EditText) screen.findViewById(R.id.confirm_psw_et)).setText("newpass99");
        screen.findViewById(R.id.get_code_tv).performClick();
        // SMS type "3" belongs to this screen; waiting until the backend holds a code ensures the
        // request was sent before a code is typed.
        waitFor(() -> backend.smsCode(user.phone, "3") != null);
        ((EditText) screen.findViewById(R.id.code_et)).setText("0000");
        screen.findViewById(R.id.submit_modify_tv).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(user.passwordOk(Md5.getMd5("newpass99")));

        ((EditText) screen.findViewById(R.id.code_et)).setText(backend.smsCode(user.phone, "3"));
        screen.findViewById(R.id.submit_modify_tv).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextScreen(screen)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The backend stores the MD5 of the password text, so the check hashes it too.
        assertTrue(user.passwordOk(Md5.getMd5("newpass99")));
    }
}
