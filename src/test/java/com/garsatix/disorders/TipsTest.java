package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsatix.disorders.activty.ArticleDetailActivity;
import com.garsatix.disorders.entity.MeiwModel;
import com.garsatix.disorders.fragment.Tab4Fragment;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** Sleep tips tab, article. */
public class TipsTest extends AppTest {

    @Test
    public void tabListsArticlesAndOpensCleanedArticle() throws Exception {
        List<MeiwModel> all = LitePal.findAll(MeiwModel.class);
        MainActivity main = mainOnTab(3);
        View tab = page(main, Tab4Fragment.class).getView();
        RecyclerView cards = tab.findViewById(R.id.rv1);
        RecyclerView rows = tab.findViewById(R.id.rv2);
        assertEquals(14, cards.getAdapter().getItemCount());
        assertEquals(20, rows.getAdapter().getItemCount());

        click(tab.findViewById(R.id.iv));
        assertEquals(all.get(0).title, next().getStringExtra("title"));
        clickRow(cards, 0);
        assertEquals(all.get(1).title, next().getStringExtra("title"));
        clickRow(rows, 0);
        Intent article = next();
        assertEquals(all.get(15).content, article.getStringExtra("path"));
        assertTrue(article.getStringExtra("path").contains("reply-read"));

        ArticleDetailActivity detail = start(ArticleDetailActivity.class, article);
        assertEquals(all.get(15).title, title(detail.findViewById(R.id.topBar)));
        ShadowWebView web = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView));
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertFalse(html.contains("reply-read"));
        assertTrue(html.contains("width=\"100%\"") && !html.contains("style=\"width:300px\""));
    }
}
