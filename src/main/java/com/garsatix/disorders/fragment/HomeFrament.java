/*
 * Home screen fragment that shows two grids of sound entries and sends every navigation through a
 * video ad. Each tap stores what to open in type (0 mine page, 1 list page, 2 first grid, 3 second
 * grid), stores the tapped position in pos for grids, and calls showVideoAd. fragmentAdClose, an
 * AdFragment hook, later reads those two fields, starts the matching activity and resets both to
 * -1. type and pos are the only state shared between the tap handlers and that hook.
 */
package com.garsatix.disorders.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.activty.BoFangActivity;
import com.garsatix.disorders.activty.MineActivity;
import com.garsatix.disorders.activty.YplistActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.adapter.Tab1Adapter;
import com.garsatix.disorders.entity.YpModel;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    RecyclerView list;

    /**
     * madapter backs rv with getImage's four entries and madapter1 backs rv1 with getImage1's
     * eighteen; fragmentAdClose reads the tapped item back from them.
     */
    Tab1Adapter madapter, madapter1;

    /**
     * Pending action code, -1 when none; set right before showVideoAd and cleared once
     * fragmentAdClose has acted on it.
     */
    private int type = -1;
    /**
     * Adapter position of the tapped grid item for types 2 and 3; stays -1 for types 0 and 1.
     */
    private int pos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        topbar.setTitle("白噪音");
        // A tap on this button stores type 0, so the mine page opens only from fragmentAdClose.
        topbar.addLeftImageButton(R.mipmap.ic_mine, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = 0;
                        showVideoAd();
                    }
                });
        // Four columns, so getImage's four entries fill exactly one row.
        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        madapter = new Tab1Adapter(R.layout.item_tav11, YpModel.getImage());
        rv.setAdapter(madapter);
        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                type = 2;
                // position indexes madapter, so fragmentAdClose can fetch the same YpModel
                // afterwards.
                pos = position;
                showVideoAd();
            }
        });


        // Two columns, so getImage1's eighteen entries form nine rows.
        rv1.setLayoutManager(new GridLayoutManager(mActivity, 2));
        madapter1 = new Tab1Adapter(R.layout.item_img, YpModel.getImage1());
        rv1.setAdapter(madapter1);
        madapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                type = 3;
                pos = position;
                showVideoAd();
            }
        });

    }

    @Override
    protected void fragmentAdClose() {
        // Posting to the top bar queues the navigation on the UI thread to run after the current
        // callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                Bundle b = new Bundle();
                // Built up front but only used by types 2 and 3.
                Intent intent = new Intent(getContext(), BoFangActivity.class);

                // Any other value, including -1 when no tap set it first, starts nothing.
                switch (type) {
                    case 0:
                        startActivity(new Intent(mActivity, MineActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mActivity, YplistActivity.class));
                        break;
                    case 2:
                        // Sends image, name and path as img, title1 and url; e.g. a tap on the
                        // second tile gives pos 1, so the second getImage entry is sent.
                        b.putString("img", madapter.getItem(pos).image);
                        b.putString("title1", madapter.getItem(pos).name);
                        b.putString("url", madapter.getItem(pos).path);
                        intent.putExtras(b);
                        startActivity(intent);
                        break;
                    case 3:
                        b.putString("img", madapter1.getItem(pos).image);
                        b.putString("title1", madapter1.getItem(pos).name);
                        b.putString("url", madapter1.getItem(pos).path);
                        intent.putExtras(b);
                        startActivity(intent);
                        break;
                }
                // Reset so a later ad close without a new tap opens nothing.
                type = -1;
                pos = -1;
            }
        });
    }

    /**
     * Tapping tv2 stores type 1, so the list page opens after the ad.
     */
    @OnClick(R.id.tv2)
    public void onClick() {
        type = 1;
        showVideoAd();
    }
}
