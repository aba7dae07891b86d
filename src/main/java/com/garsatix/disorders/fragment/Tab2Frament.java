/*
 * Shows the sleep-recording audio files in a list and holds each tapped action until an ad step
 * finishes. Tapping an item, the record button or the top-left button stores a pending action code
 * in type, and for items also the row in pos, then calls showVideoAd. When fragmentAdClose runs,
 * it starts the activity for that action and clears both fields. The list is reloaded through
 * loadAudio whenever the fragment becomes visible or resumes, once MyPermissionsUtils reports that
 * the storage permission is held. A long press opens CutterAudioActivity straight away, with no ad
 * step.
 */
package com.garsatix.disorders.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.garsatix.disorders.App;
import com.garsatix.disorders.R;
import com.garsatix.disorders.activty.BoFangActivity;
import com.garsatix.disorders.activty.CutterAudioActivity;
import com.garsatix.disorders.activty.LuyActivity;
import com.garsatix.disorders.activty.MineActivity;
import com.garsatix.disorders.ad.AdFragment;
import com.garsatix.disorders.adapter.Tab2Adapter;
import com.garsatix.disorders.util.MyPermissionsUtils;

import java.util.ArrayList;

//录音
public class Tab2Frament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    Tab2Adapter madapter;


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.qib1qib1)
    QMUIAlphaImageButton recordButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }


    /**
     * Pending action code read by fragmentAdClose: -1 none, 0 play the item at pos, 1 open
     * LuyActivity, 2 open MineActivity.
     */
    private int type = -1;
    /**
     * Adapter position of the tapped item, read only when type is 0; -1 when nothing is pending.
     */
    private int pos = -1;

    @Override
    protected void init() {


        topbar.setTitle("睡觉录音");

        // Sets type 2, so the ad step is followed by MineActivity.
        topbar.addLeftImageButton(R.mipmap.ic_mine, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 2;
                        showVideoAd();
                    }
                });


        madapter = new Tab2Adapter();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(madapter);
        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Only the position is stored; the item itself is fetched from the adapter again
                // when fragmentAdClose runs.
                type = 0;
                pos = position;
                showVideoAd();
            }
        });
        // Passes the MediaModel at this position as the "model" extra, and returns true so the
        // long press is consumed rather than treated as a click.
        madapter.setOnItemLongClickListener((adapter, view, position) -> {
            startActivity(new Intent(mActivity, CutterAudioActivity.class).putExtra("model", madapter.getItem(position)));
            return true;
        });


    }


    /**
     * Runs the same permission check and reload as onResume, but only when the fragment turns
     * visible, so one appearance can trigger two loads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                @Override
                public void havePermission() {

                    loadAudio();
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Reads audio from App's audio path, and the callback replaces the whole adapter list with the
     * result.
     */
    private void loadAudio() {
        MediaUtils.loadAudios(mActivity, App.getContext().getAudioPath(), new MediaUtils.LoadMediaCallback() {
            @Override
            public void callback(ArrayList<MediaModel> list) {

                madapter.setNewInstance(list);
                // Set after the data, so an empty result shows the R.layout.empty view instead of
                // a blank list.
                madapter.setEmptyView(R.layout.empty);
                madapter.setUseEmpty(true);
            }
        });
    }


    @Override
    protected void fragmentAdClose() {
        // Posting to topbar defers the switch to the UI thread's message queue, after the current
        // callback has returned.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 0:

                        // Plays the selected file: its name goes in "title1", its path in "url",
                        // and "ishow" is set to false.
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(getContext(), BoFangActivity.class);
                        bundle.putString("title1", madapter.getItem(pos).getName());
                        bundle.putString("url", madapter.getItem(pos).getPath());
                        bundle.putBoolean("ishow", false);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case 1:
                        startActivity(new Intent(mActivity, LuyActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mActivity, MineActivity.class));
                        break;
                }
                // Resetting to -1, which matches no case, means a later fragmentAdClose with
                // nothing pending starts no activity.
                type = -1;
                pos = -1;
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
            @Override
            public void havePermission() {

                loadAudio();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * The record button is bound by Tab2Frament_ViewBinding; type 1 leads to LuyActivity once the
     * ad step finishes.
     */
    @OnClick(R.id.qib1qib1)
    public void onClick() {
        type = 1;
        showVideoAd();
    }
}
