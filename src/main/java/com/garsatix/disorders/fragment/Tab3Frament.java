/*
 * Shows every ShuimModel record stored through LitePal in a list, with an empty-state view when
 * there are none. The two top-bar buttons each store a pending action code in type and call
 * showVideoAd. fragmentAdClose then opens MineActivity for code 0 or ShuimActivity for code 1, and
 * resets the code. onResume queries all records again, so rows saved on another screen show up on
 * return.
 */
package com.garsatix.disorders.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.activty.MineActivity;
import com.garsatix.disorders.activty.ShuimActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.adapter.Tab3Adapter;
import com.garsatix.disorders.entity.ShuimModel;

import java.util.List;

import org.litepal.LitePal;

//睡眠记录
public class Tab3Frament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    Tab3Adapter madapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    /**
     * Pending action code: -1 none, 0 MineActivity, 1 ShuimActivity.
     */
    private int type = -1;

    @Override
    protected void init() {
        topbar.setTitle("睡觉记录");

        topbar.addLeftImageButton(R.mipmap.ic_mine, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 0;
                        showVideoAd();
                    }
                });
        // Sets type 1, so the ad step is followed by ShuimActivity.
        topbar.addRightImageButton(R.mipmap.tab3_add, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 1;
                        showVideoAd();
                    }
                });
        madapter = new Tab3Adapter();
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(madapter);

        // findAll returns every row with no ordering given, so the list order is whatever the
        // database returns.
        List<ShuimModel> shuimModelList = LitePal.findAll(ShuimModel.class);
        madapter.setNewInstance(shuimModelList);
        // The empty view and its flag are set only here; onResume swaps the data but keeps this
        // setup.
        madapter.setEmptyView(R.layout.empty);
        madapter.setUseEmpty(true);
    }

    @Override
    protected void fragmentAdClose() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Posted to topbar so the activity starts from the UI thread's queue; -1 matches
                // no case and does nothing.
                switch (type) {
                    case 0:
                        startActivity(new Intent(mActivity, MineActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mActivity, ShuimActivity.class));
                        break;
                }
                type = -1;
            }
        });


    }

    /**
     * Replaces the whole list each time, rather than appending, so there are no duplicate rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<ShuimModel> shuimModelList = LitePal.findAll(ShuimModel.class);
        madapter.setNewInstance(shuimModelList);
    }


}
