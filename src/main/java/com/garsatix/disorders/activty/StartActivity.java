/*
 * Entry screen that either asks for privacy consent or goes straight on to LauncherActivity, and
 * finishes itself on every path.
 */
package com.garsatix.disorders.activty;

import android.content.Intent;

import com.garsatix.disorders.R;
import com.garsatix.disorders.base.BaseActivity;
import com.garsatix.disorders.view.PrivacyDialog;

/**
 * 程序启动页：需要时先显示隐私协议对话框，同意后进入 LauncherActivity。
 */
public class StartActivity extends BaseActivity {
    @Override
    protected void init() {
        // A false result from showPrivacy opens the launcher at once. Otherwise the dialog's
        // buttons decide: agreeing opens the launcher and declining only finishes.
        if(!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        })){
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        };
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }
}
