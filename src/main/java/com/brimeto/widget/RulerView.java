package com.brimeto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * A ruler at true size down the left edge: the display's real dots per inch give the length of a
 * millimetre; every millimetre has a tick, every half centimetre a longer one and every centimetre
 * the longest, with its number.
 */
public class RulerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMmX;
    private final float mMmY;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Pixels per millimetre, e.g. 400 dpi / 25.4 ≈ 15.75 px. Each axis uses its own dpi, since
        // they can differ.
        mMmX = dm.xdpi / 25.4f;
        mMmY = dm.ydpi / 25.4f;
        mPaint.setColor(Color.BLACK);
        // Never thinner than one pixel.
        mPaint.setStrokeWidth(Math.max(1f, dm.density));
        mPaint.setTextSize(14 * dm.scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ticks continue down to the last millimetre that fits in the view's height.
        for (int mm = 0; mm * mMmY <= getHeight(); mm++) {
            float y = mm * mMmY;
            // Tick lengths are in millimetres: 6 at each centimetre, 4 at each half centimetre,
            // 2.5 otherwise. They are horizontal, so they scale by mMmX.
            float length = mm % 10 == 0 ? 6 : mm % 5 == 0 ? 4 : 2.5f;
            canvas.drawLine(0, y, length * mMmX, y, mPaint);
            if (mm % 10 == 0) {
                // The 0 sits below its tick so the top edge does not cut it.
                float textY = mm == 0 ? mPaint.getTextSize() : y + mPaint.getTextSize() / 3;
                // The label is the centimetre count, 7 mm from the edge. drawText takes the
                // baseline, so textSize / 3 below the tick roughly centres it.
                canvas.drawText(String.valueOf(mm / 10), 7 * mMmX, textY, mPaint);
            }
        }
    }
}
