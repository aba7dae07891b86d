/*
 * Runs a feedback screen built on AdActivity, which takes the layout from getContentViewId and the
 * view wiring from init. The back icon and the submit button both close the screen, and submit
 * first shows a thank-you toast.
 */
package com.garsatix.disorders.activty

import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.view.View
import com.garsatix.disorders.R
import com.garsatix.disorders.ad.AdActivity

class FeedbackActivity : AdActivity() {

    override fun isStatusTextBlack(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_feedback
    }

    override fun init() {
        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })

        findViewById<TextView>(R.id.submit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The toast is shown before finish() and still appears afterwards, because a Toast
                // is not tied to this activity's window.
                Toast.makeText(this@FeedbackActivity, "谢谢您的宝贵建议~", Toast.LENGTH_LONG).show()
                finish()

            }
        })

        showSecondPage_SmallBanner(findViewById(R.id.bannerView))
    }
}
