/*
 * Plays one remote audio item named by the intent extras, shows its cover image and progress, and
 * can download the file. init wires the buttons and calls preparePlayer, which prepares the player
 * asynchronously. onPrepared starts playback and a MyThread that copies the player position into
 * the seek bar, and the seek bar's change listener refreshes the time labels through
 * calculateTime. The volatile isThreadRun flag is shared between the UI thread and the polling
 * thread: pausing and onPause clear it, and resuming starts a new thread. onDestroy releases the
 * player.
 */
package com.garsatix.disorders.activty;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.util.DownloadListener;
import com.garsatix.disorders.util.MyPermissionsUtils;

import you.xi.ba.util.DownloadUtil;

public class BoFangActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    ImageView imgSong;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.playorpause)
    ImageButton playOrPause;
    @BindView(R.id.progress)
    TextView proTime;
    @BindView(R.id.total)
    TextView totalTime;
    @BindView(R.id.xiazai)
    TextView xiazai;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    /**
     * Created in preparePlayer and released in onDestroy; the seek bar listener, MyThread and the
     * click listener all read it.
     */
    private MediaPlayer player;

    private int downloadPosition;

    private int setPosition;
    // 是否暂停
    private boolean isPause = false;
    // 进度条统计线程状态
    private volatile boolean isThreadRun = false;
    // 音乐资源是否初始化完毕
    private boolean isPrepared = false;

    @Override
    protected int getContentViewId() {
        return R.layout.bofang;
    }

    @Override
    protected void init() {
        topBar.setTitle("铃声");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                player.stop();
            }
        });
        setListener();
        preparePlayer();
        // The download label stays visible unless the caller passes ishow=false; extras must be
        // present here, as preparePlayer also assumes.
        boolean showDownload = getIntent().getExtras().getBoolean("ishow", true);
        if (!showDownload) {
            xiazai.setVisibility(View.GONE);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The labels come from the player, not from progress: a position of 75500 ms gives
                // 75 s and "01:15", and a duration of 215000 ms gives "03:35".
                int totalSeconds = (player.getDuration() / 1000);
                int currentPosition = player.getCurrentPosition();
                proTime.setText(calculateTime(currentPosition / 1000));
                totalTime.setText(calculateTime(totalSeconds));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download starts only after the storage permission request goes through, and
                // it reuses the url and title1 extras the player was built from.
                MyPermissionsUtils.requestPermissionsTurn(activity, () -> {
                    Bundle extras = getIntent().getExtras();
                    String title = extras.getString("title1");
                    String url = extras.getString("url");
                    // Both callbacks hide the loading indicator and toast the outcome; apart from
                    // that, success does nothing with destAddr.
                    DownloadUtil.Companion.downloadFile(activity, url, title, new DownloadListener() {
                        @Override
                        public void success(String destAddr) {
                            Log.d("123", "destAddr");
                            hideLoading();
                            Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void fail() {
                            Log.d("123", "fail");
                            hideLoading();
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();

                        }
                    });
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        });
        showSecondPage_SmallBanner(bannerView);

    }


    private void setListener() {
        /**设置按钮监听器*/
        OnClickListener listener = new OnClickListener();
        playOrPause.setOnClickListener(listener);
    }

    /**
     * Expects the extras img, title1 and url; the title1 value replaces the fixed title set in
     * init.
     */
    private void preparePlayer() {
        Bundle extras = getIntent().getExtras();
        String image = extras.getString("img");
        String title = extras.getString("title1");

        String url = extras.getString("url");

        topBar.setTitle(title);

        Glide.with(activity).load(image).into(imgSong);

        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A failure in setDataSource or prepareAsync is only printed, which leaves isPrepared
        // false and starts no playback.
        try {
            // 重置多媒体
            player.reset();
            // 为多媒体对象设置播放路径
            player.setDataSource(BoFangActivity.this, Uri.parse(url));
            // 异步准备

            player.prepareAsync();
            // The indicator shown here is hidden again in onPrepared.
            showLoading("");
            // 设置一个准备监听器
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    hideLoading();
                    // Once set, a later play tap may start a polling thread, because the seek
                    // bar's max is known by then.
                    isPrepared = true;
                    // 开始播放
                    player.start();

                    // zhanting is shown while playing and bofang while paused, both here and in
                    // the click handler.
                    playOrPause.setImageResource(R.mipmap.zhanting);
                    // 获取指定音乐的时长
                    int duration = player.getDuration();
                    // 为进度条设置最大进度
                    seekBar.setMax(duration);
                    // 更新进度条
                    isThreadRun = true;

                    // 开启进度条更新线程
                    MyThread myThread = new MyThread();
                    myThread.start();
                }

            });
            player.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls the player in a tight loop with no sleep and copies its position in milliseconds into
     * the seek bar, whose max is the duration in the same unit. The loop ends when isThreadRun is
     * cleared by a pause or by onPause, or once progress reaches max at the end of the track.
     */
    class MyThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (isThreadRun) {
                if (seekBar.getProgress() < seekBar.getMax()) {
                    int currentTime = player.getCurrentPosition();
                    // 设置进度条的进度
                    seekBar.setProgress(currentTime);
                } else {
                    break;
                }
            }

        }

    }

    /**
     * Formats whole seconds as mm:ss with zero padding: 9 gives "00:09", 75 gives "01:15", 605
     * gives "10:05". Minutes have no cap, so 6000 gives "100:00". A negative value takes the
     * under-60 branch, so -5 gives "00:-5".
     */
    public String calculateTime(int time) {
        if (time >= 60) {
            int minute = time / 60;
            int second = time % 60;
            if (minute >= 0 && minute < 10) {
                if (second >= 0 && second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (time < 60) {
            if (time >= 0 && time < 10) {
                return "00" + ":" + "0" + time;
            } else {
                return "00" + ":" + time;
            }
        }
        return null;
    }

    /**
     * Handles only the play/pause button; any other id passes through the switch with no effect.
     */
    private class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 播放 / 暂停
                case R.id.playorpause:
                    // Plays when the player is not playing or is marked paused, and pauses
                    // otherwise. Pausing clears isThreadRun so the polling thread exits.
                    if (!player.isPlaying() || isPause) {
                        // 开始播放
                        player.start();
                        isPause = false;

                        // Each resume starts a new polling thread, since onPause and a pause
                        // stop the old one.
                        if (isPrepared) {
                            isThreadRun = true;
                            // 开启进度条更新线程
                            MyThread myThread = new MyThread();
                            myThread.start();
                        }
                        playOrPause.setImageResource(R.mipmap.zhanting);
                    } else {
                        // 暂停播放
                        player.pause();
                        isPause = true;
                        isThreadRun = false;
                        // 暂停时改变图片
                        playOrPause.setImageResource(R.mipmap.bofang);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG", "onPause: ");
        // Only a playing player may be paused: one still preparing or stopped by back would fail.
        if (player != null && player.isPlaying()) {
            playOrPause.setImageResource(R.mipmap.bofang);
            player.pause();
        }
        // Clearing the flag stops any polling thread even if the player was not playing; a later
        // play tap starts a new one.
        isThreadRun = false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // release frees the native player, after which it must not be used again.
            player.release();
        }
    }

}
