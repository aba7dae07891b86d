// Small stand-in replacement for the recorderlib library (com.zlw.main.recorderlib), written for this app.
package com.zlw.main.recorderlib.recorder;

/** Recording settings: 16 kHz, mono, 16-bit PCM; only the WAV format is written with a header. */
public class RecordConfig {
    public enum RecordFormat {
        WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;

    private RecordFormat format = RecordFormat.WAV;
    private String recordDir = "";

    public RecordFormat getFormat() {
        return format;
    }

    public void setFormat(RecordFormat format) {
        this.format = format == null ? RecordFormat.WAV : format;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir == null ? "" : recordDir;
    }
}
