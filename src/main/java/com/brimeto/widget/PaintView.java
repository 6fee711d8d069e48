/*
 * Records finger strokes and redraws them all on each frame. A down event starts a new Path at the
 * touch point and stores the current colour at the same index in mColors. Move and up events
 * extend the newest path with a straight segment. onDraw walks both lists together, so they must
 * always grow and clear in step.
 */
package com.brimeto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas for finger drawing: each touch from down to up is one stroke, kept with the colour
 * chosen when it began.
 */
public class PaintView extends View {
    /**
     * Strokes in drawing order; the path at index i is drawn with the colour at index i of
     * mColors.
     */
    private final List<Path> mPaths = new ArrayList<>();
    private final List<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colour given to strokes begun from now on; strokes already stored keep their own.
     */
    private int mColor = Color.BLACK;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // 4 dp in pixels: at density 2.0 the stroke is 8 px wide.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setPaintColor(int color) {
        mColor = color;
    }

    public void clear() {
        mPaths.clear();
        mColors.clear();
        // Requests a redraw so the empty canvas shows at once.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                mPaths.add(path);
                mColors.add(mColor);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Relies on a down event having added a path first; each segment runs from the
                // path's last point to this one.
                mPaths.get(mPaths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions are reported as unhandled and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mPaths.size(); i++) {
            mPaint.setColor(mColors.get(i));
            canvas.drawPath(mPaths.get(i), mPaint);
        }
    }
}
