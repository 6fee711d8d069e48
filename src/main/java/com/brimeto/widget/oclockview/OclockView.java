/*
 * Draws an analogue clock and keeps it moving. A task posted on attach redraws the view and
 * reports the time once a second, reposting itself until detach removes it. onDraw reads the
 * current time and sizes everything from the radius, turning one helper to place each tick and
 * hand.
 */
package com.brimeto.widget.oclockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 模拟时钟：表盘、刻度和时、分、秒三根指针。每秒重画一次，并把当前的时、分、秒（12小时制，两位数）
 * 报给 ClockViewChange
 */
public class OclockView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ClockViewChange mClockViewChange;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mClockViewChange != null) {
                // Formats 12-hour time with two digits per part and splits it at the colons into
                // hours, minutes and seconds.
                mClockViewChange.onClockChange(new SimpleDateFormat("hh:mm:ss").format(new Date()).split(":"));
            }
            invalidate();
            postDelayed(this, 1000);
        }
    };

    public OclockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClockViewListener(ClockViewChange clockViewChange) {
        mClockViewChange = clockViewChange;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted at once so the first update comes without a second's wait.
        post(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is 90% of half the shorter side, leaving room for the rim's stroke.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(r / 30);
        canvas.drawCircle(cx, cy, r, mPaint);
        // 12个刻度
        for (int i = 0; i < 12; i++) {
            // A tick every 30 degrees, each running from the rim inward by 12% of the radius.
            drawHand(canvas, cx, cy, i * 30, r, r * 0.12f, r / 30, Color.WHITE);
        }
        Calendar calendar = Calendar.getInstance();
        float s = calendar.get(Calendar.SECOND);
        // Fractions make the hands sweep: at 3:30:00 the hour hand is at 3.5 × 30 = 105 degrees.
        float m = calendar.get(Calendar.MINUTE) + s / 60;
        float h = calendar.get(Calendar.HOUR) + m / 60;
        // Reach equals length for the hands, so each one starts at the centre.
        drawHand(canvas, cx, cy, h * 30, r * 0.5f, r * 0.5f, r / 14, Color.WHITE);
        drawHand(canvas, cx, cy, m * 6, r * 0.75f, r * 0.75f, r / 22, Color.WHITE);
        drawHand(canvas, cx, cy, s * 6, r * 0.85f, r * 0.85f, r / 60, Color.RED);
    }

    /**
     * Draws a stroke along the radius turned by degrees from twelve o'clock, from reach - length to
     * reach away from the centre.
     */
    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float reach, float length, float width, int color) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        canvas.save();
        // Rotating the canvas about the centre lets every stroke be drawn straight up; restore
        // undoes the turn for the next stroke.
        canvas.rotate(degrees, cx, cy);
        canvas.drawLine(cx, cy - reach + length, cx, cy - reach, mPaint);
        canvas.restore();
    }

    /**
     * 时间变化回调：results 依次是时、分、秒
     */
    public interface ClockViewChange {
        void onClockChange(String[] results);
    }
}
