/*
 * Builds everything once, in the constructor: a square background bitmap as wide as the default
 * display, filled with a mirrored yellow-to-white linear gradient and marked with a red cross at
 * its centre, plus a bubble image decoded from resources. onDraw only paints these two bitmaps at
 * fixed vertical offsets. The bubble's position comes from the public bubbleX and bubbleY fields,
 * which other code sets; Android redraws the view only when it is invalidated.
 */
package com.brimeto.widget.chaos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.brimeto.R;

/**
 * Draws a square gradient background bitmap the width of the screen with a red cross at its centre, then
 * draws a bubble bitmap over it.
 */
public class SpiritView extends View {
    public Bitmap back;
    public Bitmap bubble;
    /**
     * Read only in onDraw; both start at 0, so the bubble first appears at (0, 450).
     */
    public int bubbleX,bubbleY;
    public SpiritView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        // Height equals width, so the bitmap is square; at 1080 px wide it holds 1080×1080 ARGB
        // pixels, about 4.7 MB.
        back = Bitmap.createBitmap(width,width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(back);
        // 设置笔刷颜色
        Paint paintBack = new Paint();
        paintBack.setAntiAlias(true);
        paintBack.setStyle(Paint.Style.FILL);
        // The gradient axis runs from bottom-left toward upper-right, e.g. width 1000 gives
        // (0,1000) to (800,200); MIRROR reflects the colours past those points instead of holding
        // the end colour.
        Shader shader = new LinearGradient(0, width, width * (float) 0.8, width * (float) 0.2, Color.YELLOW,
                Color.WHITE, Shader.TileMode.MIRROR);
        paintBack.setShader(shader);
        canvas.drawPaint(paintBack);
        //画十字
        Paint paintLine = new Paint();
        paintLine.setAntiAlias(true);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(5);
        paintLine.setColor(Color.BLACK);
        int r = 30;
        // These replace the width and colour set just above, so the cross is drawn 10 px wide in
        // red.
        paintLine.setStrokeWidth(10);
        paintLine.setColor(Color.RED);
        // Each arm reaches r = 30 px from the centre; at width 1080 the horizontal stroke spans x
        // 510 to 570 at y 540.
        canvas.drawLine(width/2-r, width/2, width/2+r, width/2, paintLine);
        canvas.drawLine(width/2, width/2-r, width/2, width/2+r, paintLine);

        bubble = BitmapFactory.decodeResource(getResources(), R.drawable.bubble);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offsets are raw pixels and are not scaled by screen density.
        canvas.drawBitmap(back,0,470f,null);
        canvas.drawBitmap(bubble,bubbleX,bubbleY + 450,null);
    }
}
