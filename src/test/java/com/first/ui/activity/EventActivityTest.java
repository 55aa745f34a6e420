/*
 * Tests the contest list, the contest detail and the sign-up form, plus the tabs on the my-events
 * screen. signUp opens a detail screen straight from a contest id and fills the popup form. It
 * returns once a new toast appears, and callers read that toast's text. The first test checks the
 * empty-form prompt, a first sign-up and a refused repeat. The second signs up for three contests
 * and checks that each one lands in its own tab.
 */
package com.first.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calderia.spupool.R;
import com.first.FirstScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class EventActivityTest extends FirstScreens {

    /** Opens a contest's detail as the list rows do and submits the sign-up form. */
    private static void signUp(String contestId, String name, String card, String phone) throws Exception {
        // The detail is opened directly with the same contestId extra that a list row passes,
        // skipping the list.
        Intent intent = new Intent().putExtra("contestId", contestId);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.tv_event_ok).performClick();
        // The form lives in a popup, so its fields are reached through the root view of its submit
        // button.
        View form = popup().findViewById(R.id.tv_event_detail_up).getRootView();
        ((EditText) form.findViewById(R.id.edit_event_sign_name)).setText(name);
        ((EditText) form.findViewById(R.id.edit_event_persionid)).setText(card);
        ((EditText) form.findViewById(R.id.edit_event_phone)).setText(phone);
        // The toast count is taken before submitting, so the wait only ends on a toast that this
        // submission caused.
        int before = ShadowToast.shownToastCount();
        form.findViewById(R.id.tv_event_detail_up).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > before);
    }

    @Test
    public void listsOpensDetailAndSignsUpOnce() throws Exception {
        signIn(newUser());
        EventActivity list = Robolectric.buildActivity(EventActivity.class).setup().get();
        RecyclerView rcv = list.findViewById(R.id.rcv_event);
        waitFor(() -> texts(rcv).contains("春季万步挑战赛"));
        rcv.findViewById(R.id.line_view).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());

        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, next).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("春季万步挑战赛"));

        detail.findViewById(R.id.tv_event_ok).performClick();
        View form = popup().findViewById(R.id.tv_event_detail_up).getRootView();
        form.findViewById(R.id.tv_event_detail_up).performClick();
        // The empty form is checked right after the click with no wait, and the name prompt is the
        // complaint expected.
        assertEquals("请输入您的姓名", toast());

        signUp(next.getStringExtra("contestId"), "张三", "110101199001011234", "13800000000");
        assertEquals("报名成功", toast());
        // A second sign-up with the same details is refused with the already-signed-up message.
        signUp(next.getStringExtra("contestId"), "张三", "110101199001011234", "13800000000");
        assertEquals("您已报名该赛事", toast());
    }

    @Test
    public void myEventsShowsEachContestInTheTabOfItsDates() throws Exception {
        signIn(newUser());
        // Contests 1, 2 and 3 are signed up for by id, without opening the list.
        for (String id : new String[]{"1", "2", "3"}) {
            signUp(id, "李四", "110101199001011234", "13900000000");
        }
        EventActivity list = Robolectric.buildActivity(EventActivity.class).setup().get();
        list.findViewById(R.id.top_bar_next).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        MyEventActivity mine = Robolectric.buildActivity(MyEventActivity.class, next).setup().get();
        java.util.List<Fragment> tabs = mine.getSupportFragmentManager().getFragments();
        // The wait needs all three tabs, each showing one contest, which also covers their views
        // still being created.
        waitFor(() -> tabs.size() == 3 && texts(tabs.get(0).getView()).contains("春季万步挑战赛")
                && texts(tabs.get(1).getView()).contains("城市徒步大会") && texts(tabs.get(2).getView()).contains("冬季健步走"));
        String going = texts(tabs.get(0).getView()), waiting = texts(tabs.get(1).getView());
        // Each contest appears only in its own tab: the first tab lacks the second's contest and
        // the second lacks the third's.
        assertFalse(going.contains("城市徒步大会"));
        assertFalse(waiting.contains("冬季健步走"));
    }
}
