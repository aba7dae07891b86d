/*
 * Keeps the last byte array given and draws one bar per byte, equal widths across the whole view,
 * each bar's height the byte's size over 128 of the view's height.
 */
package com.garsatix.disorders.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the recorder's live FFT data as bars rising from the bottom.
 */
public class AudioView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] data = new byte[0];

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3F51B5"));
    }

    public void setWaveData(byte[] data) {
        // null becomes an empty array, so onDraw simply draws nothing.
        this.data = data == null ? new byte[0] : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.length == 0) {
            return;
        }
        float barWidth = (float) getWidth() / data.length;
        for (int i = 0; i < data.length; i++) {
            // Math.abs of a byte ranges 0 to 128, so -64 gives half the height and -128 the full
            // height.
            float barHeight = Math.abs(data[i]) / 128f * getHeight();
            canvas.drawRect(i * barWidth, getHeight() - barHeight, (i + 1) * barWidth - 1, getHeight(), paint);
        }
    }
}
