// Small stand-in replacement for the NiceVieoPlayer library (com.xiao.nicevideoplayer), written for this app.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Overlay over the video: the title along the top and a full-screen toggle in the bottom-right corner. */
public class TxVideoPlayerController extends FrameLayout {
    private final TextView titleView;
    private final TextView fullScreenButton;
    private NiceVideoPlayer player;

    /**
     * This overlay has only a title and a full-screen toggle, while the library's controller also
     * has play, pause, seek and time controls.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = dp(8);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setBackgroundColor(0x66000000);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullScreenButton = new TextView(context);
        fullScreenButton.setText("全屏");
        fullScreenButton.setTextColor(Color.WHITE);
        fullScreenButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        fullScreenButton.setBackgroundColor(0x66000000);
        fullScreenButton.setPadding(pad, pad / 2, pad, pad / 2);
        fullScreenButton.setOnClickListener(v -> toggleFullScreen());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        lp.setMargins(pad, pad, pad, pad);
        addView(fullScreenButton, lp);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
        updateFullScreenButton();
    }

    void updateFullScreenButton() {
        boolean full = player != null && player.isFullScreen();
        fullScreenButton.setText(full ? "退出全屏" : "全屏");
    }

    private void toggleFullScreen() {
        if (player == null) {
            return;
        }
        if (player.isFullScreen()) {
            player.exitFullScreen();
        } else {
            player.enterFullScreen();
        }
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
