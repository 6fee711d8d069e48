package com.brimeto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The compass dial: a ring with a tick every 30 degrees and 北 (in red), 东, 南, 西 at the top,
 * right, bottom and left. The screen turns the whole view so that 北 points north.
 */
public class CompassView extends View {
    private static final String[] POINTS = {"北", "东", "南", "西"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 3 dp and text 24 sp, so both follow screen density, and the text also follows
        // the user's font scale.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring fills 90% of the shorter half side. For example, a 400×300 px view gives r =
        // 135 px.
        float r = Math.min(cx, cy) * 0.9f;
        mPaint.setColor(Color.DKGRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (int deg = 0; deg < 360; deg += 30) {
            canvas.save();
            // Each tick is drawn upright at the top with the canvas turned by deg. The restore
            // below undoes the turn before the next tick.
            canvas.rotate(deg, cx, cy);
            canvas.drawLine(cx, cy - r, cx, cy - r * 0.9f, mPaint);
            if (deg % 90 == 0) {
                mPaint.setColor(deg == 0 ? Color.RED : Color.DKGRAY);
                // deg / 90 runs 0 to 3, picking the points clockwise from the top. The colour is
                // reset so the following ticks stay grey.
                canvas.drawText(POINTS[deg / 90], cx, cy - r * 0.7f, mPaint);
                mPaint.setColor(Color.DKGRAY);
            }
            canvas.restore();
        }
    }
}
