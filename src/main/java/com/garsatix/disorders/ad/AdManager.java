package com.garsatix.disorders.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Plain stand-in for the ad network: it shows no ad. A video ad reports closed at once by posting
 * ADCloseEvent, a dialog ad ADDialogCloseEvent, on EventBus, as the network does when the user
 * closes one; banners and the full-screen video load nothing.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The page an ad would show over; nothing is shown here. */
    public AdManager setActivity(Activity activity) {
        return this;
    }

    public void loadFullVideoAd(boolean show) {
    }

    public void showVideoAd() {
        // Posted rather than sent at once, so the caller's code after this call runs before any
        // ADCloseEvent subscriber reacts.
        handler.post(() -> EventBus.getDefault().post(new ADCloseEvent()));
    }

    public void showVideoAd1() {
        showVideoAd();
    }

    public void loadDialogAdNew() {
        // The close is posted the same way, so it is seen on the main thread after this call
        // returns.
        handler.post(() -> EventBus.getDefault().post(new ADDialogCloseEvent()));
    }

    public void showBannerBottom(ViewGroup container) {
    }

    public void showBannerMiddle(ViewGroup container) {
    }
}
