/*
 * Opens the personal centre, feedback, rule, about and settings screens and checks what each tap
 * asks to start by reading the next started intent, which Robolectric records but does not open; a
 * screen under test is started by hand from that intent.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garsatix.disorders.activty.AboutActivity;
import com.garsatix.disorders.activty.FeedbackActivity;
import com.garsatix.disorders.activty.MineActivity;
import com.garsatix.disorders.activty.PrivacyActivity;
import com.garsatix.disorders.fragment.HomeFrament;
import com.garsatix.disorders.fragment.SettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Personal centre, feedback, rule pages, about, settings fragment. */
public class MineTest extends AppTest {

    /**
     * type < 0 skips the extra check; a missing extra reads -1, so it fails a real one.
     */
    private static void assertOpens(String screen, int type) {
        Intent intent = next();
        assertEquals(screen, intent.getComponent().getClassName());
        if (type >= 0) assertEquals(type, intent.getIntExtra("type", -1));
    }

    @Test
    public void personalCentreOpensItsEntries() {
        MainActivity main = mainOnTab(0);
        // The personal centre is reached from the home tab's top-bar right button.
        click(page(main, HomeFrament.class).getView().findViewById(R.id.topbar_right_btn));
        MineActivity mine = start(MineActivity.class, next());
        assertEquals("个人中心", title(mine.findViewById(R.id.topbar)));
        click(mine.findViewById(R.id.feedback));
        assertOpens(FeedbackActivity.class.getName(), -1);
        click(mine.findViewById(R.id.policy));
        assertOpens(PrivacyActivity.class.getName(), PrivacyActivity.ShowUserAgreement);
        click(mine.findViewById(R.id.layoutPrivacy));
        assertOpens(PrivacyActivity.class.getName(), PrivacyActivity.ShowPolicy);
        // The top bar's back item must finish the screen itself.
        click(mine.findViewById(R.id.qmui_topbar_item_left_back));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void feedbackThanksAndCloses() {
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        click(feedback.findViewById(R.id.submit));
        // Submitting with nothing entered still thanks the user and closes.
        assertEquals("谢谢您的宝贵建议~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // A fresh screen is needed for the back button, since the first one is already finishing.
        FeedbackActivity other = start(FeedbackActivity.class, null);
        click(other.findViewById(R.id.back));
        assertTrue(other.isFinishing());
    }

    @Test
    public void rulePagesLoadTheirAssetWithNames() throws Exception {
        // Row n holds the title and asset file expected for showRule type n.
        String[][] pages = {{"隐私政策", "privacy_policy.html"}, {"用户协议", "user_agreement.html"}, {"购买须知", "vip.html"}};
        String script = asset("rule.js");
        // The shared rule.js must define both functions, since every page loads it and the screen
        // calls textModify.
        assertTrue(script.contains("function setCompany(") && script.contains("function textModify("));
        // showRule is called from a bare FragmentActivity, so it needs no particular host.
        FragmentActivity host = start(FragmentActivity.class, null);
        for (int type = 0; type < 3; type++) {
            PrivacyActivity.showRule(host, type);
            PrivacyActivity rule = start(PrivacyActivity.class, next());
            assertEquals(pages[type][0], title(rule.findViewById(R.id.topbar)));
            WebView web = rule.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(web);
            assertEquals("file:///android_asset/" + pages[type][1], shadow.getLastLoadedUrl());
            assertTrue(asset(pages[type][1]).contains("<script src=\"rule.js\">"));
            // The shadow WebView runs no page, so onPageFinished is fired by hand; the screen must
            // then evaluate textModify with the app name.
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            assertEquals("textModify('" + app().getString(R.string.app_name) + "')", shadow.getLastEvaluatedJavascript());
        }
    }

    private static String asset(String name) throws Exception {
        // The \A delimiter makes next() return the whole stream as one token.
        return new java.util.Scanner(app().getAssets().open(name), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void aboutShowsVersion() {
        AboutActivity about = start(AboutActivity.class, null);
        assertEquals("关于我们", title(about.findViewById(R.id.topBar)));
        // Exact match: the version text holds nothing besides V1.1.
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void settingFragmentOpensItsEntries() {
        FragmentActivity host = start(FragmentActivity.class, null);
        // commitNow attaches the fragment before the clicks below, which need its views.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
        click(host.findViewById(R.id.feedback));
        assertOpens(FeedbackActivity.class.getName(), -1);
        click(host.findViewById(R.id.rule1));
        assertOpens(PrivacyActivity.class.getName(), PrivacyActivity.ShowUserAgreement);
        click(host.findViewById(R.id.rule0));
        assertOpens(PrivacyActivity.class.getName(), PrivacyActivity.ShowPolicy);
    }
}
