// Small stand-in replacement for the recorderlib library (com.zlw.main.recorderlib), written for this app.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records 16 kHz mono 16-bit PCM with AudioRecord on a worker thread into one WAV file per
 * recording (header written on stop). Every listener call is posted to the main thread.
 */
public class RecordHelper {
    public enum RecordState { IDLE, RECORDING, PAUSE, STOP, FINISH }

    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2; // mono, 16 bit
    private static final int MAX_FFT_SIZE = 1024;
    private static final RecordHelper INSTANCE = new RecordHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();

    private volatile RecordState state = RecordState.IDLE;
    private volatile RecordStateListener stateListener;
    private volatile RecordSoundSizeListener soundSizeListener;
    private volatile RecordResultListener resultListener;
    private volatile RecordFftDataListener fftDataListener;
    private Thread worker;

    private RecordHelper() {
    }

    public static RecordHelper getInstance() {
        return INSTANCE;
    }

    public void setRecordStateListener(RecordStateListener l) { stateListener = l; }

    public void setRecordSoundSizeListener(RecordSoundSizeListener l) { soundSizeListener = l; }

    public void setRecordResultListener(RecordResultListener l) { resultListener = l; }

    public void setRecordFftDataListener(RecordFftDataListener l) { fftDataListener = l; }

    public void start(RecordConfig config) {
        synchronized (lock) {
            if (state != RecordState.IDLE) {
                return;
            }
            File dir = new File(config.getRecordDir().isEmpty() ? "." : config.getRecordDir());
            if (!dir.exists() && !dir.mkdirs()) {
                postError("cannot create record dir " + dir);
                return;
            }
            File file = new File(dir, "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".wav");
            setState(RecordState.RECORDING);
            worker = new Thread(() -> record(file), "RecordHelper");
            worker.start();
        }
    }

    public void pause() {
        synchronized (lock) {
            if (state == RecordState.RECORDING) {
                setState(RecordState.PAUSE);
            }
        }
    }

    public void resume() {
        synchronized (lock) {
            if (state == RecordState.PAUSE) {
                setState(RecordState.RECORDING);
                lock.notifyAll();
            }
        }
    }

    /** Ends the recording; the worker writes the header and reports the file. Idle: nothing. */
    public void stop() {
        Thread t;
        synchronized (lock) {
            if (state != RecordState.RECORDING && state != RecordState.PAUSE) {
                return;
            }
            setState(RecordState.STOP);
            lock.notifyAll();
            t = worker;
            worker = null;
        }
        try {
            t.join(2000); // a read lasts a few tens of ms, so the file is complete on return
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void record(File file) {
        AudioRecord audioRecord = null;
        try {
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            byte[] buffer = new byte[minSize > 0 ? minSize : BYTES_PER_SECOND / 10];
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffer.length);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                out.write(new byte[44]); // header placeholder, filled in on stop
                long dataLength = capture(audioRecord, buffer, out);
                out.seek(0);
                out.write(wavHeader(dataLength));
            }
            setState(RecordState.FINISH);
            RecordResultListener l = resultListener;
            if (l != null) {
                mainHandler.post(() -> l.onResult(file));
            }
        } catch (Exception e) {
            postError("record failed: " + e);
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
            synchronized (lock) {
                worker = null;
                setState(RecordState.IDLE);
            }
        }
    }

    /** Reads into out until stopped, halting the AudioRecord while paused; returns the bytes written. */
    private long capture(AudioRecord audioRecord, byte[] buffer, RandomAccessFile out) throws Exception {
        long dataLength = 0;
        boolean running = false;
        long sectionStart = 0;
        long sectionBytes = 0;
        while (state != RecordState.STOP) {
            if (state == RecordState.PAUSE) {
                if (running) {
                    audioRecord.stop();
                    running = false;
                }
                synchronized (lock) {
                    if (state == RecordState.PAUSE) {
                        lock.wait(200);
                    }
                }
                continue;
            }
            if (!running) {
                audioRecord.startRecording();
                running = true;
                sectionStart = System.nanoTime();
                sectionBytes = 0;
            }
            int n = audioRecord.read(buffer, 0, buffer.length);
            if (n <= 0) {
                Thread.sleep(10);
                continue;
            }
            out.write(buffer, 0, n);
            dataLength += n;
            sectionBytes += n;
            report(buffer, n);
            // Keep pace with real time when reads do not block (e.g. a shadowed AudioRecord).
            long aheadMs = sectionBytes * 1000 / BYTES_PER_SECOND - (System.nanoTime() - sectionStart) / 1000000;
            if (aheadMs > 5) {
                Thread.sleep(aheadMs);
            }
        }
        if (running) {
            audioRecord.stop();
        }
        return dataLength;
    }

    /** Posts the sound size (dB of the RMS) and the FFT magnitudes of one read. */
    private void report(byte[] buf, int n) {
        int samples = n / 2;
        if (samples == 0) {
            return;
        }
        double sum = 0;
        short[] pcm = new short[samples];
        for (int i = 0; i < samples; i++) {
            pcm[i] = (short) ((buf[2 * i] & 0xff) | (buf[2 * i + 1] << 8));
            sum += (double) pcm[i] * pcm[i];
        }
        double rms = Math.sqrt(sum / samples);
        int db = rms > 1 ? (int) Math.round(20 * Math.log10(rms)) : 0;
        byte[] fft = fftMagnitudes(pcm);
        RecordSoundSizeListener sl = soundSizeListener;
        RecordFftDataListener fl = fftDataListener;
        mainHandler.post(() -> {
            if (sl != null) {
                sl.onSoundSize(db);
            }
            if (fl != null) {
                fl.onFftData(fft);
            }
        });
    }

    /** Radix-2 FFT over the largest power-of-two frame; returns N/2 magnitudes mapped (in dB) to 0..127. */
    private static byte[] fftMagnitudes(short[] pcm) {
        int n = 1;
        while (n * 2 <= pcm.length && n * 2 <= MAX_FFT_SIZE) {
            n *= 2;
        }
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0; i < n; i++) {
            double window = n > 1 ? 0.5 - 0.5 * Math.cos(2 * Math.PI * i / (n - 1)) : 1;
            re[i] = pcm[i] / 32768.0 * window;
        }
        fft(re, im);
        byte[] result = new byte[Math.max(1, n / 2)];
        for (int k = 0; k < result.length; k++) {
            double amp = Math.sqrt(re[k] * re[k] + im[k] * im[k]) * 4 / n; // ~1.0 for a full-scale tone
            double db = amp > 0 ? 20 * Math.log10(amp) : -200; // -90..0 dBFS
            int v = (int) Math.round((db + 90) * 127 / 90);
            result[k] = (byte) Math.max(0, Math.min(127, v));
        }
        return result;
    }

    private static void fft(double[] re, double[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) { // bit-reversal permutation
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j |= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double ang = -2 * Math.PI / len;
            double wr = Math.cos(ang), wi = Math.sin(ang);
            for (int i = 0; i < n; i += len) {
                double cr = 1, ci = 0;
                for (int k = 0; k < len / 2; k++) {
                    int a = i + k, b = a + len / 2;
                    double xr = re[b] * cr - im[b] * ci;
                    double xi = re[b] * ci + im[b] * cr;
                    re[b] = re[a] - xr; im[b] = im[a] - xi;
                    re[a] += xr; im[a] += xi;
                    double nr = cr * wr - ci * wi;
                    ci = cr * wi + ci * wr;
                    cr = nr;
                }
            }
        }
    }

    /** The 44-byte header of a 16 kHz mono 16-bit PCM WAV file with dataLength bytes of sound. */
    private static byte[] wavHeader(long dataLength) {
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataLength))
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16) // fmt chunk size
                .putShort((short) 1)                                             // PCM
                .putShort((short) 1)                                             // channels
                .putInt(SAMPLE_RATE).putInt(BYTES_PER_SECOND)
                .putShort((short) 2)                                             // block align
                .putShort((short) 16)                                            // bits per sample
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataLength)
                .array();
    }

    private void setState(RecordState s) {
        state = s;
        RecordStateListener l = stateListener;
        if (l != null) {
            mainHandler.post(() -> l.onStateChange(s));
        }
    }

    private void postError(String msg) {
        RecordStateListener l = stateListener;
        if (l != null) {
            mainHandler.post(() -> l.onError(msg));
        }
    }
}
