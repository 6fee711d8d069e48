package com.brimeto.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A cover laid over a page's root view that shows its loading, retry or empty layout. It starts
 * hidden; each show method inflates its layout once and shows only that one, and
 * setVisibility(GONE) uncovers the content again.
 */
public class StateView extends FrameLayout {

    public enum StateType {
        LOADING, RETRY, EMPTY
    }

    public interface OnRetryClickListener {
        void onRetryClick(StateType type);
    }

    private int mLoadingResource;
    private int mRetryResource;
    private int mEmptyResource;
    private View mLoadingView;
    private View mRetryView;
    private View mEmptyView;
    private OnRetryClickListener mRetryClickListener;

    public StateView(Context context) {
        super(context);
        // Taps on the cover must not reach the content below it.
        setClickable(true);
        // Hidden until a show method is called.
        setVisibility(GONE);
    }

    /**
     * Adds a StateView over the given view: into it when it is a ViewGroup, else into its parent.
     * Returns null when there is no ViewGroup to hold it.
     */
    public static StateView inject(View view) {
        // With a non-ViewGroup view, the cover goes into the parent and covers the whole parent,
        // not just the view.
        ViewGroup parent;
        if (view instanceof ViewGroup) {
            parent = (ViewGroup) view;
        } else if (view != null && view.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) view.getParent();
        } else {
            return null;
        }
        StateView stateView = new StateView(parent.getContext());
        // MATCH_PARENT so the cover fills its holder.
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setLoadingResource(int layoutResource) {
        mLoadingResource = layoutResource;
    }

    public void setRetryResource(int layoutResource) {
        mRetryResource = layoutResource;
    }

    public void setEmptyResource(int layoutResource) {
        mEmptyResource = layoutResource;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    /**
     * The resource must be set before the first show: a 0 resource makes inflation throw
     * Resources.NotFoundException. Once inflated, the view is reused and a later
     * setLoadingResource has no effect.
     */
    public View showLoading() {
        if (mLoadingView == null) {
            // A null type gives the loading layout no listener; taps on it are still taken by the
            // clickable cover.
            mLoadingView = inflate(mLoadingResource, null);
        }
        return show(mLoadingView);
    }

    public View showRetry() {
        if (mRetryView == null) {
            mRetryView = inflate(mRetryResource, StateType.RETRY);
        }
        return show(mRetryView);
    }

    public View showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflate(mEmptyResource, StateType.EMPTY);
        }
        return show(mEmptyView);
    }

    /**
     * Child visibilities stay as they are; the next show call sorts them out.
     */
    public void showContent() {
        setVisibility(GONE);
    }

    /**
     * The retry and empty layouts report a tap to the listener with their type.
     */
    private View inflate(int layoutResource, final StateType type) {
        // Not attached at inflation, so the XML layout params are made for this FrameLayout before
        // it is added.
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, this, false);
        addView(view);
        // Only the retry and empty layouts get a tap listener, set on their root view.
        if (type != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRetryClickListener != null) {
                        mRetryClickListener.onRetryClick(type);
                    }
                }
            });
        }
        return view;
    }

    private View show(View view) {
        // Exactly one child stays visible, the requested one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        // Drawn last, so it covers the views added to the parent before it.
        bringToFront();
        return view;
    }
}
