// Small stand-in replacement for QMUI's arch SwipeBackLayout (no swipe gestures), written for this app.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean enableSwipeBack = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSwipeBack(boolean enable) {
        enableSwipeBack = enable;
    }

    public boolean isEnableSwipeBack() {
        return enableSwipeBack;
    }
}
