// Small stand-in replacement for the pickmedialib library's FileUtils, written for this app.
package com.quexin.pickmedialib;

import java.io.File;

public class FileUtils {
    /** Creates the folder (and its parents); true when it exists afterwards. */
    public static boolean createFolder(String path) {
        if (path == null) return false;
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return dir.isDirectory();
    }

    /** Deletes the file; true when it is gone afterwards. */
    public static boolean delFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
