/*
 * Base of the Robolectric tests. Before each test the storage and microphone permissions are
 * granted; every screen opened through start() is recorded, and after each test those not yet
 * destroyed are paused, stopped and destroyed, and the static ad settings reset. The main looper
 * moves only when a helper runs it: idle() runs what is due, and waitFor() mixes idling with real
 * sleeps so work on other threads can finish and post back. Rows and texts are found and clicked
 * as a user would.
 */
package com.garsatix.disorders;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.ad.AdConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: drives screens the way a user does and waits for their background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Static because the helpers are; closeScreens clears it so no screen outlives its test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        started.clear();
        // Ad settings live in statics, so a test that changes them would otherwise leak into the
        // next.
        AdConfig.adDisable = false;
        AdActivity.curVideoClass = null;
    }

    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, giving background threads time. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 50 ms, about 20 s; a timeout does not fail here, the test's next
        // assertion does.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() creates, starts and resumes the screen and makes it visible before it is
        // returned.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Pauses the screen and comes back to it, as after another screen closed. */
    static void returnTo(Activity activity) {
        for (ActivityController<?> controller : started) {
            // Firing onPause and onResume again lets the screen redo what it does on coming back.
            if (controller.get() == activity) controller.pause().resume();
        }
        idle();
    }

    /** The next screen the app asked to open, after the ad (if any) reported closed. */
    static Intent next() {
        // Idling first lets posted work, such as AdManager's close event, start its screen; each
        // call takes one intent off the queue, or gives null.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static MainActivity mainOnTab(int tab) {
        MainActivity main = start(MainActivity.class, null);
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(tab);
        idle();
        return main;
    }

    static <F> F page(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void clickRow(RecyclerView list, int position) {
        // A detached RecyclerView binds no rows; measuring 1080 px wide, at most 4000 px high, and
        // laying out creates holders for the rows that fit, so a position past them gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String title(QMUITopBarLayout bar) {
        return bar.getTopBar().getTitle().toString();
    }

    /** The shown view whose text is the given one, or null. */
    static TextView withText(View root, String text) {
        // Depth first, the root itself before its children in order; contentEquals also matches
        // styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the nearest clickable view holding it. */
    static void clickText(View root, String text) {
        View view = withText(root, text);
        // Climbs to the first clickable ancestor; a text with no match leaves view null and throws
        // here.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }
}
