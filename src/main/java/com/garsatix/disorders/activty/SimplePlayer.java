/*
 * Plays one video in a NiceVideoPlayer under a title bar and a small banner. playVideo stores the
 * title and URL in the Intent under "title" and "rawId". init reads them back, sets up the player
 * with a TxVideoPlayerController and starts playback at once. Back first leaves fullscreen, and
 * destroying the screen releases the player through NiceVideoPlayerManager.
 */
package com.garsatix.disorders.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.ad.AdActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * 视频播放Activity，
 */
public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * @param videoName 屏幕显示 名字
     * @param url       视频
     */
    public static void playVideo(Context context, String videoName, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", videoName);
        // The URL travels under the key "rawId", which initVideoPlayer reads back, so both sides
        // must use the same key.
        intent.putExtra("rawId", url);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        String videoName = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("rawId");

        topBar.setTitle(videoName);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        videoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(videoName);
        videoPlayer.setController(controller);
        videoPlayer.start();

        showSecondPage_SmallBanner(bannerView);

    }

    @Override
    protected void onDestroy() {
        // The player is released through the manager before the base class tears the activity
        // down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void doOnBackPressed() {
        // In fullscreen, back only exits fullscreen and the screen stays open; otherwise the base
        // handling runs. The null check covers a back press before the view is bound.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }


}
