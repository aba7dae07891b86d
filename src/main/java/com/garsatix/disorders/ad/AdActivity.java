/*
 * Base activity that sends ad requests through the AdManager singleton and reacts to close events
 * from the default EventBus. Each instance is registered only between onCreate and onDestroy. A
 * video request stores the requesting class name in the shared static curVideoClass; when
 * ADCloseEvent arrives, the instance whose class matches clears it and runs adCloseCallBack, which
 * subclasses override. With AdConfig.adDisable set, video requests go straight to that callback
 * and dialog and banner requests do nothing. AdConfig.vacation decides between the two AdManager
 * video calls and whether loadVacationDialog shows anything.
 */
package com.garsatix.disorders.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.garsatix.disorders.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {
    /**
     * Shared with AdFragment; holds the fully qualified class name of the screen that last asked
     * for a video ad, or null once its close has been handled.
     */
    public static String curVideoClass = null;
    /**
     * Static, so one flag serves every AdActivity in the process: the first loadDialogAd call only
     * clears it, and later calls request a dialog ad.
     */
    private static boolean isFirstDialog = true;
    protected boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy; without registration adClose and
        // adDialogClose never fire.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showVideoAd() {
        showVideoAd1();
    }

    protected void showVideoAd1() {
        // Running the callback at once lets callers continue as if the ad had finished;
        // curVideoClass is left unchanged.
        if (AdConfig.adDisable) {
            adCloseCallBack();
            return;
        } else {
            curVideoClass = getClass().getName();
        }
        // Only VACATION_WORKING (0) takes showVideoAd1; 1 (off work) or 2 (holiday) take
        // showVideoAd.
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            AdManager.getInstance().setActivity(this).showVideoAd();
        } else {
            AdManager.getInstance().setActivity(this).showVideoAd1();
        }
    }


    private void loadDialogAd() {
        if (!AdConfig.adDisable && !isFirstDialog) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(this).loadDialogAdNew();
        }else{
            isFirstDialog = false;
        }
    }

    protected void loadVacationDialog(){
        if (AdConfig.adDisable) return;
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(this).loadDialogAdNew();
        }
    }

    private void showBannerAd(ViewGroup container) {
        if (AdConfig.adDisable) return;
        AdManager.getInstance().setActivity(this).showBannerBottom(container);
    }

    private void showMidBannerAd(ViewGroup container) {
        if (AdConfig.adDisable) return;
        AdManager.getInstance().setActivity(this).showBannerMiddle(container);
    }

    private void showSecondPageAd_BigBanner(ViewGroup container){
        loadVacationDialog();
        showMidBannerAd(container);
    }
    protected void showSecondPage_SmallBanner(ViewGroup container){
        loadVacationDialog();
        showBannerAd(container);
    }


    /**
     * Empty by default; override to continue after the video ad closes or right away when ads are
     * disabled.
     */
    protected void adCloseCallBack() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // After the first matching instance sets curVideoClass to null, equals(null) is false for
        // any other instance of the same class, so the callback runs once per close event.
        if (getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

}
