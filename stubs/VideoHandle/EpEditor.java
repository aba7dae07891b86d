// Small stand-in replacement for the EpMedia library (VideoHandle package), written for this app.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator;

/**
 * Runs an ffmpeg command line on a worker thread with the static ffmpeg shipped by JAVE.
 * Callbacks come from that worker thread.
 */
public class EpEditor {

    private EpEditor() {
    }

    /**
     * @param cmd      ffmpeg arguments without the program name, split on whitespace
     * @param duration length of the output in microseconds for progress (0: no progress)
     */
    public static void execCmd(final String cmd, final long duration, final OnEditorListener listener) {
        Thread t = new Thread(() -> {
            boolean ok = false;
            try {
                List<String> command = new ArrayList<>();
                command.add(new DefaultFFMPEGLocator().getExecutablePath());
                command.add("-y");
                for (String part : cmd.trim().split("\\s+")) {
                    if (!part.isEmpty()) {
                        command.add(part);
                    }
                }
                ProcessBuilder pb = new ProcessBuilder(command);
                pb.redirectErrorStream(true);
                Process process = pb.start();
                process.getOutputStream().close();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        reportProgress(line, duration, listener);
                    }
                }
                ok = process.waitFor() == 0;
            } catch (Exception e) {
                ok = false;
            }
            if (listener != null) {
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            }
        }, "EpEditor");
        t.start();
    }

    /** Reads "time=HH:MM:SS.xx" from ffmpeg's status lines and reports it as a 0..1 fraction. */
    private static void reportProgress(String line, long durationUs, OnEditorListener listener) {
        if (listener == null || durationUs <= 0) {
            return;
        }
        int i = line.lastIndexOf("time=");
        if (i < 0) {
            return;
        }
        String[] hms = line.substring(i + 5).trim().split("\\s+")[0].split(":");
        if (hms.length != 3) {
            return;
        }
        try {
            double seconds = Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Double.parseDouble(hms[2]);
            listener.onProgress((float) Math.min(1.0, seconds * 1000000 / durationUs));
        } catch (NumberFormatException ignored) {
        }
    }
}
