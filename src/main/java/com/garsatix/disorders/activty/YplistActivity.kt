/*
 * Shows a two-column grid of white-noise items. A tap stores the chosen YpModel and plays a video
 * ad. When the ad closes, the stored item's image, name and path are passed to BoFangActivity, so
 * playback only starts after the ad.
 */
package com.garsatix.disorders.activty

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.garsatix.disorders.R
import com.garsatix.disorders.ad.AdActivity
import com.garsatix.disorders.adapter.Tab1Adapter
import com.garsatix.disorders.entity.YpModel

class YplistActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_yplist
    }

    var madapter : Tab1Adapter? = null

    override fun init() {


        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("白噪音")
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()

            }
        })
        findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(activity, 2)

        // The adapter starts with getImage1 only, and this list is replaced further down by the
        // combined one.
        madapter = Tab1Adapter(R.layout.item_img, YpModel.getImage1())

        findViewById<RecyclerView>(R.id.rv).adapter = madapter

        madapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // The tapped item is kept in model until the ad closes. A null result leaves
                // nothing to open.
                model = madapter?.getItem(position)

                showVideoAd()



            }
        })

        val image = YpModel.getImage()
        val image1 = YpModel.getImage1()

        // addAll appends in place to the list returned by getImage, so the grid shows the getImage
        // items first and the getImage1 items after them.
        image.addAll(image1)

        madapter?.setNewInstance(image)

        showSecondPage_SmallBanner(findViewById(R.id.bannerView))
    }

    var model: YpModel? = null
    override fun adCloseCallBack() {
        super.adCloseCallBack()

        findViewById<QMUITopBarLayout>(R.id.topbar).post(object : Runnable{
            override fun run() {
                // model is null when the ad closed without a preceding tap, and then no screen is
                // opened.
                if (model != null) {
                    val bundle = Bundle()
                    val intent = Intent(
                            activity,
                            BoFangActivity::class.java
                    );
                    // BoFangActivity receives the keys img, title1 and url, so any change to these
                    // names has to match there.
                    bundle.putString("img", model?.image);
                    bundle.putString("title1", model?.name);
                    bundle.putString("url", model?.path);
                    intent.putExtras(bundle);


                    startActivity(intent);
                }

                // The item is cleared after each ad close, so one tap opens the player at most
                // once.
                model = null
            }
        })

    }
}
