// Small stand-in replacement for the recorderlib library (com.zlw.main.recorderlib), written for this app.
package com.zlw.main.recorderlib.recorder;

/** Recording settings: the folder for the next recording. The format is always WAV. */
public class RecordConfig {
    public enum RecordFormat { WAV }

    private String recordDir = "";

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir == null ? "" : recordDir;
    }
}
