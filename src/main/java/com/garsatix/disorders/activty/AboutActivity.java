/*
 * Shows a fixed about screen: init titles the top bar, adds a back button that finishes the
 * activity and writes a fixed version label, while getContentViewId gives BaseActivity the about
 * layout.
 */
package com.garsatix.disorders.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        version.setText("V1.1");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
