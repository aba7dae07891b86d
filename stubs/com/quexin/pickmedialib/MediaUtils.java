// Small stand-in replacement for the pickmedialib library's MediaUtils, written for this app.
package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MediaUtils {
    private static final List<String> AUDIO_EXT = Arrays.asList("mp3", "wav", "m4a", "aac", "amr", "ogg", "flac");

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> list);
    }

    /** Lists the audio files directly in folder, newest first, off the main thread; answers on the main thread. */
    public static void loadAudios(Context context, final String folder, final LoadMediaCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            File[] files = folder == null ? null : new File(folder).listFiles();
            if (files != null) {
                List<File> audios = new ArrayList<>();
                for (File f : files) {
                    String n = f.getName();
                    int dot = n.lastIndexOf('.');
                    if (f.isFile() && dot >= 0 && AUDIO_EXT.contains(n.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                        audios.add(f);
                    }
                }
                Collections.sort(audios, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                for (File f : audios) list.add(new MediaModel(f.getName(), f.getAbsolutePath()));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) callback.callback(list);
            });
        }).start();
    }

    /** Asks the media scanner to index the file. */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Removes the MediaStore audio entry whose DATA is path. */
    public static void deleteAudio(Context context, String path) {
        try {
            context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Media.DATA + "=?", new String[]{path});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
