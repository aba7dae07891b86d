/*
 * Fragment version of AdActivity: it registers on the EventBus from onCreate to onDestroy and
 * hands its host activity from getActivity() to AdManager. It writes and compares the same static
 * AdActivity.curVideoClass, so a close event is matched against whichever activity or fragment
 * class last requested a video, and fragmentAdClose runs only for a match. Unlike AdActivity, its
 * dialog loading has no first-call skip.
 */
package com.garsatix.disorders.ad;

import android.os.Bundle;

import com.garsatix.disorders.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    /**
     * Per instance; set when a dialog ad is requested and reset by adDialogClose.
     */
    private boolean isShowDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showVideoAd() {
        showVideoAd1();

    }

    protected void showVideoAd1() {
        if (AdConfig.adDisable) {
            // Disabled ads trigger the close hook right away so callers do not wait.
            fragmentAdClose();
            return;
        } else {
            AdActivity.curVideoClass = getClass().getName();
        }
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            // getActivity() returns null when the fragment is not attached, so request ads only
            // while attached.
            AdManager.getInstance().setActivity(getActivity()).showVideoAd();
        } else {
            AdManager.getInstance().setActivity(getActivity()).showVideoAd1();
        }
    }

    private void loadDialogAd() {
        if (AdConfig.adDisable) return;
        isShowDialog = true;
        AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
    }

    protected void loadVacationDialog() {
        if (AdConfig.adDisable) return;
        if (AdConfig.vacation != AdConfig.VACATION_WORKING) {
            isShowDialog = true;
            AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
        }
    }

    /**
     * Empty hook; subclasses override it to react to a finished or skipped video ad.
     */
    protected void fragmentAdClose() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // Nulling the shared name keeps other instances of the same class from handling this close
        // event again.
        if (getClass().getName().equals(AdActivity.curVideoClass)) {
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }


}
