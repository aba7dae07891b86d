// Small stand-in replacement for the AndroidPicker (wheelpicker) library's TimeWheelLayout, written for this app.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/** An hour wheel (0-23) and a minute wheel (0-59) side by side. */
public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private int timeMode = 1;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = wheel(context, 23);
        minuteWheel = wheel(context, 59);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(hourWheel, lp);
        addView(minuteWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private static NumberPicker wheel(Context context, int max) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(0);
        p.setMaxValue(max);
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        return p;
    }

    public void setTimeMode(int mode) {
        timeMode = mode;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeFormatter(final TimeFormatter formatter) {
        if (formatter == null) {
            hourWheel.setFormatter(null);
            minuteWheel.setFormatter(null);
            return;
        }
        hourWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.formatHour(value);
            }
        });
        minuteWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.formatMinute(value);
            }
        });
    }

    public void setDefaultValue(TimeEntity time) {
        if (time == null) return;
        hourWheel.setValue(time.getHour());
        minuteWheel.setValue(time.getMinute());
    }

    public NumberPicker getHourWheelView() { return hourWheel; }
    public NumberPicker getMinuteWheelView() { return minuteWheel; }
    public int getSelectedHour() { return hourWheel.getValue(); }
    public int getSelectedMinute() { return minuteWheel.getValue(); }
    public int getSelectedSecond() { return 0; }
}
