// Small stand-in replacement for the AndroidPicker (wheelpicker) library's TimeWheelLayout, written for this app.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/** An hour wheel (0-23) and a minute wheel (0-59) side by side. */
public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;

    public TimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = wheel(context, 23);
        minuteWheel = wheel(context, 59);
        addView(hourWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(minuteWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private static NumberPicker wheel(Context context, int max) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(0);
        p.setMaxValue(max);
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        return p;
    }

    /** Hour and minute are the only wheels here, whatever the mode. */
    public void setTimeMode(int mode) {
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        hourWheel.setFormatter(formatter == null ? null : formatter::formatHour);
        minuteWheel.setFormatter(formatter == null ? null : formatter::formatMinute);
    }

    public void setDefaultValue(TimeEntity time) {
        if (time == null) return;
        hourWheel.setValue(time.getHour());
        minuteWheel.setValue(time.getMinute());
    }

    public int getSelectedHour() { return hourWheel.getValue(); }
    public int getSelectedMinute() { return minuteWheel.getValue(); }
}
