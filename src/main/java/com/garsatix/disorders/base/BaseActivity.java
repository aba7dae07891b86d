/*
 * Runs one start-up order for every screen: keep itself in activity, set the subclass layout,
 * choose the status-bar text colour, bind views, then call init(). It also keeps at most one
 * loading dialog, shows a self-closing failure tip, and routes back presses through a hook a
 * subclass can override.
 */
package com.garsatix.disorders.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout from getContentViewId(), binds its views and calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity activity;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getContentViewId());
        if (isStatusTextBlack()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        // Binding needs the layout already set, and init() runs after it so its code can use the
        // bound views.
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected boolean isStatusTextBlack() {
        return true;
    }

    protected void showLoading(String msg) {
        // Closing the previous dialog first means one hideLoading() call clears whatever loading
        // dialog is showing.
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showErrorTip(View view, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(msg)
                .create();
        tip.show();
        // The tip closes itself 1500 ms later through the given view's queue, so callers keep no
        // handle to it.
        view.postDelayed(tip::dismiss, 1500);
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
