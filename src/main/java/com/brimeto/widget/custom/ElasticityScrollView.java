/*
 * Adds a stretch to ScrollView at its ends. dispatchTouchEvent records where each gesture starts.
 * Once the view can scroll no further in the drag direction, onTouchEvent moves the first child by
 * half the distance dragged. On release or cancel the child animates back to rest over 300 ms with
 * deceleration.
 */
package com.brimeto.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

/*
 * 弹力ScrollView：在顶部或底部继续拖动时内容跟着拉开一半的距离，松手后弹回原位
 * */
public class ElasticityScrollView extends ScrollView {
    private float mLastY;

    public ElasticityScrollView(Context context) {
        super(context);
    }

    public ElasticityScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here rather than in onTouchEvent so the start point is set even when a
            // child consumes the down event.
            mLastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        if (inner != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - mLastY;
                    if ((dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1))) {
                        // Half the drag: pulling 200 px down at the top shifts the content 100 px.
                        // Returning true keeps ScrollView from also scrolling on this move.
                        inner.setTranslationY(dy / 2);
                        return true;
                    }
                    // 还能滚动时从当前位置重新起算拉伸距离
                    mLastY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (inner.getTranslationY() != 0) {
                        inner.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
