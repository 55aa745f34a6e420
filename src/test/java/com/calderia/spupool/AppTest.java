package com.calderia.spupool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.calderia.spupool.bean.UserInfoBean;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in per run on loopback, and Path pointed at it
 * (before Path is first loaded).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Backend backend;

    private static int accounts;

    static {
        try {
            backend = new Backend().start("1");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("spupool.mPath", backend.mainBase());
        System.setProperty("spupool.mNEWPath", backend.otherBase());
    }

    /** Runs the main looper until the condition holds (replies arrive from a worker thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Idled before the first check as well: a ButterKnife click takes clicks away until its
        // posted re-enable runs, and a fast reply would otherwise leave the next click ignored.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The latest dialog shown, passing over the loading dialogs that requests show. */
    protected static Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof LoadingDialog)) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A new account on the stand-in (login password "abc12345", trade password "123456"), verified. */
    protected static Backend.User newUser() {
        accounts++;
        return backend.addUser("86", String.valueOf(13800000000L + accounts + 1000L * backend.users.size()), "abc12345", "123456", null);
    }

    /** Signs the user in as LoginActivity does on success: the prefs it writes. */
    protected static void signIn(Backend.User user) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(context);
        UserInfoBean info = new UserInfoBean();
        info.setToken(user.token);
        info.setId(String.valueOf(user.id));
        info.setPhone(user.phone);
        prefs.set("TOKEN", user.token);
        prefs.set("ID", info.getId());
        prefs.set("user_info", info);
        prefs.set("areaCode", user.areaCode);
        prefs.set("PHONE", user.phone);
        Gson gson = new Gson();
        prefs.set("MINE", gson.fromJson(gson.toJson(user.info()), LoginUserBean.class));
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("loginToken", user.token).putString("loginid", info.getId())
                .putString("loginphone", user.phone).putBoolean("exit", false).commit();
    }

    /** The next screen the activity started (permission requests and other intents without a screen skipped), or null. */
    protected static Intent nextScreen(Activity from) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** Text of the last toast: ToolToast's own view, or a plain toast's text; "" before any. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.tv_toast);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }
}
