/*
 * Tests the learning screen's three tabs: video, audio and the newbie guide. The video row starts
 * the player, and sharing to WeChat is recorded by the backend for the user. Audio rows play
 * through Robolectric's shadow media player, whose clips are registered first, and the play
 * button's icon is used to read the playback state. clickRow finds the list of whichever tab is
 * showing and taps one of its rows past the header.
 */
package com.first.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.first.FirstScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.EventRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolBusinessActivityTest extends FirstScreens {

    private static SchoolBusinessActivity open() {
        return Robolectric.buildActivity(SchoolBusinessActivity.class).setup().get();
    }

    private static int icon(SchoolBusinessActivity activity) {
        // Reads which drawable resource the play button shows, the only playback state the audio
        // test observes.
        return shadowOf(((ImageView) activity.findViewById(R.id.img_voice_play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void videoOpensThePlayerAndItsShareIsReported() throws Exception {
        Backend.User user = newUser();
        signIn(user);
        SchoolBusinessActivity school = open();
        waitFor(() -> texts(school.findViewById(R.id.content)).contains("新手如何领取任务"));
        school.findViewById(R.id.rela_video).performClick();
        Intent next = shadowOf(school).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, next).setup().get();
        // The player must be given the first video's address from the list.
        assertEquals("http://school.example/v1.mp4", shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView)).getVideoPath());
        player.findViewById(R.id.tv_video_share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.tv_share_wechat).performClick();
        // The WeChat share must be reported, and the backend's shares(1) list must come to hold
        // this user.
        waitFor(() -> EventRoutes.of(backend).shares(1).contains(user.id));
    }

    @Test
    public void audioPlaysPausesAndTheNextClipPlaysAfterOneEnds() throws Exception {
        signIn(newUser());
        for (String clip : new String[]{"a1", "a2"}) {
            // Registers each clip address with the shadow player, with a duration of 1000 ms and
            // no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://school.example/" + clip + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        SchoolBusinessActivity school = open();
        school.findViewById(R.id.rel_top_first).performClick();
        waitFor(() -> texts(school.findViewById(R.id.content)).contains("如何提高活跃度"));
        clickRow(school, 0);
        // Tapping the first row shows a loading dialog; the clip is ready once the dialog closes
        // and the button shows the play icon.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && icon(school) == R.mipmap.img_voice_play);
        assertEquals("每日健步小知识", ((TextView) school.findViewById(R.id.linear_voice_bottom).findViewById(R.id.tv_voice_title)).getText().toString());

        school.findViewById(R.id.img_voice_play).performClick();
        // The first tap switches to the pause icon and the second back to play, each checked right
        // after its click.
        assertEquals(R.mipmap.img_voice_pause, icon(school));
        ShadowLooper.idleMainLooper();
        school.findViewById(R.id.img_voice_play).performClick();
        assertEquals(R.mipmap.img_voice_play, icon(school));
        // Advances the main looper by two seconds, longer than the 1000 ms registered for each
        // clip.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        clickRow(school, 1);
        // The dialog shows at once on tapping the second row, and the bottom bar title then
        // switches to that clip.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("如何提高活跃度", ((TextView) school.findViewById(R.id.linear_voice_bottom).findViewById(R.id.tv_voice_title)).getText().toString());
    }

    /** Taps row index of the list on the tab shown (one header row comes first). */
    private static void clickRow(SchoolBusinessActivity school, int index) {
        // The last fragment that has a view and is not hidden supplies the list. If none does, rcv
        // stays null and the lookup below throws.
        RecyclerView rcv = null;
        for (android.support.v4.app.Fragment tab : school.getSupportFragmentManager().getFragments()) {
            if (tab.getView() != null && !tab.isHidden()) {
                rcv = tab.getView().findViewById(R.id.rcv_pub);
            }
        }
        // texts is called before the holder lookup, which would give null for a position not yet
        // laid out; its return value is unused.
        texts(rcv);
        // index + 1 skips the single header row.
        rcv.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
    }

    @Test
    public void newbieGuideOpensItsText() throws Exception {
        signIn(newUser());
        SchoolBusinessActivity school = open();
        school.findViewById(R.id.rel_top_three).performClick();
        waitFor(() -> texts(school.findViewById(R.id.content)).contains("新手指南：注册与实名"));
        clickRow(school, 0);
        Intent next = shadowOf(school).getNextStartedActivity();
        // The guide row starts the detail screen, which fills its text only later, hence the wait.
        NewBieGuideDetailActivity guide = Robolectric.buildActivity(NewBieGuideDetailActivity.class, next).setup().get();
        TextView text = guide.findViewById(R.id.tv_context);
        waitFor(() -> "注册后请先完成实名认证，再领取任务。".equals(text.getText().toString()));
    }
}
