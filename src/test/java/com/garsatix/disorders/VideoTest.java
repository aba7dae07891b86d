package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.garsatix.disorders.activty.SimplePlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The video player. */
public class VideoTest extends AppTest {

    @Test
    public void playerShowsNameStartsAndLeavesFullScreenFirst() {
        String url = "http://127.0.0.1/night.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        SimplePlayer.playVideo(start(FragmentActivity.class, null), "助眠视频", url);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, next()).setup();
        idle();
        SimplePlayer screen = controller.get();
        NiceVideoPlayer player = screen.findViewById(R.id.video_player);
        assertEquals("助眠视频", title(screen.findViewById(R.id.topbar)));
        assertTrue(withText(player, "助眠视频").isShown());
        assertTrue(player.isPlaying());

        clickText(player, "全屏");
        assertTrue(player.isFullScreen());
        screen.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertNull(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
    }
}
