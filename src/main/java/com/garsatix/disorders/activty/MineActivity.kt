/*
 * Builds the personal-center screen: a QMUI top bar with a back button and a title, three image
 * entries, and a small banner ad. One entry opens FeedbackActivity, and the other two pass one of
 * two rule constants to PrivacyActivity.showRule. All wiring happens in init, and the activity
 * keeps no state of its own.
 */
package com.garsatix.disorders.activty

import android.view.View
import android.widget.ImageView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.garsatix.disorders.R
import com.garsatix.disorders.ad.AdActivity
import org.jetbrains.anko.startActivity

class MineActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.fragment_setting_ui
    }

    override fun init() {


        // addLeftImageButton creates the button at runtime and returns it, so the listener goes on
        // that new view and not on anything in the layout.
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {


                finish()
            }
        })
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("个人中心")


        findViewById<ImageView>(R.id.feedback).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Anko's reified startActivity builds an explicit Intent for FeedbackActivity with
                // no extras.
                startActivity<FeedbackActivity>()
            }
        })

        findViewById<ImageView>(R.id.policy).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The constant chooses which rule page PrivacyActivity shows; the two handlers
                // differ only in this value.
                PrivacyActivity.showRule(activity, PrivacyActivity.ShowUserAgreement)
            }
        })

        findViewById<ImageView>(R.id.layoutPrivacy).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                PrivacyActivity.showRule(activity, PrivacyActivity.ShowPolicy)
            }
        })

        showSecondPage_SmallBanner(findViewById(R.id.bannerView))
    }
}
