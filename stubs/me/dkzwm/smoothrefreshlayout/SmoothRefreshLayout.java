// Stand-in for the library me.dkzwm.smoothrefreshlayout (SmoothRefreshLayout), which is not served here:
// the layout that holds a scrolling content view, and the listener it reports a refresh to.
package me.dkzwm.smoothrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmoothRefreshLayout extends FrameLayout {

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener {
        void onRefreshBegin(boolean isRefresh);

        void onRefreshComplete();
    }
}
