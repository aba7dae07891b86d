/*
 * Main screen that shows four fragments in a pager driven by a four-tab segment, and loads ads
 * unless they are disabled. The init hook builds the tabs first, then the pages, and then links
 * the two with setupWithViewPager. Tab index and page index must line up: the order tabs are added
 * in initTabs must match the order fragments are added in initPages. Swiping is turned off, so
 * pages change only through the tab segment.
 */
package com.garsatix.disorders;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.garsatix.disorders.ad.AdActivity;
import com.garsatix.disorders.ad.AdConfig;
import com.garsatix.disorders.ad.AdManager;
import com.garsatix.disorders.base.BaseFragment;
import com.garsatix.disorders.fragment.HomeFrament;
import com.garsatix.disorders.fragment.Tab2Frament;
import com.garsatix.disorders.fragment.Tab3Frament;
import com.garsatix.disorders.fragment.Tab4Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {

    /**
     * These annotated fields are filled by MainActivity_ViewBinding and stay null until that
     * binder runs.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ArrayList<BaseFragment> mPages;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    private Map<String, Boolean> dialogMap = new HashMap<>();

    @Override
    protected void init() {
        // Fade animation for the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        showDialogAd();
    }

    /**
     * 首页弹窗广告
     */
    private void showDialogAd() {
        // One flag skips both the full-screen video ad and the small banner.
        if (AdConfig.adDisable) return;
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        showSecondPage_SmallBanner(bannerView);
    }


    private void initTabs() {
        // The builder is reused for every tab, so any setting made on it carries over into later
        // builds; each tab therefore sets its own drawables and text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Selected and normal text use the same 13sp size and the icon scale is 1, so selecting a
        // tab changes only its drawable.
        builder.setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false);
        QMUITab tab1 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("白噪音")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab2 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("睡觉录音")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab3 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("睡觉记录")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab4 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("助眠攻略")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        // Adding order fixes tab indices 0 to 3; notifyDataChanged makes the segment show the
        // added tabs.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new Tab2Frament());
        mPages.add(new Tab3Frament());
        mPages.add(new Tab4Fragment());
        // The adapter gets the same list instance, so the four fragment objects created above are
        // the ones shown.
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // With swiping disabled, page changes only happen through tab selection.
        viewPager.setSwipeable(false);
        // false keeps the four tabs built in initTabs instead of taking titles from the adapter,
        // which supplies none.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * Serves pages from a fixed list by position; the page count equals the list size, four here.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-created instance rather than making a new fragment per call.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }
}
