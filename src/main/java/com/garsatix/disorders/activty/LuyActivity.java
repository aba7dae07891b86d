/*
 * Records audio into WAV files through the shared RecordManager, showing elapsed time and an FFT
 * waveform while recording. init configures the recorder and attaches listeners. The record button
 * cycles start, pause and resume through doPlay. The delete and save buttons both stop through
 * doStop after setting issave, which the result listener reads to keep or delete the file. Elapsed
 * time comes from a handler that re-posts a one-second tick, adding 1000 ms to recordLength each
 * time.
 */
package com.garsatix.disorders.activty;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaUtils;
import com.garsatix.disorders.App;
import com.garsatix.disorders.R;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.util.DateUtils;
import com.garsatix.disorders.util.MyPermissionsUtils;
import com.garsatix.disorders.view.AudioView;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.lang.ref.WeakReference;

public class LuyActivity extends AdActivity {
    private static final String TAG = "LuyActivity";
    private static final String[] STYLE_DATA = {"STYLE_ALL", "STYLE_NOTHING", "STYLE_WAVE", "STYLE_HOLLOW_LUMP"};
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imagedel)
    ImageView imagedel;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.audioView)
    AudioView audioView;
    /**
     * Read by the result listener when a finished file arrives: true keeps it, false deletes it.
     * It is reset to true on each resume, so only the delete button, which sets it just before
     * stopping, discards a recording.
     */
    private boolean issave = true;
    /**
     * isStart and isPause together give doPlay three states: idle (false, false), recording (true,
     * false) and paused (false, true); doStop returns both to idle.
     */
    private boolean isStart = false;
    private boolean isPause = false;
    final RecordManager recordManager = RecordManager.getInstance();
    private WeakHandler mHandler;
    /**
     * Elapsed milliseconds shown in tv_time; it grows by 1000 per handler tick and only doStop
     * sets it back to 0.
     */
    private int recordLength;

    @Override
    protected void init() {

        initAudioView();
        initRecord();
        topbar.setTitle("录音");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The handler's constructor looks up tv_time, so it is built here in init; doPlay posts
        // ticks to it.
        mHandler = new WeakHandler(this);
        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaching on each resume points the shared recorder's callbacks back at this screen.
        initRecordEvent();
        issave = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving view ends any recording; if the recorder then delivers a file, issave is still
        // true unless delete was pressed, so the file is kept.
        doStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder is shared, so its listeners, which hold this screen, are cleared.
        recordManager.setRecordStateListener(null);
        recordManager.setRecordSoundSizeListener(null);
        recordManager.setRecordResultListener(null);
        recordManager.setRecordFftDataListener(null);
    }

    private void initAudioView() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, STYLE_DATA);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void initRecord() {
        recordManager.init(App.getContext(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordDir(App.getContext().getAudioPath() + "/");
        initRecordEvent();
    }

    private void initRecordEvent() {
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                switch (state) {
                    case PAUSE:
                        break;

                    case IDLE:
                        break;

                    case RECORDING:
                        break;

                    case FINISH:
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onError(String error) {
                // On a recorder error, doStop resets the state flags, the counter and the tick
                // chain before the toast is shown.
                doStop();
                Toast.makeText(activity, "录音失败！", Toast.LENGTH_SHORT).show();
            }
        });

        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
            }
        });

        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // A kept file's absolute path goes to MediaUtils.refreshSystemMedia, and the
                // screen closes 500 ms later through a runnable posted on the top bar's view.
                if (issave) {
                    MediaUtils.refreshSystemMedia(activity, result.getAbsolutePath());
                    topbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    //文件删除
                    result.delete();
                    finish();
                }
            }

        });

        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {
                // Each FFT frame from the recorder is passed straight to the wave view.
                audioView.setWaveData(data);
            }
        });
    }


    @OnClick({R.id.imagedel, R.id.imageView,R.id.imgsave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imagedel:
                // Set before stopping so that any result delivered after the stop is deleted
                // instead of kept.
                issave = false;
                doStop();
                break;
            case R.id.imageView:
                // Recording starts only through havePermission, once both permissions are granted.
                MyPermissionsUtils.requestPermissionsTurn(activity, new MyPermissionsUtils.HavePermissionListener() {
                    @Override
                    public void havePermission() {
                        doPlay();
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

                break;
            case R.id.imgsave:
                issave = true;
                doStop();
                break;
        }
    }

    private void doStop() {
        recordManager.stop();
        isPause = false;
        isStart = false;
        recordLength = 0;
        // Guards against a call before init has created the handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void doPlay() {
        // Trace: the first tap starts (isStart true), the second pauses (isPause true, isStart
        // false), and the third resumes because isPause is still true; only doStop clears isPause.
        if (isStart) {
            recordManager.pause();
            isPause = true;
            // Removing pending ticks freezes the shown time; recordLength is kept so resume
            // continues counting from it.
            mHandler.removeCallbacksAndMessages(null);
            isStart = false;
        } else {
            if (isPause) {

                recordManager.resume();
                // The first tick after resume lands a full second later, so the shown time
                // continues from the saved recordLength.
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                recordManager.start();
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            isStart = true;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_luy;
    }

    /**
     * Drives the elapsed-time display by chaining message 1: each one adds 1000 ms to the
     * activity's recordLength, shows it through DateUtils.getMSTime and re-posts itself. The chain
     * runs until removeCallbacksAndMessages clears it. The activity is held through a
     * WeakReference.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<LuyActivity> mActivity;

        /**
         * Looked up once at construction, so the handler always writes to the view found then.
         */
        private TextView tvRecordTime;


        public WeakHandler(LuyActivity activity) {
            mActivity = new WeakReference<>(activity);
            tvRecordTime = activity.findViewById(R.id.tv_time);

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LuyActivity activity = mActivity.get();
            switch (msg.what) {
                case 1:
                    // Example: after three ticks recordLength is 3000, and that value is what
                    // getMSTime formats.
                    activity.recordLength += 1000;
                    tvRecordTime.setText(DateUtils.getMSTime(activity.recordLength));
                    // Re-posting keeps the chain going; pause in doPlay and doStop end it by
                    // removing pending messages.
                    sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    }
}
