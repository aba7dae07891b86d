/*
 * Builds a two-part article screen from MeiwModel rows stored through LitePal. Row 0 is the
 * featured image, rows 1 to 14 fill a horizontal list, and the next twenty rows fill a vertical
 * list. Each tap stores which source list was used in type and an index into it in pos, then calls
 * showVideoAd. fragmentAdClose opens ArticleDetailActivity.showDetail with that row's title and
 * content, or MineActivity for the top-left button, and then clears both fields.
 */
package com.garsatix.disorders.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.activty.ArticleDetailActivity;
import com.garsatix.disorders.activty.MineActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.adapter.Zx1Adapter;
import com.garsatix.disorders.adapter.Zx2Adapter;
import com.garsatix.disorders.entity.MeiwModel;

import java.util.List;

import org.litepal.LitePal;

public class Tab4Fragment extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.iv)
    QMUIRadiusImageView2 iv;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    Zx1Adapter madapter;
    Zx2Adapter madapter1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    /**
     * Pending action code: 0 means an index into list1, 1 an index into list2, 2 MineActivity, -1
     * none.
     */
    private int type = -1;
    /**
     * Always an index into list1 or list2, not an adapter position.
     */
    private int pos = -1;

    @Override
    protected void init() {
        topbar.setTitle("助眠攻略");

        topbar.addLeftImageButton(R.mipmap.ic_mine, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 2;
                        showVideoAd();
                    }
                });

        rv1.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        madapter = new Zx1Adapter();
        rv1.setAdapter(madapter);
        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                type = 0;
                // rv1 shows list1 from index 1 on, so adapter positions are shifted up by one; for
                // example, tapping position 2 opens list1.get(3).
                pos = position + 1;
                showVideoAd();
            }
        });

        rv2.setLayoutManager(new LinearLayoutManager(mActivity));
        madapter1 = new Zx2Adapter();
        rv2.setAdapter(madapter1);
        madapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                type = 1;
                pos = position;
                showVideoAd();
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                // Index 0 is the featured row, which appears only as the image and not in rv1.
                pos = 0;
                showVideoAd();
            }
        });


        // Loaded once in init; unlike Tab3Frament, this class has no onResume reload.
        getdata();
    }


    /**
     * Kept as fields because fragmentAdClose indexes them with pos after the adapters have been
     * filled.
     */
    private List<MeiwModel> list1;
    private List<MeiwModel> list2;

    private void getdata() {
        // limit 15 gives rows 0 to 14, and offset 15 with limit 20 gives rows 15 to 34, so the two
        // lists never share a row.
        list1 = LitePal.limit(15).find(MeiwModel.class);
        // subList(1, size) and the later get(0) both need list1 to hold at least one row.
        madapter.setNewInstance(list1.subList(1, list1.size()));
        list2 = LitePal.limit(20).offset(15).find(MeiwModel.class);
        madapter1.setNewInstance(list2);
        // Glide loads the featured row's img into iv asynchronously.
        Glide.with(getContext()).load(list1.get(0).img).into(iv);
    }


    @Override
    protected void fragmentAdClose() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // The switch runs inside a post to topbar, so it executes on the UI thread's queue
                // after the current callback returns.
                switch (type) {
                    case 0:
                        ArticleDetailActivity.showDetail(mActivity, list1.get(pos).title, list1.get(pos).content);

                        break;
                    case 1:
                        ArticleDetailActivity.showDetail(mActivity, list2.get(pos).title, list2.get(pos).content);
                        break;
                    case 2:
                        startActivity(new Intent(mActivity, MineActivity.class));
                        break;
                }
                type = -1;
                pos = -1;
            }
        });


    }
}
