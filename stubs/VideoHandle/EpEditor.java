// Small stand-in replacement for the EpMedia library (VideoHandle package), written for this app.
package VideoHandle;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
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
     * @param cmd      ffmpeg arguments without the program name, one value each
     * @param duration length of the output in microseconds for progress; the app passes 0 (no
     *                 progress), so no progress is reported
     */
    public static void execCmd(final String[] cmd, final long duration, final OnEditorListener listener) {
        Thread t = new Thread(() -> {
            boolean ok = false;
            try {
                List<String> command = new ArrayList<>();
                command.add(new DefaultFFMPEGLocator().getExecutablePath());
                command.add("-y");
                command.addAll(Arrays.asList(cmd));
                ProcessBuilder pb = new ProcessBuilder(command);
                pb.redirectErrorStream(true);
                Process process = pb.start();
                process.getOutputStream().close();
                try (InputStream in = process.getInputStream()) {
                    byte[] buf = new byte[8192];
                    while (in.read(buf) != -1) {
                        // drain ffmpeg's output so it never blocks on a full pipe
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
}
