/*
 * Starts the full-screen player through its companion start with a fixed link, then builds it from
 * the intent that start produced. It checks that the player has no action bar and plays the link
 * from the start. It then checks that the player keeps a 42-second position through a landscape
 * configuration change and through a full recreation.
 */
package fr.fenmeria.welmevio.activity;

import static fr.fenmeria.welmevio.activity.universes.UniverseTestKit.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.VideoView;

import fr.credit_agricole.fenmeria.welmevio.R;
import fr.fenmeria.welmevio.AppTest;
import fr.fenmeria.welmevio.activity.auth.LoginActivityTest;
import fr.fenmeria.welmevio.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The full-screen player: plays the link it is given, follows the rotation, resumes where it was. */
@RunWith(RobolectricTestRunner.class)
public class VideoFullScreenActivityTest extends AppTest {

    private static final String LINK = "https://media.insurer.example/coach/respiration.mp4";

    @Test
    public void playsTheLinkAndKeepsItsPositionAcrossRotation() throws Exception {
        HomeActivity home = LoginActivityTest.logIn();
        // What a coach session's video tool does when tapped
        VideoFullScreenActivity.Companion.start(home, LINK);
        // Building from the started intent carries the link into the player, as a real launch
        // would.
        ActivityController<VideoFullScreenActivity> player = Robolectric.buildActivity(VideoFullScreenActivity.class, started()).setup();
        assertNull(player.get().getSupportActionBar());
        VideoView video = player.get().findViewById(R.id.videoView);
        assertEquals(LINK, shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // 42000 ms puts the player 42 seconds in.
        video.seekTo(42000);

        // The "+land" qualifier switches the resources to landscape; configurationChange delivers
        // it without recreating the screen, so the same VideoView is checked.
        RuntimeEnvironment.setQualifiers("+land");
        Configuration landscape = player.get().getResources().getConfiguration();
        player.configurationChange(landscape);
        // In landscape the video fills the height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.getLayoutParams().height);
        assertEquals(42000, video.getCurrentPosition());

        // recreate destroys and rebuilds the screen, giving a new VideoView; the path and the
        // 42000 ms position must still come back.
        player.recreate();
        VideoView again = player.get().findViewById(R.id.videoView);
        assertNotSame(video, again);
        assertEquals(LINK, shadowOf(again).getVideoPath());
        assertEquals(42000, again.getCurrentPosition());
        // The new view is back in the START state, as it was before the recreation.
        assertEquals(ShadowVideoView.START, shadowOf(again).getCurrentVideoState());
    }
}
