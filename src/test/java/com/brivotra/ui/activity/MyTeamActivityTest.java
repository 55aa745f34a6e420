/*
 * Builds a small referral tree on the test backend and checks the team screen against it: a
 * referrer, the signed-in user, and two members referred by that user, one of them with isPass set
 * to -1. The test checks the team totals and the referrer line. It also checks that the two radio
 * buttons filter the member rows, and what the recruiting card opened from the screen shows.
 * members reads the phone text from each list row that has one.
 */
package com.brivotra.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.EventRoutes;

import static com.calderia.spupool.fragment.TradingHost.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Tall enough for the header and the member rows.
@Config(qualifiers = "h1200dp")
public class MyTeamActivityTest extends AppTest {

    /** Phones shown in the member rows. */
    private static List<String> members(MyTeamActivity activity) {
        // Only the list's attached children are read, which is why the class is configured with a
        // tall screen that lays out every row.
        ViewGroup rcv = activity.findViewById(R.id.rcv_pub);
        List<String> phones = new ArrayList<>();
        for (int i = 0; i < rcv.getChildCount(); i++) {
            TextView phone = rcv.getChildAt(i).findViewById(R.id.tv_team_phone);
            // Rows without a phone view are passed over.
            if (phone != null) {
                phones.add(phone.getText().toString());
            }
        }
        return phones;
    }

    @Test
    public void showsReferrerAndMembersFilteredByVerificationAndTheRecruitingCard() throws Exception {
        Backend.User referrer = newUser();
        referrer.nickname = "老王";
        Backend.User user = newUser();
        user.referee = referrer;
        user.idcardName = "张三";
        Backend.User verified = newUser();
        verified.referee = user;
        Backend.User unverified = newUser();
        unverified.referee = user;
        unverified.isPass = -1;
        // Both members take tasks so that they have activity, which the team activity total below
        // reflects.
        EventRoutes.of(backend).takeTask(verified, 3);
        EventRoutes.of(backend).takeTask(unverified, 2);
        signIn(user);

        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        // Before any filter is chosen, both members are listed.
        waitFor(() -> members(team).size() == 2);
        assertEquals("团队总人数：2", ((TextView) team.findViewById(R.id.tv_team_allpeople)).getText().toString());
        assertEquals("团队总活跃度：15", ((TextView) team.findViewById(R.id.tv_team_active)).getText().toString());
        assertEquals("老王", ((TextView) team.findViewById(R.id.tv_tuijian)).getText().toString());
        assertEquals(referrer.phone, ((TextView) team.findViewById(R.id.tv_tuijianphone)).getText().toString());

        ((RadioButton) team.findViewById(R.id.radio_ispass)).setChecked(true);
        // The verified filter leaves only the member without isPass -1, and the other filter
        // leaves only that member.
        waitFor(() -> members(team).equals(Arrays.asList(verified.phone)));
        ((RadioButton) team.findViewById(R.id.radio_nopass)).setChecked(true);
        waitFor(() -> members(team).equals(Arrays.asList(unverified.phone)));

        click(team.findViewById(R.id.tv_recruiting));
        Intent next = shadowOf(team).getNextStartedActivity();
        RecruitingActivity card = Robolectric.buildActivity(RecruitingActivity.class, next).setup().get();
        // The card shows the user's area code followed by the phone, and the ID-card name set
        // above.
        assertEquals("推荐码\n86" + user.phone, ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("我是张三 我为SPU代言", ((TextView) card.findViewById(R.id.tvnames)).getText().toString());
    }
}
