package com.garsatix.disorders.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Milliseconds as mm:ss, e.g. 65000 gives 01:05.
     */
    public static String getMSTime(int ms) {
        int seconds = ms / 1000;
        // Minutes are not capped at 59, so 3605000 gives 60:05.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * "H:m" as "HH:mm", e.g. "7:5" gives "07:05".
     */
    public static String formatHourMinute(String time) {
        try {
            Date date = new SimpleDateFormat("H:m", Locale.CHINA).parse(time);
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Minutes from start to end ("HH:mm"); an end earlier than the start is on the next day.
     */
    public static int getSpanMinutes(String start, String end) {
        int minutes = toMinutes(end) - toMinutes(start);
        // E.g. 23:30 to 07:15 is 435 - 1410 = -975, and adding 1440 gives 465.
        return minutes < 0 ? minutes + 24 * 60 : minutes;
    }

    private static int toMinutes(String time) {
        String[] parts = time.split(":");
        // Throws on input without a colon or with non-numeric parts; anything after a second colon
        // is ignored.
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getStringDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
