// Small stand-in replacement for the recorderlib library (com.zlw.main.recorderlib), written for this app.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

/** Entry point: holds the config and passes the calls on to the single RecordHelper. */
public class RecordManager {
    private static final String TAG = "RecordManager";
    private static volatile RecordManager instance;

    private final RecordConfig config = new RecordConfig();
    private Application context;
    private boolean showLog;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        this.context = application;
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordDir(String dir) {
        config.setRecordDir(dir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        RecordHelper.getInstance().setRecordStateListener(listener);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        RecordHelper.getInstance().setRecordSoundSizeListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        RecordHelper.getInstance().setRecordResultListener(listener);
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        RecordHelper.getInstance().setRecordFftDataListener(listener);
    }

    public void start() {
        log("start in " + config.getRecordDir());
        RecordHelper.getInstance().start(config);
    }

    public void pause() {
        log("pause");
        RecordHelper.getInstance().pause();
    }

    public void resume() {
        log("resume");
        RecordHelper.getInstance().resume();
    }

    public void stop() {
        log("stop");
        RecordHelper.getInstance().stop();
    }

    private void log(String msg) {
        if (showLog) {
            Log.d(TAG, msg);
        }
    }
}
