package com.garsatix.disorders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsatix.disorders.activty.BoFangActivity;
import com.garsatix.disorders.activty.MineActivity;
import com.garsatix.disorders.activty.YplistActivity;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.ad.AdConfig;
import com.garsatix.disorders.entity.YpModel;
import com.garsatix.disorders.fragment.HomeFrament;
import com.garsatix.disorders.fragment.Tab2Frament;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

/** White-noise tab, all sounds, player, download, ad flow. */
public class WhiteNoiseTest extends AppTest {

    @Test
    public void tabOpensPlayerListAndPersonalCentre() {
        MainActivity main = mainOnTab(0);
        View home = page(main, HomeFrament.class).getView();
        RecyclerView sounds = home.findViewById(R.id.rv);
        RecyclerView music = home.findViewById(R.id.rv1);
        assertEquals(4, sounds.getAdapter().getItemCount());
        assertEquals(YpModel.getImage1().size(), music.getAdapter().getItemCount());

        clickRow(sounds, 1);
        Intent player = next();
        assertEquals(BoFangActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("雨", player.getStringExtra("title1"));
        assertEquals(YpModel.getImage().get(1).path, player.getStringExtra("url"));
        assertEquals(YpModel.getImage().get(1).image, player.getStringExtra("img"));

        clickRow(music, 0);
        assertEquals("高山流水", next().getStringExtra("title1"));
        click(home.findViewById(R.id.tv2));
        assertEquals(YplistActivity.class.getName(), next().getComponent().getClassName());
        click(home.findViewById(R.id.topbar_right_btn));
        assertEquals(MineActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void adCloseGoesOnInTheAskingPageOnly() {
        MainActivity main = mainOnTab(0);
        page(main, Tab2Frament.class).getView().findViewById(R.id.qib1qib1).performClick();
        RecyclerView sounds = page(main, HomeFrament.class).getView().findViewById(R.id.rv);
        clickRow(sounds, 0);
        assertEquals(BoFangActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());

        AdConfig.adDisable = true;
        page(main, HomeFrament.class).getView().findViewById(R.id.tv2).performClick();
        assertNull(AdActivity.curVideoClass);
        assertEquals(YplistActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void fullListShowsAllSoundsAndOpensPlayer() {
        YplistActivity list = start(YplistActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(YpModel.getImage().size() + YpModel.getImage1().size(), rv.getAdapter().getItemCount());
        clickRow(rv, 4);
        assertEquals("高山流水", next().getStringExtra("title1"));
    }

    static Intent playerIntent(String url, boolean download) {
        return playerIntent(url, download, 0);
    }

    /** The player's intent for a 125 s track that takes preparationDelay ms to prepare. */
    static Intent playerIntent(String url, boolean download, int preparationDelay) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)),
                new ShadowMediaPlayer.MediaInfo(125000, preparationDelay));
        return new Intent(RuntimeEnvironment.getApplication(), BoFangActivity.class)
                .putExtra("img", "").putExtra("title1", "海浪").putExtra("url", url).putExtra("ishow", download);
    }

    @Test
    public void playerPlaysPausesAndFollowsProgress() throws Exception {
        BoFangActivity player = start(BoFangActivity.class, playerIntent("http://127.0.0.1/sea.mp3", true));
        MediaPlayer media = (MediaPlayer) field(player, "player");
        SeekBar seek = player.findViewById(R.id.seekbar);
        ImageButton button = player.findViewById(R.id.playorpause);
        assertTrue(media.isPlaying());
        assertEquals(125000, seek.getMax());
        assertEquals(R.mipmap.zhanting, shadowOf(button.getDrawable()).getCreatedFromResId());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> seek.getProgress() >= 5000);
        assertEquals("00:05", ((TextView) player.findViewById(R.id.progress)).getText().toString());
        assertEquals("02:05", ((TextView) player.findViewById(R.id.total)).getText().toString());

        click(button);
        assertFalse(media.isPlaying());
        assertEquals(R.mipmap.bofang, shadowOf(button.getDrawable()).getCreatedFromResId());
        waitFor(() -> pollingThreads(player) == 0);
        assertEquals(0, pollingThreads(player));
        click(button);
        assertTrue(media.isPlaying());
        assertEquals(1, pollingThreads(player));
        assertEquals(R.mipmap.zhanting, shadowOf(button.getDrawable()).getCreatedFromResId());
        click(player.findViewById(R.id.topbar_right_btn));
        assertTrue(player.isFinishing());
    }

    /** Live progress threads of the player screen. */
    static long pollingThreads(BoFangActivity player) {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> {
            try {
                return t.getClass().getSimpleName().equals("MyThread") && field(t, "this$0") == player;
            } catch (Exception e) {
                return false;
            }
        }).count();
    }

    @Test
    public void leavingWhilePreparingReleasesThePlayer() throws Exception {
        Intent intent = playerIntent("http://127.0.0.1/slow.mp3", true, 60000);
        ActivityController<BoFangActivity> controller = Robolectric.buildActivity(BoFangActivity.class, intent).setup();
        ShadowMediaPlayer media = shadowOf((MediaPlayer) field(controller.get(), "player"));
        media.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        assertEquals(ShadowMediaPlayer.State.PREPARING, media.getState());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, media.getState());
    }

    @Test
    public void downloadWritesFileOrSaysFailed() throws Exception {
        byte[] body = "sea sound bytes".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sea.mp3", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/sea.mp3";
            BoFangActivity player = start(BoFangActivity.class, playerIntent(url, true));
            click(player.findViewById(R.id.xiazai));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
            assertArrayEquals(body, Files.readAllBytes(new File(app().getDownloadPath(), "海浪.mp3").toPath()));

            ShadowToast.reset();
            player = start(BoFangActivity.class, playerIntent(url.replace("/sea.mp3", "/missing.mp3"), true));
            click(player.findViewById(R.id.xiazai));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
        BoFangActivity noDownload = start(BoFangActivity.class, playerIntent("http://127.0.0.1/a.mp3", false));
        assertEquals(View.GONE, noDownload.findViewById(R.id.xiazai).getVisibility());
    }

    static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
