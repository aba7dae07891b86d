// Small stand-in replacement for the AndroidPicker (wheelpicker) library's TimeEntity, written for this app.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class TimeEntity {
    private int hour;
    private int minute;

    /**
     * Keeps no seconds, unlike AndroidPicker's TimeEntity.
     */
    public static TimeEntity now() {
        Calendar c = Calendar.getInstance();
        TimeEntity t = new TimeEntity();
        t.hour = c.get(Calendar.HOUR_OF_DAY);
        t.minute = c.get(Calendar.MINUTE);
        return t;
    }

    public int getHour() { return hour; }
    public int getMinute() { return minute; }
}
