/*
 * Draws a rounded rectangle filled with a diagonal gradient. onSizeChanged sizes the rectangle to
 * the view and builds the shader for that size, so onDraw only draws with state already set up.
 * Before the first size change both the rectangle and the shader are empty.
 */
package com.brimeto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brimeto.R;

/*
 * 圆角渐变背景（主色到强调色，左上到右下）
 * */
public class MyGradientRoundView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public MyGradientRoundView(Context context) {
        super(context);
    }

    public MyGradientRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from (0, 0) to (w, h) in pixels, so it must be rebuilt whenever the
        // size changes; CLAMP holds the end colours past those points.
        mRect.set(0, 0, w, h);
        mPaint.setShader(new LinearGradient(0, 0, w, h,
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorAccent), Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8 dp in pixels: at density 3 the corners have a 24-pixel radius.
        float radius = 8 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
