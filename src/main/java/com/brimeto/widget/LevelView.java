/*
 * Draws a bubble-level indicator: setAngle turns a roll and pitch pair into a top-left position
 * for the bubble bitmap, clamps it to a circle, hides the view near centre and requests a redraw,
 * which onDraw paints. The disc bitmap's width sets the limit radius and its size sets the default
 * measured size. centerPnt, set once in init, is the reference that conversion, clamping and the
 * centre test all measure from. Nothing is drawn until setAngle has been called.
 */
package com.brimeto.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.brimeto.R;

public class LevelView extends View {
    private Bitmap limitCircle;
    private Bitmap bubbleBall;
    private float mLimitRadius = 0;//限位圆的半径
    private float mBubbleRadius;
    private PointF bubblePoint;//气泡绘制位置
    private Paint paint;
    private PointF centerPnt;//气泡居中时的绘制位置
    private double pitchAngle = -90;//device Y轴角度
    private double rollAngle = -90;//device X轴角度

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        centerPnt = new PointF();
        // centerPnt must exist before init writes into it; the other constructors chain here, so
        // this setup runs once.
        init(context);
    }

    public LevelView(Context context) {
        this(context, null);
    }


    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        //init texture
        limitCircle = BitmapFactory.decodeResource(context.getResources(), R.drawable.audio_disc);
        bubbleBall = BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble);
        // Integer division happens before the float conversion, so a 101-pixel-wide disc gives a
        // radius of 50.
        mLimitRadius = limitCircle.getWidth() / 2;
        mBubbleRadius = bubbleBall.getWidth() / 2;
        // Top-left that puts the bubble's centre on the disc's centre, e.g. disc radius 100 and
        // bubble radius 20 give (80, 80).
        centerPnt.set(mLimitRadius - mBubbleRadius, mLimitRadius - mBubbleRadius);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width;
        int height;
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact spec is used as given; otherwise the view asks for the disc's size plus
        // padding.
        if (wMode == MeasureSpec.EXACTLY)
            width = wSize;
        else
            width = getPaddingLeft() + limitCircle.getWidth() + getPaddingRight();
        if (hMode == MeasureSpec.EXACTLY)
            height = hSize;
        else
            height = getPaddingBottom() + limitCircle.getHeight() + getPaddingTop();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBubble(canvas);
    }


    /**
     * 是不是在中心
     */
    private boolean isCenter(PointF point) {
        if (point == null)
            return false;
        return Math.abs(point.x - centerPnt.x) < 3 && Math.abs(point.y - centerPnt.y) < 3;
    }

    //draw bubble texture
    private void drawBubble(Canvas canvas) {
        if (bubblePoint != null) {
            // Save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.translate(bubblePoint.x, bubblePoint.y);
            canvas.drawBitmap(bubbleBall, 0, 0, paint);
            canvas.restore();
        }
    }


    /**
     * 把角度转换为坐标
     */
    private PointF convertCoordinate(double x, double y, double radius) {
        // With radius 100, k ≈ 63.66, so a roll of 0.5 gives x ≈ 80 + 31.8 = 111.8; the two
        // negations cancel, so positive angles move right and down.
        double k = radius / Math.toRadians(90);
        double tempx = -(x * k);
        double tempy = -(y * k);
        double xMap = centerPnt.x - tempx;
        double yMap = centerPnt.y - tempy;
        return new PointF((float) xMap, (float) yMap);
    }

    public void setAngle(double rollAngle, double pitchAngle) {
        this.pitchAngle = pitchAngle;
        this.rollAngle = rollAngle;

        float canvasRadius = mLimitRadius;
        float ballsRadius = mBubbleRadius;
        // The farthest the bubble's top-left may move from centerPnt while the bubble stays within
        // the disc.
        float max = canvasRadius - ballsRadius;
        //视图上坐标
        bubblePoint = convertCoordinate(rollAngle, pitchAngle, canvasRadius);
        if (outLimit(bubblePoint, max)) {
            /* 如果超出边界，把气泡按原方向移到限位圆上 */
            bubblePoint = onCirclePoint(bubblePoint, max);
        }

        // Within 3 pixels of centre on both axes the whole view is hidden.
        if (isCenter(bubblePoint))
            setVisibility(INVISIBLE);
        else
            setVisibility(VISIBLE);
        invalidate();
    }

    private boolean outLimit(PointF pointF, float radius) {
        // Squared distances avoid a square root; a point exactly on the circle counts as inside.
        return (pointF.x - centerPnt.x) * (pointF.x - centerPnt.x) + (centerPnt.y - pointF.y) * (centerPnt.y - pointF.y) - radius * radius > 0;
    }

    private PointF onCirclePoint(PointF pointInCircle, double radius) {
        double dy = pointInCircle.y - centerPnt.y;
        double dx = pointInCircle.x - centerPnt.x;
        double radian;
        float pointXInCircle;
        float pointYInCircle;
        // The point keeps its direction and moves to distance radius, e.g. offset (120, 0) with
        // radius 80 becomes (80, 0); it is changed in place and returned.
        radian = Math.atan2(dy, dx);
        if (radian < 0)
            radian = 2 * Math.PI + radian;
        pointXInCircle = (float) (centerPnt.x + Math.cos(radian) * radius);
        pointYInCircle = (float) (centerPnt.y + Math.sin(radian) * radius);

        pointInCircle.set(pointXInCircle, pointYInCircle);
        return pointInCircle;
    }

}
