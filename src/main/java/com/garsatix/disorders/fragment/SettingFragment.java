/*
 * Settings screen fragment that titles its top bar and handles three tap targets. feedback opens
 * the feedback page, while rule1 and rule0 open PrivacyActivity with the user-agreement and policy
 * flags respectively.
 */
package com.garsatix.disorders.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.activty.FeedbackActivity;
import com.garsatix.disorders.activty.PrivacyActivity;
import com.garsatix.disorders.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的");
    }


    /**
     * One handler serves all three ids and branches on the clicked view's id; a view with any
     * other id does nothing.
     */
    @OnClick({R.id.feedback, R.id.rule1, R.id.rule0})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.rule1:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.rule0:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
                break;
        }

    }

}
