// Small stand-in replacement for the recorderlib library (com.zlw.main.recorderlib), written for this app.
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

/** Entry point: holds the config and passes the calls on to the single RecordHelper. */
public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private final RecordConfig config = new RecordConfig();

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the recorder needs no context and writes no log. */
    public void init(Application application, boolean showLog) {
    }

    /** WAV is the only format. */
    public void changeFormat(RecordConfig.RecordFormat format) {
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
        RecordHelper.getInstance().start(config);
    }

    public void pause() {
        RecordHelper.getInstance().pause();
    }

    public void resume() {
        RecordHelper.getInstance().resume();
    }

    public void stop() {
        RecordHelper.getInstance().stop();
    }
}
