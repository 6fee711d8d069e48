/*
 * Checks two custom widgets hosted in a plain Robolectric activity. The guillotine test puts an
 * outer hamburger view and a menu frame holding its own hamburger into a root frame. It clicks
 * each hamburger and advances the main looper so the rotation runs, then compares the listener
 * reports in order. The pager test installs a two-page adapter and swipes with hand-built touch
 * events, showing that setScroll(false) blocks finger paging while setCurrentItem still changes
 * pages.
 */
package com.brimeto.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.brimeto.widget.guillotine.animation.GuillotineAnimation;
import com.brimeto.widget.guillotine.interfaces.GuillotineListener;
import com.brimeto.widget.viewpage.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    @Test
    public void guillotineReportsOpenAtOnceAndClosedWhenItHasSwungUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View hamburger = new View(activity);
        FrameLayout menu = new FrameLayout(activity);
        View menuHamburger = new View(activity);
        menu.addView(menuHamburger);
        root.addView(hamburger);
        root.addView(menu);
        activity.setContentView(root);
        List<String> reports = new ArrayList<>();
        // The builder takes the menu, the hamburger inside it and the one outside it.
        // Closed-on-start hides the menu until the first open. The 255 ms start delay fits inside
        // the one-second idles below.
        GuillotineAnimation animation = new GuillotineAnimation(new GuillotineAnimation.GuillotineBuilder(menu, menuHamburger, hamburger)
                .setGuillotineListener(new GuillotineListener() {
                    @Override
                    public void onGuillotineAnimation(boolean open, String title) {
                        reports.add("animation " + open + " " + title);
                    }

                    @Override
                    public void onGuillotineViewType(boolean menuType, String title) {
                        reports.add("type " + menuType + " " + title);
                    }
                }).setStartDelay(255).setClosedOnStart(true));
        // This title is passed with every report sent after it is set, so changing it before
        // closing shows up in the close reports.
        animation.setmSelectString("我的首页");
        assertEquals(View.INVISIBLE, menu.getVisibility());

        hamburger.performClick();
        // Opening reports at once, on the click, with the view type first and then the animation.
        assertEquals(List.of("type true 我的首页", "animation true 我的首页"), reports);
        assertEquals(View.VISIBLE, menu.getVisibility());
        hamburger.performClick(); // already open: no second report
        // Lets the opening swing and its start delay finish before the close is tried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        animation.setmSelectString("系统设置");
        menuHamburger.performClick();
        assertEquals(2, reports.size()); // closed only once the swing has ended
        // One second covers the start delay and the closing rotation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("type false 系统设置", "animation false 系统设置"), reports.subList(2, 4));
        assertEquals(View.INVISIBLE, menu.getVisibility());
        // When closed, the menu is left hidden and rotated to -90 degrees.
        assertEquals(-90f, menu.getRotation(), 0.01f);
    }

    @Test
    public void noScrollViewPagerRefusesSwipesOnlyWhenScrollIsOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        // Lets the pager lay out and instantiate its pages, so the swipe has a real width to act
        // on.
        shadowOf(Looper.getMainLooper()).idle();

        pager.setScroll(false);
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1); // the tab bar still changes pages
        assertEquals(1, pager.getCurrentItem());

        // Jumps back without smooth scrolling, so the next swipe starts from page 0.
        pager.setCurrentItem(0, false);
        pager.setScroll(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Builds a leftward drag from 90% of the width down to 10%. It sends ten moves of 8% each, 10
     * ms apart, then lifts at 10% at 110 ms. The final idle lets the settling scroll finish.
     */
    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        // Positions come from the laid-out size, so the view must already be measured, or every
        // event lands at 0.
        float y = view.getHeight() / 2f;
        float x = view.getWidth() * 0.9f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * view.getWidth() * 0.08f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - view.getWidth() * 0.8f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
