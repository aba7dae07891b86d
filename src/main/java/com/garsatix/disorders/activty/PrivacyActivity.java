/*
 * Shows one of three bundled HTML documents (privacy policy, purchase notice or user agreement) in
 * a WebView, chosen by the int extra "type" that showRule puts in the Intent. After each page
 * loads, two JavaScript functions on the page receive the company and app names from string
 * resources. A back button closes the screen.
 */
package com.garsatix.disorders.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Callers pass ShowPolicy, ShowUserAgreement or VIPRULE; init reads the same "type" key.
     */
    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;
    public static final int VIPRULE = 2;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void init() {
        // A missing extra falls back to ShowPolicy.
        int type = getIntent().getIntExtra("type", ShowPolicy);
        // JavaScript must be on for the evaluateJavascript calls made once the page has loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Running after the page finishes lets the page's setCompany and textModify
                // functions exist before they are called. The resource text is placed between
                // single quotes as a JS string argument, and the empty callbacks ignore the
                // results.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
        if (type == ShowPolicy) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == VIPRULE) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }


}
