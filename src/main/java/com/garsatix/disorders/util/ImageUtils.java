/*
 * Two helpers: the current time as yyyyMMddHHmmss, which repeats for calls within one second, and
 * a rescan of one path handed to the picking library.
 */
package com.garsatix.disorders.util;

import android.content.Context;

import com.quexin.pickmedialib.MediaUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {
    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    public static void refreshSystemMedia(Context context, String path) {
        MediaUtils.refreshSystemMedia(context, path);
    }
}
