/*
 * Records one sleep entry. Two wheel pickers fill the start and end TextViews with hour-minute
 * times. The 完成 button does not save directly: it marks a save as pending in type and shows a
 * video ad. When the ad closes, adCloseCallBack reads both TextViews back and computes the span
 * with DateUtils.getSpanMinutes. It then either rejects a zero span or saves a ShuimModel, and it
 * closes the screen in both cases.
 */
package com.garsatix.disorders.activty

import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.garsatix.disorders.R
import com.garsatix.disorders.ad.AdActivity
import com.garsatix.disorders.entity.ShuimModel
import com.garsatix.disorders.util.DateUtils

class ShuimActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_shuim
    }

    /**
     * -1 means no save is pending. The 完成 button sets it to 0 before the ad, and adCloseCallBack
     * only saves while it differs from -1, so a close callback with no preceding tap writes
     * nothing.
     */
    var type = -1
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("睡眠")
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()

            }
        })


        findViewById<QMUITopBarLayout>(R.id.topbar).addRightTextButton("完成", R.id.topbar_right_btn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {

                type = 0
                // The record is written only after this ad closes, in adCloseCallBack, not in this
                // handler.
                showVideoAd()



            }
        })



        findViewById<TextView>(R.id.starttime).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {


                val picker = TimePicker(this@ShuimActivity)
                picker.wheelLayout.setTimeMode(1)
                picker.wheelLayout.setTimeFormatter(UnitTimeFormatter())
                // The wheel opens on the current time, so the user only has to adjust from now.
                picker.wheelLayout.setDefaultValue(TimeEntity.now())

                picker.setOnTimePickedListener(object : OnTimePickedListener{
                    override fun onTimePicked(hour: Int, minute: Int, second: Int) {

                        // Hour and minute are passed unpadded, e.g. "7:5", and DateUtils.formatHourMinute
                        // formats them before display.
                        findViewById<TextView>(R.id.starttime).setText(DateUtils.formatHourMinute("${hour}:${minute}"))

                    }
                })

                picker.show()
            }
        })

        findViewById<TextView>(R.id.endtime).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val picker = TimePicker(this@ShuimActivity)
                picker.wheelLayout.setTimeMode(1)
                picker.wheelLayout.setTimeFormatter(UnitTimeFormatter())
                picker.wheelLayout.setDefaultValue(TimeEntity.now())

                picker.setOnTimePickedListener(object : OnTimePickedListener{
                    override fun onTimePicked(hour: Int, minute: Int, second: Int) {
                        findViewById<TextView>(R.id.endtime).setText(DateUtils.formatHourMinute("${hour}:${minute}"))

                    }
                })

                picker.show()
            }
        })

        showSecondPage_SmallBanner(findViewById(R.id.bannerView))
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()

        // Posting to the top bar defers the save until the current callback returns and keeps the
        // TextView reads on the main thread.
        findViewById<QMUITopBarLayout>(R.id.topbar).post(object : Runnable{



            override fun run() {
                if (type != -1) {
                    val model = ShuimModel()


                    val starttime = findViewById<TextView>(R.id.starttime)
                    val endtime = findViewById<TextView>(R.id.endtime)

                    Log.i("88999", "adCloseCallBack: " + DateUtils.getSpanMinutes(starttime.text.toString(), endtime.text.toString()))


                    // Only a span exactly equal to 0 takes this branch, which closes the screen
                    // without saving; any other value is stored.
                    if (DateUtils.getSpanMinutes(starttime.text.toString(), endtime.text.toString()) == 0) {
                        Toast.makeText(this@ShuimActivity, "时间跨度不能小于等于0分钟", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {

                        model.starttime = starttime.text.toString()
                        model.endtime = endtime.text.toString()

                        // The span is stored as text and is recomputed here rather than reused
                        // from the check above.
                        model.sumtime = DateUtils.getSpanMinutes(starttime.text.toString(), endtime.text.toString()).toString()
                        // The record is dated when it is saved, not from the picked times.
                        model.time = DateUtils.getStringDateShort()
                        model.save()



                        finish()
                    }

                }
                // The flag is reset on both branches, so a later ad close cannot save the same
                // entry a second time.
                type = -1
            }
        })

    }
}
