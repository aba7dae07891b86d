// Small stand-in replacement for the AndroidPicker (wheelpicker) library's formatter, written for this app.
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Unlike AndroidPicker's TimeFormatter, this has no formatSecond.
 */
public interface TimeFormatter {
    String formatHour(int hour);

    String formatMinute(int minute);
}
