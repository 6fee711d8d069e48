/*
 * Checks the StateView cover that BaseFragment places over a fragment's layout. A test fragment
 * that uses a stock two-line list item layout shows the loading page from InitData. The test then
 * switches through the empty, retry and loading pages, reads the text of whichever page is
 * visible, and records which page clicks reach the retry listener. Finally it hides the cover.
 */
package com.brimeto.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimeto.base.main.view.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StateViewTest {

    /** Loads like the home fragment: the loading cover goes up in InitData. */
    public static class PageFragment extends BaseFragment {
        @Override
        protected int getLayoutResource() {
            // A platform layout keeps the test free of app layouts; it only has to give
            // BaseFragment a view to cover.
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected void InitData() {
            mStateView.showLoading();
        }

        StateView state() {
            return mStateView;
        }
    }

    @Test
    public void baseFragmentCoverSwitchesBetweenItsPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        // commitNow creates the fragment's view synchronously, so mStateView and the view tree
        // exist on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StateView state = fragment.state();
        ViewGroup root = (ViewGroup) fragment.getView();
        // The cover has to be the root's last child so that it draws above the layout's own views.
        assertSame(state, root.getChildAt(root.getChildCount() - 1));
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("正在加载…", shownText(state));

        List<StateView.StateType> taps = new ArrayList<>();
        state.setOnRetryClickListener(taps::add);
        // Each show method returns the page it made visible, so the click lands on that page; only
        // the EMPTY and RETRY clicks reach the listener, and the loading page's click adds
        // nothing.
        state.showEmpty().performClick();
        assertEquals("暂无数据", shownText(state));
        state.showRetry().performClick();
        assertEquals("加载失败，点击重试", shownText(state));
        state.showLoading().performClick();
        assertEquals("正在加载…", shownText(state));
        assertEquals(List.of(StateView.StateType.EMPTY, StateView.StateType.RETRY), taps);
        // Switching pages reuses the same three children instead of adding a new page on each
        // call.
        assertEquals(3, state.getChildCount());

        // The home fragment uncovers its content this way once data arrives.
        state.setVisibility(View.GONE);
        assertEquals(View.GONE, state.getVisibility());
    }

    private static String shownText(StateView state) {
        String text = null;
        for (int i = 0; i < state.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) state.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                // Only one page may be visible; a second visible page fails here because text is
                // already set.
                assertEquals(null, text);
                // The last child of the visible page holds its message, for example "暂无数据" on the
                // empty page.
                text = ((TextView) page.getChildAt(page.getChildCount() - 1)).getText().toString();
            }
        }
        return text;
    }
}
