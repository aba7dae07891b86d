package com.garsatix.disorders.util;

public class ThisUtils {
    /**
     * Milliseconds as mm:ss, the form ffmpeg also reads as a time.
     */
    public static String updateTime(int ms) {
        return DateUtils.getMSTime(ms);
    }
}
