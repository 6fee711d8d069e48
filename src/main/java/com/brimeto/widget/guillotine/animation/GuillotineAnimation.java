/*
 * Swings a menu view open and shut by rotating it between -90 and 0 degrees about the centre of
 * its closing button. The builder collects the views, listener, delay and start state. The
 * constructor wires the opening view's click to open and the closing view's click to close.
 * isOpened makes repeated calls do nothing; it flips when an animation starts, so an open during a
 * close still runs. Opening reports to the listener before it animates; closing reports after it
 * ends, then hides the menu and knocks the action bar.
 */
package com.brimeto.widget.guillotine.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewParent;

import com.brimeto.widget.guillotine.interfaces.GuillotineListener;

/*
 * 抽屉菜单动画：菜单绕自身的汉堡按钮旋转落下（打开）或抬起（关闭）
 * */
public class GuillotineAnimation {
    private static final float ROTATION_OPENED = 0f;
    private static final float ROTATION_CLOSED = -90f;
    private static final long DURATION = 600;

    /**
     * The rotating menu; its pivot is reset before each animation.
     */
    private final View mGuillotineView;
    private final View mClosingView;
    private final View mActionBarView;
    private final GuillotineListener mListener;
    private final long mStartDelay;
    /**
     * Flipped at the start of an animation, not at its end.
     */
    private boolean isOpened;
    /**
     * Passed unchanged to both listener calls; null until set.
     */
    private String mSelectString;

    public GuillotineAnimation(GuillotineBuilder builder) {
        mGuillotineView = builder.guillotineView;
        mClosingView = builder.closingView;
        mActionBarView = builder.actionBarView;
        mListener = builder.guillotineListener;
        mStartDelay = builder.startDelay;
        builder.openingView.setOnClickListener(v -> open());
        mClosingView.setOnClickListener(v -> close());
        // A menu closed at start is turned to -90 degrees and hidden, so the first open swings
        // from that pose; an open menu keeps its laid-out rotation.
        isOpened = !builder.isClosedOnStart;
        if (builder.isClosedOnStart) {
            mGuillotineView.setRotation(ROTATION_CLOSED);
            mGuillotineView.setVisibility(View.INVISIBLE);
        }
    }

    public void setmSelectString(String mSelectString) {
        this.mSelectString = mSelectString;
    }

    public void open() {
        if (isOpened) {
            return;
        }
        isOpened = true;
        // Computed before each swing because the button's position inside the menu may have
        // changed since the last layout.
        setPivotOnClosingView();
        // Made visible before the swing so the rotation can be seen.
        mGuillotineView.setVisibility(View.VISIBLE);
        report(true);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mGuillotineView, View.ROTATION, ROTATION_CLOSED, ROTATION_OPENED);
        animator.setStartDelay(mStartDelay);
        animator.setDuration(DURATION);
        animator.start();
    }

    public void close() {
        if (!isOpened) {
            return;
        }
        isOpened = false;
        setPivotOnClosingView();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mGuillotineView, View.ROTATION, ROTATION_OPENED, ROTATION_CLOSED);
        animator.setStartDelay(mStartDelay);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only once the swing ends, so the upward motion stays visible.
                mGuillotineView.setVisibility(View.INVISIBLE);
                knockActionBar();
                report(false);
            }
        });
        animator.start();
    }

    private void report(boolean open) {
        if (mListener != null) {
            // onGuillotineViewType is always sent before onGuillotineAnimation.
            mListener.onGuillotineViewType(open, mSelectString);
            mListener.onGuillotineAnimation(open, mSelectString);
        }
    }

    /*
     * 以菜单内汉堡按钮的中心为旋转点，按钮在旋转中保持原位
     * */
    private void setPivotOnClosingView() {
        // Starts at the button's own centre, then adds the left and top of each view up to the
        // menu to get menu coordinates. For example, a 48 px button at left 16 inside a row at
        // left 8 gives pivot x 24 + 16 + 8 = 48. If the walk meets a non-View parent first, the
        // sum so far is used.
        float x = mClosingView.getWidth() / 2f;
        float y = mClosingView.getHeight() / 2f;
        View view = mClosingView;
        while (view != mGuillotineView) {
            x += view.getLeft();
            y += view.getTop();
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            view = (View) parent;
        }
        mGuillotineView.setPivotX(x);
        mGuillotineView.setPivotY(y);
    }

    /*
     * 菜单抬起后标题栏被"撞"一下再回位
     * */
    private void knockActionBar() {
        if (mActionBarView == null) {
            return;
        }
        // Pivot at the top-left corner so the bar tips about its left end.
        mActionBarView.setPivotX(0);
        mActionBarView.setPivotY(0);
        // Tips to 3 degrees and back over half the menu's 600 ms, which is 300 ms.
        ObjectAnimator knock = ObjectAnimator.ofFloat(mActionBarView, View.ROTATION, 0f, 3f, 0f);
        knock.setDuration(DURATION / 2);
        knock.start();
    }

    /**
     * The three views are required; everything else defaults to no listener, no delay, no
     * action-bar knock and starting open.
     */
    public static class GuillotineBuilder {
        private final View guillotineView;
        private final View closingView;
        private final View openingView;
        private GuillotineListener guillotineListener;
        private long startDelay;
        private View actionBarView;
        private boolean isClosedOnStart;

        public GuillotineBuilder(View guillotineView, View closingView, View openingView) {
            this.guillotineView = guillotineView;
            this.closingView = closingView;
            this.openingView = openingView;
        }

        public GuillotineBuilder setGuillotineListener(GuillotineListener guillotineListener) {
            this.guillotineListener = guillotineListener;
            return this;
        }

        public GuillotineBuilder setStartDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public GuillotineBuilder setActionBarViewForAnimation(View actionBarView) {
            this.actionBarView = actionBarView;
            return this;
        }

        public GuillotineBuilder setClosedOnStart(boolean isClosedOnStart) {
            this.isClosedOnStart = isClosedOnStart;
            return this;
        }

        public GuillotineAnimation build() {
            return new GuillotineAnimation(this);
        }
    }
}
