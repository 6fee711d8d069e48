/*
 * Runs a carousel over a ViewPager with a tip line at the bottom. setData installs a pager
 * adapter. With more than one model the page count is Integer.MAX_VALUE, pages map to models by
 * modulo, and paging starts near the middle so both directions seem endless. Each page is inflated
 * from banner_item_image, filled by the Adapter and wired to the Delegate with its model's index.
 * While the view is attached and holds several models, a posted task fakes a one-page drag to the
 * next page and then reposts itself after the interval.
 */
package com.brimeto.widget.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brimeto.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 轮播图：每页由banner_item_image布局生成并交给Adapter填充，点击交给Delegate，按间隔自动翻到下一页（循环）
 * */
public class BannerView extends RelativeLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BannerView banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BannerView banner, V itemView, M model, int position);
    }

    private final ViewPager mViewPager;
    private final TextView mTipView;
    /**
     * Read by the pager adapter and the page listener; pages index into it with their position
     * modulo its size.
     */
    private List<?> mModels = new ArrayList<>();
    /**
     * May be shorter than mModels; pages past its end hide the tip view.
     */
    private List<String> mTips = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private Adapter mAdapter;
    @SuppressWarnings("rawtypes")
    private Delegate mDelegate;
    private int mPageChangeDuration = 800;
    private int mAutoPlayInterval = 3000;
    /**
     * Each run turns one page and posts itself again, so a single post keeps autoplay going until
     * removeCallbacks stops it.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            switchToNextPage();
            postDelayed(this, mAutoPlayInterval);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipView = new TextView(context);
        mTipView.setTextColor(0xFFFFFFFF);
        mTipView.setBackgroundColor(0x66000000);
        mTipView.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mTipView, tipParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the endless pager position back to a model index before showing that
                // model's tip.
                showTip(position % mModels.size());
            }
        });
    }

    public void setAdapter(Adapter<? extends View, ?> adapter) {
        this.mAdapter = adapter;
    }

    public void setDelegate(Delegate<? extends View, ?> delegate) {
        this.mDelegate = delegate;
    }

    /**
     * Milliseconds one automatic page change takes.
     */
    public void setPageChangeDuration(int duration) {
        this.mPageChangeDuration = duration;
    }

    public void setAutoPlayInterval(int interval) {
        this.mAutoPlayInterval = interval;
        // Reposts the task so the new interval counts from now rather than from after the pending
        // run.
        restartAutoPlay();
    }

    /**
     * One page per model; tips, where given, are shown at the bottom of the page with the same
     * index.
     */
    public void setData(List<?> models, List<String> tips) {
        mModels = models;
        mTips = tips;
        // A fresh adapter makes the pager rebuild every page from the new lists.
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (models.size() > 1) {
            // 从中间开始，左右都能一直翻
            int middle = Integer.MAX_VALUE / 2;
            // Rounds down to a multiple of the model count so the first page shown is model 0:
            // with 4 models, middle 1073741823 gives 1073741820, and 1073741820 mod 4 is 0.
            mViewPager.setCurrentItem(middle - middle % models.size(), false);
        }
        // The page shown first is model 0 in both branches, so its tip is shown directly.
        showTip(0);
        restartAutoPlay();
    }

    private void showTip(int position) {
        if (position < mTips.size()) {
            mTipView.setText(mTips.get(position));
            mTipView.setVisibility(VISIBLE);
        } else {
            mTipView.setVisibility(GONE);
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        // A single page has nothing to turn to, and a detached view should not tick;
        // onAttachedToWindow calls this again.
        if (mModels.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    /*
     * 用假拖动把下一页在mPageChangeDuration内拉进来
     * */
    private void switchToNextPage() {
        // 上一次翻页还没拖完（翻页时长不短于间隔时）就跳过这一次，否则上一次结束时会把这次的拖动一起结束
        if (mViewPager.isFakeDragging() || !mViewPager.beginFakeDrag()) {
            return;
        }
        // Animates from 0 to the pager width, which is exactly one page.
        ValueAnimator animator = ValueAnimator.ofInt(0, mViewPager.getWidth());
        animator.setDuration(mPageChangeDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int mDragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Values rise, so mDragged - value is negative and drags left, bringing in the
                // next page: updates at 0, 120 and 300 drag by 0, -120 and -180.
                mViewPager.fakeDragBy(mDragged - value);
                mDragged = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending the drag lets the pager settle on the page the drag reached.
                mViewPager.endFakeDrag();
            }
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops autoplay so the task does not keep reposting on a detached view.
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // With one model or none the count is the plain size, giving no looping.
            return mModels.size() > 1 ? Integer.MAX_VALUE : mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // index is captured by the click listener, so clicks report the model's index rather
            // than the pager position.
            final int index = position % mModels.size();
            final Object model = mModels.get(index);
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.banner_item_image, container, false);
            itemView.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onBannerItemClick(BannerView.this, itemView, model, index);
            });
            if (mAdapter != null) mAdapter.fillBannerItem(BannerView.this, itemView, model, index);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
