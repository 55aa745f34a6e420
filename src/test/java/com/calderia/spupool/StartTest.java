/*
 * Walks the app the way a new user would: the launcher screen, the guide, login, the hub's five
 * tabs and the friend-request screen. Each step is reached by building the activity from the
 * intent the previous one started. show runs the main looper, prints the activity's class with its
 * visible texts, and writes a PNG whose name starts with a running count; collect supplies the
 * texts by walking the view tree. Before typing the captcha, the login step fetches the captcha
 * image as the screen would and then reads the code the backend holds for that phone. The hub is
 * reached through waitFor, because the login reply arrives on a worker thread.
 */
package com.calderia.spupool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calderia.spupool.ui.GuideActivity;
import com.calderia.spupool.ui.LoginActivity;
import com.calderia.spupool.ui.MainManagerActivity;
import com.calderia.spupool.ui.StartActivity;
import com.calderia.spupool.utils.Path;
import com.chat.ui.activity.NewFriendListActivity;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from its launcher screen with the backend stand-in, follows the screens a
 * new user passes (guide, login, the hub and its tabs), prints each screen's class and visible texts
 * and saves a screenshot of each to target/screens/. README: mvn -B test -Dtest=StartTest
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    /**
     * A running count across the show calls of one test, used in the printed line and as the
     * file-name prefix, so the screenshots sort in the order they were taken.
     */
    private int screens;

    @Test
    public void startGuideLoginAndTheHubTabs() throws Exception {
        Backend.User user = newUser();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        show(start);
        // Lets posted work due within 600 ms of looper time run, after which the guide must have
        // been started. nextScreen skips intents that name no component.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        Intent next = nextScreen(start);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        show(guide);
        guide.findViewById(R.id.jump_ib).performClick();
        next = nextScreen(guide);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(user.phone);
        ((EditText) login.findViewById(R.id.password_et)).setText("abc12345");
        // the user reads the captcha image the screen shows
        try (InputStream in = new URL(Path.getImgCode + "?phone=" + user.phone).openStream()) {
            // Reading one byte is enough to make the request.
            in.read();
        }
        ((EditText) login.findViewById(R.id.code_et)).setText(backend.captcha(user.phone));
        show(login);
        login.findViewById(R.id.login_tv).performClick();
        Intent[] toHub = new Intent[1];
        // The one-element array carries the intent out of the lambda, which cannot assign a local;
        // waitFor keeps running the looper until the login reply has started the hub.
        waitFor(() -> (toHub[0] = nextScreen(login)) != null);
        assertEquals(MainManagerActivity.class.getName(), toHub[0].getComponent().getClassName());

        Activity hub = Robolectric.buildActivity(MainManagerActivity.class, toHub[0]).setup().get();
        // For each tab: click it, let 500 ms of posted work run, then capture the screen.
        for (int tab : new int[]{R.id.first_layout, R.id.friend_layout, R.id.index_layout, R.id.wallet_layout, R.id.mine_layout}) {
            hub.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            show(hub);
        }
        // the friends tab's top bar opens the friend requests
        hub.findViewById(R.id.friend_layout).performClick();
        // After the friends tab is selected, a plain idle runs its pending work before its top-bar
        // icon is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.img_chat_friend).performClick();
        assertEquals(NewFriendListActivity.class.getName(), nextScreen(hub).getComponent().getClassName());
    }

    /** Prints the screen's class and visible texts and saves its screenshot. */
    private void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen " + (++screens) + ": " + activity.getClass().getName() + " " + texts);
        // A view that has not been laid out has width or height 0, which createBitmap does not
        // accept, so the bitmap is at least 1 by 1.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The count is padded to two digits, so the third screen, for example, is saved as
        // 03_LoginActivity.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d_%s.png", screens, activity.getClass().getSimpleName())))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is hidden, whether by itself or by an ancestor, or that has no visible area
        // ends the walk for its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Text views with empty text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
