/*
 * Passes straight to DateUtils.getMSTime, so 65000 ms gives 01:05.
 */
package com.garsatix.disorders.util;

public class ThisUtils {
    /**
     * Milliseconds as mm:ss.
     */
    public static String updateTime(int ms) {
        return DateUtils.getMSTime(ms);
    }
}
