/*
 * Shows an article that arrives as an HTML string. showDetail starts the activity with title and
 * markup extras, and init reads them back, sets the title and passes the markup to getArticle.
 * getArticle shows a loading indicator and rewrites the markup with jsoup on a background thread.
 * It then posts back to the main thread to hide the indicator and load the result into the web
 * view. A small banner is attached to bannerView after the article load has started.
 */
package com.garsatix.disorders.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    /**
     * Both extras go in under the keys init() reads back; the "path" extra holds the HTML markup.
     */
    public static void showDetail(Context context, String title, String html) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", html);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        String html = getIntent().getStringExtra("path");
        topBar.setTitle(title);
        getArticle(html);

        showSecondPage_SmallBanner(bannerView);
    }

    private void getArticle(String detail) {
        showLoading("加载中...");
        // Only parsing runs off the main thread; the loading and WebView calls are posted back
        // through topBar, because views must be touched from the UI thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Jsoup.parse wraps a fragment in html, head and body elements, so doc.html()
                // later returns a full document.
                Document doc = Jsoup.parse(detail);
                Elements imgs = doc.getElementsByTag("img");
                // Each img loses its inline style and gets width 100% and auto height, so images
                // scale to the web view's width instead of keeping fixed sizes.
                for (Element element : imgs) {
                    element.removeAttr("style");
                    element.attr("width", "100%").attr("height", "auto");
                }
                // Elements with class reply-read are dropped from the page; when nothing matches,
                // nothing is removed.
                Elements replyRead = doc.getElementsByClass("reply-read");
                if (replyRead != null) {
                    replyRead.remove();
                }
                String finalResult = doc.html();
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With a null base URL, relative links and image paths in the markup have
                        // no base to resolve against.
                        webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                    }
                });
            }
        };
        thread.start();

    }
}
