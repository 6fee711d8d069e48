/*
 * Feeds a ViewPager an endless loop of picture pages and installs a transformer that stacks the
 * upcoming pages behind the current one. Callers set the URL array and bind the pager in one call,
 * which also refreshes the adapter, and subclasses only build one page view per URL. A page click
 * reports its index in the URL array, not the pager position.
 */
package com.brimeto.widget.viewpage.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/*
 * 叠层卡片ViewPager的适配器：当前页在最上面，后面的页缩小下移叠在它后方，图片循环
 * */
public abstract class BaseOverlayPageAdapter extends PagerAdapter {

    public interface OverLayOnClick {
        /**
         * position is the tapped picture's index in the url array.
         */
        void OverLayClick(int position);
    }

    protected Context context;
    protected String[] imgUrls = new String[0];
    private OverLayOnClick overLayOnClick;

    public BaseOverlayPageAdapter(Context context) {
        this.context = context;
    }

    public void setOverLayOnClick(OverLayOnClick overLayOnClick) {
        this.overLayOnClick = overLayOnClick;
    }

    /**
     * layerAmount is how many pages show in the stack behind the current one.
     */
    public void setImgUrlsAndBindViewPager(ViewPager viewPager, String[] imgUrls, final int layerAmount) {
        this.imgUrls = imgUrls;
        viewPager.setOffscreenPageLimit(layerAmount);
        // Reverse drawing order makes pages further right draw first, so they sit beneath the
        // current page.
        viewPager.setPageTransformer(true, (page, position) -> {
            if (position <= 0) {
                // 当前页与左滑出去的页正常移动
                page.setTranslationX(0);
                page.setTranslationY(0);
                page.setScaleX(1);
                page.setScaleY(1);
                page.setAlpha(1);
            } else {
                // 后面的页留在原处，每层缩小一点并下移
                float scale = 1 - 0.08f * position;
                // Example at position 2: the shift exactly undoes the pager's two-page offset,
                // scale becomes 0.84 and the page drops 12% of its height.
                page.setTranslationX(-page.getWidth() * position);
                page.setTranslationY(page.getHeight() * 0.06f * position);
                page.setScaleX(scale);
                page.setScaleY(scale);
                // Pages at layerAmount or deeper are invisible, so with 3 layers the page at
                // position 3 is hidden while 2.5 still shows.
                page.setAlpha(position < layerAmount ? 1 : 0);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Builds the page that shows one picture.
     */
    protected abstract View itemView(String imgUrl);

    @Override
    public int getCount() {
        // Zero pages while no URLs are set keeps instantiateItem from taking a modulo by zero;
        // otherwise the count is effectively endless.
        return imgUrls.length == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the pager position onto the array: with 3 URLs, position 7 shows index 1.
        final int index = position % imgUrls.length;
        View view = itemView(imgUrls[index]);
        view.setOnClickListener(v -> {
            if (overLayOnClick != null) overLayOnClick.OverLayClick(index);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
