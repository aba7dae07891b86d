// Small stand-in replacement for QMUI's arch SwipeBackLayout (no swipe gestures), written for this app.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public SwipeBackLayout(Context context) {
        super(context);
    }

    /** There is no swipe gesture to turn on or off. */
    public void setEnableSwipeBack(boolean enable) {
    }
}
