/*
 * Shows an image cropped to fill the view and then slowly enlarges it about the view centre. init
 * builds a centerCrop matrix from the current view size and drawable, so it needs layout to have
 * run. start animates a fraction from 0 to 1. Each frame it applies the base matrix followed by a
 * scale of 1 + scaleDelta × fraction, and reports start, each update and end to the listener.
 */
package com.brimeto.widget.images;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/*
 * 开屏背景：图片铺满(centerCrop)后在给定时间内以中心慢慢放大
 * */
public class AutoZoomInImageView extends ImageView {
    /**
     * Holds the fitted matrix; each frame copies it, so the scales never compound.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private float mScaleDelta;
    private long mDurationMillis;
    private OnZoomListener mOnZoomListener;

    public interface OnZoomListener {
        void onStart(View view);

        void onEnd(View view);

        /**
         * percent runs from 0 to 1 over the zoom.
         */
        void onUpdate(View view, float percent);
    }

    public AutoZoomInImageView(Context context) {
        super(context);
    }

    public AutoZoomInImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fits the current image to the view as centerCrop does; call after layout.
     */
    public AutoZoomInImageView init() {
        setScaleType(ScaleType.MATRIX);
        mBaseMatrix.reset();
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            // The larger ratio covers both sides. A 1000×500 image in a 500×500 view uses max(0.5,
            // 1) = 1, so 500 px of width is cropped and the x translation is (500 - 1000) / 2 =
            // -250.
            float scale = Math.max(getWidth() / dw, getHeight() / dh);
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
        }
        // Without a drawable that has a positive size, the matrix stays the identity.
        setImageMatrix(mBaseMatrix);
        return this;
    }

    public AutoZoomInImageView setScaleDelta(float scaleDelta) {
        this.mScaleDelta = scaleDelta;
        return this;
    }

    public AutoZoomInImageView setDurationMillis(long durationMillis) {
        this.mDurationMillis = durationMillis;
        return this;
    }

    public AutoZoomInImageView setOnZoomListener(OnZoomListener onZoomListener) {
        this.mOnZoomListener = onZoomListener;
        return this;
    }

    public void start(long delay) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setStartDelay(delay);
        animator.setDuration(mDurationMillis);
        animator.addUpdateListener(animation -> {
            float percent = (float) animation.getAnimatedValue();
            // With scaleDelta 0.2, the image is 1.1 times its fitted size halfway through and 1.2
            // times at the end.
            float scale = 1 + mScaleDelta * percent;
            Matrix matrix = new Matrix(mBaseMatrix);
            matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            setImageMatrix(matrix);
            if (mOnZoomListener != null) mOnZoomListener.onUpdate(this, percent);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mOnZoomListener != null) mOnZoomListener.onStart(AutoZoomInImageView.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnZoomListener != null) mOnZoomListener.onEnd(AutoZoomInImageView.this);
            }
        });
        animator.start();
    }
}
