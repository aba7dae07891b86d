// Small stand-in replacement for QMUI's arch QMUISwipeBackActivityManager, written for this app.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class QMUISwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {
    private static QMUISwipeBackActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        if (instance == null) {
            instance = new QMUISwipeBackActivityManager();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static QMUISwipeBackActivityManager getInstance() {
        return instance;
    }

    /** The live activities, oldest first. */
    public List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { activities.add(activity); }
    @Override public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
