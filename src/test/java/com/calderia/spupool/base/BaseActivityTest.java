/*
 * Checks two reactions that the app's screens share, using the message screen. A language change
 * announced on the event bus turns the screen's title English. A too-many-requests event produces
 * a single toast even with two screens open.
 */
package com.calderia.spupool.base;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.bean.OperatingFrequencyBean;
import com.calderia.spupool.ui.MessageActivity;
import com.calderia.spupool.utils.AppManager;
import com.calderia.spupool.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BaseActivityTest extends AppTest {

    @Test
    public void switchesTheLanguageWhenTheSettingChanges() {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        assertEquals("消息", ((TextView) controller.get().findViewById(R.id.topbar_title)).getText().toString());

        // Changing the preference alone changes nothing on screen; the posted event is what makes
        // the screen react.
        SharedPreferenceUtil.getInstance(controller.get()).set("is_chinese", false);
        EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
        shadowOf(Looper.getMainLooper()).idle();

        // The switch may rebuild the screen, so the current screen is taken from AppManager's
        // stack instead of the controller.
        Activity current = AppManager.getAppManager().currentActivity();
        assertEquals("Messages", ((TextView) current.findViewById(R.id.topbar_title)).getText().toString());
    }

    @Test
    public void toldTooManyRequestsOnlyTheTopScreenWarns() {
        // Two screens of the same class are open, and the second is on top.
        Robolectric.buildActivity(MessageActivity.class).setup();
        Robolectric.buildActivity(MessageActivity.class).setup();
        EventBus.getDefault().post(new OperatingFrequencyBean("yes"));
        shadowOf(Looper.getMainLooper()).idle();
        // One toast with two screens listening means only one of them warned.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
