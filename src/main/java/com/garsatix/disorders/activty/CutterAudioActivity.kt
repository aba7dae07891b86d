/*
 * Lets the user trim an audio file passed in the intent as a MediaModel. A MediaPlayer plays the
 * file while two draggable handles over a waveform image pick a start and an end position. Saving
 * runs an EpEditor command that writes the trimmed clip to the app's audio folder. init wires the
 * top bar and dialogs, then initView prepares the player and measures the handles once they are
 * laid out. The handle listeners turn each handle's x into startTime or endTime, which the fast
 * buttons, the playback handler and cut all read, while msec carries the play position across
 * pause and resume.
 */
package com.garsatix.disorders.activty

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast

import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.FileUtils
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.MediaUtils
import com.garsatix.disorders.App
import com.garsatix.disorders.R
import com.garsatix.disorders.ad.AdActivity
import com.garsatix.disorders.util.ImageUtils
import com.garsatix.disorders.util.ThisUtils
import kotlinx.android.synthetic.main.activity_cutter_audio.*

class CutterAudioActivity : AdActivity() {

    // Assigned in init from the "model" extra, before initView reads its path and name.
    private lateinit var mediaModel: MediaModel

    val mMediaPlayer = MediaPlayer() // 创建mMediaPlayer对象
    var startTime = 0 //开始时间
    // Starts at 0 and is set to the full duration by the prepared listener, so the whole file is
    // selected until the right handle moves.
    var endTime = 0 //结束时间

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener {
            cut()
        }
        val model = intent.getParcelableExtra<MediaModel>("model")
        // Turns off swipe-back when the content root's first child is a SwipeBackLayout, so
        // sideways drags stay with the cutter handles.
        if(window.findViewById<View>(Window.ID_ANDROID_CONTENT) is ViewGroup &&(window.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup).getChildAt(0) is SwipeBackLayout){
            ((window.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup).getChildAt(0) as SwipeBackLayout).setEnableSwipeBack(false)
        }
        geshi.setOnClickListener { showSetDialog() }
        name.setOnClickListener { showSetNameDialog() }

        if (model != null) {
            mediaModel = model
        } else {
            Toast.makeText(this, "音频文件有误！", Toast.LENGTH_SHORT).show()
        }
        initView()

        showSecondPage_SmallBanner(findViewById(R.id.bannerView))
    }

    // Asks for an output name; a blank entry leaves the dialog open and shows a tip instead of
    // closing it.
    private fun showSetNameDialog() {
        val editTextDialogBuilder = QMUIDialog.EditTextDialogBuilder(activity)
        editTextDialogBuilder
            .setTitle("标题")
            .setPlaceholder("请输入名称")
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消") { dialog, index ->
                dialog.dismiss()
            }
            .addAction("确定") { dialog, index ->
                val input = editTextDialogBuilder.editText.text.toString()
                val newName = input.trim { it <= ' ' }// 轻量级去空字符串的方法
                if (newName.isNotEmpty()) {//判断如果不为空，继续执行
                    dialog.dismiss()
                    tv_name.text = newName
                    // Tells cut to build the file name from tv_name rather than from a timestamp.
                    isSetName = true
                } else {
                    showErrorTip(topBar, "名称不能为空哦！")
                }

            }
            .create(R.style.QMUI_Dialog).show()
    }

    private fun showSetDialog() {
        QMUIBottomSheet.BottomListSheetBuilder(activity)
            .addItem("mp3", "mp3")
            .addItem("wav", "wav")
            .setAddCancelBtn(true)
            .setTitle("请选择格式")
            .setOnSheetItemClickListener(object : QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
                override fun onClick(dialog: QMUIBottomSheet?, itemView: View?, position: Int, tag: String?) {
                    dialog?.dismiss()
                    // The tag is the format text itself, and cut uses tv_geshi's text as the
                    // output file extension.
                    tv_geshi.text = tag
                }
            }).build()
            .show()
    }

    private fun initView() {
        mMediaPlayer.setDataSource(mediaModel.path)
        mMediaPlayer.isLooping = false
        // The listener is set before the synchronous prepare(), so the end label and endTime take
        // the recording's length once it is prepared.
        mMediaPlayer.setOnPreparedListener {
            tv_end_time.text = ThisUtils.updateTime(mMediaPlayer.duration)
            endTime = mMediaPlayer.duration
        }
        mMediaPlayer.prepare()
        mMediaPlayer.setOnCompletionListener {
            Toast.makeText(activity, "播放结束", Toast.LENGTH_SHORT).show()
        }
        topBar.setTitle(mediaModel.name)
        // post waits until the views are laid out so the handle width is known. The waveform and
        // both highlight views are inset by half a handle width so their edges line up with the
        // handle centres. leftCutX and rightCutX keep the handles' starting x, which become the
        // drag limits and the base of the time mapping.
        iv_cutter_left.post {
            val params = iv_cutter_audio.layoutParams as RelativeLayout.LayoutParams
            params.marginStart = iv_cutter_left.width / 2
            params.marginEnd = iv_cutter_left.width / 2
            iv_cutter_audio.layoutParams = params

            val params1 = v_cutter_audio_bg.layoutParams as RelativeLayout.LayoutParams
            params1.height = iv_cutter_audio.height
            params1.marginStart = iv_cutter_left.width / 2
            params1.marginEnd = iv_cutter_left.width / 2
            v_cutter_audio_bg.layoutParams = params1

            val params2 = v_cutter_audio_bg1.layoutParams as RelativeLayout.LayoutParams
            params2.height = iv_cutter_audio.height
            params2.marginStart = -iv_cutter_left.width / 2
            params2.marginEnd = iv_cutter_left.width / 2
            v_cutter_audio_bg1.layoutParams = params2

            leftCutX = iv_cutter_left.x
            rightCutX = iv_cutter_right.x
        }

        var lastLeftX = 0f
        iv_cutter_left.setOnTouchListener { view, motionEvent ->
            val downX = motionEvent.x
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Motion x is relative to the handle, so the down position is the grab point; each
                // move offset is measured from it, since the handle moves with the finger.
                lastLeftX = motionEvent.x
            } else if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                val offsetX = downX - lastLeftX
                // Keeps the handle between its starting x and one handle width left of the right
                // handle, so the two never overlap.
                if (iv_cutter_left.x + offsetX < leftCutX) {
                    //左侧超过容器范围，控制最大距离
                    iv_cutter_left.x = leftCutX
                } else if (iv_cutter_left.x + offsetX >
                    iv_cutter_right.x - iv_cutter_left.width) {
                    //右侧超过有侧限制，控制最大距离
                    iv_cutter_left.x = iv_cutter_right.x - iv_cutter_left.width
                } else {
                    iv_cutter_left.x += offsetX
                }

                v_cutter_audio_bg1.x = iv_cutter_left.x + iv_cutter_left.width / 2

                val params1 = v_cutter_audio_bg1.layoutParams as RelativeLayout.LayoutParams
                params1.width = (iv_cutter_right.x - iv_cutter_left.x).toInt()
                v_cutter_audio_bg1.layoutParams = params1

                // Maps x to a time as a share of rightCutX. For example, with rightCutX 800 and x
                // 200 on a 60000 ms file, startTime is 200 / 800 × 60000 = 15000 ms, and the seek
                // makes playback begin there.
                startTime = if (iv_cutter_left.x == 0f) {
                    0
                } else {
                    (iv_cutter_left.x / rightCutX * mMediaPlayer.duration).toInt()
                }

                tv_start_time.text = ThisUtils.updateTime(startTime)
                mMediaPlayer.seekTo(startTime)
            }
            return@setOnTouchListener true
        }

        var lastRightX = 0f
        iv_cutter_right.setOnTouchListener { view, motionEvent ->
            val downX = motionEvent.x
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                lastRightX = motionEvent.x
            } else if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                val offsetX = downX - lastRightX
                if (iv_cutter_right.x + offsetX > rightCutX) {
                    //右侧超过容器范围，控制最大距离
                    iv_cutter_right.x = rightCutX
                } else if (iv_cutter_right.x + offsetX <
                    iv_cutter_left.x + iv_cutter_left.width) {
                    //左侧超过左侧限制距离，控制最大距离
                    iv_cutter_right.x = iv_cutter_left.x + iv_cutter_left.width
                } else {
                    iv_cutter_right.x += offsetX
                }

                val params1 = v_cutter_audio_bg1.layoutParams as RelativeLayout.LayoutParams
                params1.width = (iv_cutter_right.x - iv_cutter_left.x).toInt()
                v_cutter_audio_bg1.layoutParams = params1

                // At the right limit the end is the full duration. Otherwise the duration loses
                // the share of the gap to rightCutX: with rightCutX 800, x 600 and 60000 ms, the
                // gap of 200 removes 15000, giving 45000 ms.
                endTime = if (iv_cutter_right.x == rightCutX) {
                    mMediaPlayer.duration
                } else {
                    mMediaPlayer.duration - ((rightCutX - iv_cutter_right.x) / rightCutX * mMediaPlayer.duration).toInt()
                }

                tv_end_time.text = ThisUtils.updateTime(endTime)
            }
            return@setOnTouchListener true
        }
    }

    private var leftCutX = 0f
    private var rightCutX = 0f
    // Last known play position, restored by onResume and used as the seek target by the fast
    // buttons.
    private var msec = 0

    fun onBtnClick(v: View) {
        if (v == ib_fast_back) {

            // Steps back one second but never before startTime; for example, at 15500 ms with
            // startTime 15000 it lands on 15000.
            msec = (mMediaPlayer.currentPosition - 1000)
            if (msec < startTime) {
                msec = startTime
            }
            mMediaPlayer.seekTo(msec)
        } else if (v == ib_play) {

            if (mMediaPlayer.isPlaying) {
                msec = mMediaPlayer.currentPosition
                Toast.makeText(activity, "播放结束", Toast.LENGTH_SHORT).show()
                mMediaPlayer.pause()
            } else {

                Toast.makeText(activity, "播放开始", Toast.LENGTH_SHORT).show()
                mMediaPlayer.start()
                mHandler.start()//设置一定延时，判断播放是否到结束位置
            }
        } else if (v == ib_fast) {

            // Steps forward one second, capped at endTime.
            msec = mMediaPlayer.currentPosition + 1000
            if (msec >= endTime) {
                msec = endTime
            }
            mMediaPlayer.seekTo(msec)
        } else if (v == ib_cancel) {
            finish()
        } else if (v == ib_cut) {
            cut()
        }
    }

    private var isSetName = false
    private fun cut() {
        // The loading view stays until one of the EpEditor callbacks hides it.
        showLoading("")
        var outFilePath = ""
        // A custom name is used only after the name dialog has accepted a non-blank entry, with
        // '/' replaced so the file stays in the audio folder.
        // Otherwise a timestamp name avoids overwriting an earlier output.
        if (isSetName) {
            outFilePath =
                "${App.getContext().audioPath}/${tv_name.text.toString().replace('/', '_')}.${tv_geshi.text}"
        } else {
            outFilePath =
                "${App.getContext().audioPath}/${ImageUtils.getTimeStamp()}.${tv_geshi.text}"
        }

        // -ss and -to are the start and end positions in whole seconds, as the time labels show
        // them (ffmpeg refuses their mm:ss past 59 minutes); -to is the end position, so the clip
        // holds start..end. Each value is one argument, so spaces in a path or name cannot split it.
        var cmd = arrayOf("-i", mediaModel.path, "-ss", "${startTime / 1000}", "-to", "${endTime / 1000}", outFilePath)
        // Both callbacks switch to the UI thread with runOnUiThread before touching views. On
        // success the output path goes to ImageUtils.refreshSystemMedia and the screen closes. On
        // failure the path is passed to MediaUtils.deleteAudio and FileUtils.delFile, and the
        // screen stays open.
        EpEditor.execCmd(cmd, 0, object : OnEditorListener {
            override fun onSuccess() {
                runOnUiThread {
                    hideLoading()
                    ImageUtils.refreshSystemMedia(this@CutterAudioActivity, outFilePath)
                    Toast.makeText(this@CutterAudioActivity, "裁剪已保存~", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            override fun onFailure() {
                runOnUiThread {
                    hideLoading()
                    MediaUtils.deleteAudio(this@CutterAudioActivity, outFilePath)
                    FileUtils.delFile(outFilePath)
                    Toast.makeText(this@CutterAudioActivity, "裁剪失败！", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onProgress(progress: Float) {
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Seeks back to the position saved in onPause, or to the last target set by the fast
        // buttons.
        mMediaPlayer.seekTo(msec)
    }

    override fun onDestroy() {
        // Pending polls are dropped before release, so handleMessage does not run against a
        // released player.
        mHandler.removeCallbacksAndMessages(null)
        mMediaPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Saves the position before pausing so that onResume can seek back to it.
        msec = mMediaPlayer.currentPosition
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.pause()
        }
        super.onPause()
    }

    // Polls every 50 ms on the main looper while the player runs. Once the position reaches
    // endTime or playback has stopped, it pauses and seeks back to startTime, so play covers only
    // the selected range. start sends message 0, and the runnable calls start again to keep the
    // chain going.
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        private val runnable = Runnable {
            start()
        }

        fun start() {
            sendEmptyMessage(0)
        }

        override fun handleMessage(msg: Message) {
            if (mMediaPlayer.isPlaying && mMediaPlayer.currentPosition < endTime) {
                postDelayed(runnable, 50)
            } else {
                if (mMediaPlayer.isPlaying) {
                    mMediaPlayer.pause()
                }
                mMediaPlayer.seekTo(startTime)
            }
        }

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_cutter_audio
    }
}
