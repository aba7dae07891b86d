// Small stand-in replacement for QMUI's arch QMUISwipeBackActivityManager, written for this app.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {
    /** Nothing here reads the activity stack (there are no swipe gestures), so there is nothing to track. */
    public static void init(Application application) {
    }
}
