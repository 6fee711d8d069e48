/*
 * Runs a circular reveal or conceal on animView, centred on the middle of a second anchor view,
 * and reports the end through an optional AnimListener. show and hide both call
 * actionOtherVisible, which turns the anchor's window centre into animView's local coordinates and
 * picks a radius that covers animView from that point. Before Lollipop no animation runs: the
 * final visibility is set and the callback fires at once. The listener field is read only when the
 * end is reported, so it must be set before that moment.
 */
package com.brimeto.base.widget.search.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;

public class CircularRevealAnim {

    /**
     * Length of each reveal or conceal in milliseconds.
     */
    public static final long DURATION = 500l;

    public interface AnimListener {
        void onShowAnimationEnd();
        void onHideAnimationEnd();
    }

    /**
     * May stay null; each callback is guarded by a null check.
     */
    private AnimListener mListener;

    private void actionOtherVisible(boolean isShow, View view, final View animView) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (isShow) {
                animView.setVisibility(View.VISIBLE);
                if(mListener != null) {
                    mListener.onShowAnimationEnd();
                }
            }
            else {
                animView.setVisibility(View.GONE);
                if(mListener != null) {
                    mListener.onHideAnimationEnd();
                }
            }
            return;
        }
        // Final copy of isShow so the anonymous listener below can read it.
        final boolean show = isShow;
        int[] tabLocation = new int[2];
        view.getLocationInWindow(tabLocation);
        int tabWidth = view.getWidth() / 2;
        int tabHeight = view.getHeight() / 2;

        int tabCenterX = tabLocation[0] + tabWidth;
        int tabCenterY = tabLocation[1] + tabHeight;

        int[] animViewLocation = new int[2];
        animView.getLocationInWindow(animViewLocation);
        int animViewWidth = animView.getWidth() / 2;
        int animViewHeight = animView.getHeight() / 2;
        int animViewCenterX = animViewLocation[0] + animViewWidth;
        int animViewCenterY = animViewLocation[1] + animViewHeight;

        // Distances from the anchor centre to the far edge of animView on each axis; e.g. animView
        // at x=0 and 1080 wide with anchor centre 900 gives w = 900, while anchor centre 100 gives
        // w = 1080 - 100 = 980.
        int w = 0;
        int h = 0;
        if(tabCenterX < animViewCenterX) {
            w = animViewLocation[0] + animView.getWidth() - tabCenterX;
        }
        else {
            w = tabCenterX - animViewLocation[0];
        }
        if(tabCenterY < animViewCenterY) {
            h = animViewLocation[1] + animView.getHeight() - tabCenterY;
        }
        else {
            h = tabCenterY - animViewLocation[1];
        }
        // Distance to the farthest corner, so the circle covers all of animView; e.g. w=900,
        // h=1200 gives 1500. Hide swaps the radii so the circle shrinks to zero.
        float endRadius = (float)Math.sqrt(w * w + h * h);
        float startRadius = 0f;
        if(isShow) {
            startRadius = 0f;
        }
        else {
            startRadius = endRadius;
            endRadius = 0f;
        }
        //circular anim
        Animator animator = ViewAnimationUtils.createCircularReveal(
            //view
            animView,
            //the cx point to start animator
            tabCenterX - animViewLocation[0],
            //the cy point to start animator
            tabCenterY - animViewLocation[1],
            //the start radius to circular
            startRadius,
            //the end radius to circular
            endRadius
        );
        // Visible while running so the animated clip is drawn; the end state is applied in
        // onAnimationEnd.
        animView.setVisibility(View.VISIBLE);
        //set the anim time
        animator.setDuration(DURATION);
        //set the mInterpolator
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if(show) {
                    animView.setVisibility(View.VISIBLE);
                    if(mListener != null) {
                        mListener.onShowAnimationEnd();
                    }
                }
                else {
                    // GONE at the end so the hidden view also stops taking layout space.
                    animView.setVisibility(View.GONE);
                    if(mListener != null) {
                        mListener.onHideAnimationEnd();
                    }
                }

            }
        });
        animator.start();
    }

    /**
     * show circular anim
     * @param view the target view
     */
    public void show(View view, View animView)  {
        actionOtherVisible(true, view, animView);
    }

    /**
     * hide the circular anim
     * @param view the target view
     */
    public void hide(View view, View animView) {
        actionOtherVisible(false, view, animView);
    }

    public void setAnimListener(AnimListener listener) {
        mListener = listener;
    }
}
