// Small stand-in replacement for the AndroidPicker (wheelpicker) library's listener, written for this app.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hourOfDay, int minute, int second);
}
