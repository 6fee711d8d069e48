/*
 * Binds the header row by copying the ForumBean's image URLs into a string array and handing it to
 * a SimpleOverlayAdapter attached to the ViewPager. Page clicks come back through OverLayClick.
 * The activity is kept as a FragmentActivity so it can build that pager adapter.
 */
package com.brimeto.main.adapter.featured;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimeto.R;
import com.brimeto.bean.ForumBean;
import com.brimeto.utils.LogUtils;
import com.brimeto.widget.text.ScrollBannerListText;
import com.brimeto.widget.viewpage.overlay.BaseOverlayPageAdapter;
import com.brimeto.widget.viewpage.overlay.SimpleOverlayAdapter;

public class FeaturedBeannerViewHolder extends RecyclerView.ViewHolder implements BaseOverlayPageAdapter.OverLayOnClick {

    private ViewPager OverLay;
    private FragmentActivity context;
    private ScrollBannerListText SLBanner;
    private FeaturedAdapter.FeaturedListener listener;

    public FeaturedBeannerViewHolder(View view, Activity activity, FeaturedAdapter.FeaturedListener listener) {
        super(view);
        this.listener = listener;
        // The cast requires the Activity passed to the adapter to be a FragmentActivity, otherwise
        // a ClassCastException is thrown here.
        context = (FragmentActivity) activity;
        OverLay = view.findViewById(R.id.app_main_recomend_overlay_layout);
    }

    public void onBindView(Context context, int position, ForumBean bean) {
        // With a null bean or null image list the pager is left unchanged; otherwise every bind
        // builds and attaches a fresh adapter.
        if (bean != null && bean.getImages() != null) {
            String[] links = new String[bean.getImages().size()];
            for (int i = 0; i < bean.getImages().size(); i++) {
                links[i] = bean.getImages().get(i).getUrl();
            }
            SimpleOverlayAdapter adapter = new SimpleOverlayAdapter(this.context);
            adapter.setOverLayOnClick(this::OverLayClick);
            adapter.setImgUrlsAndBindViewPager(OverLay, links, 3);
            OverLay.setAdapter(adapter);
            // start far into the pager so it can be swiped in both directions
            OverLay.setCurrentItem(100000);
        }
    }

    @Override
    public void OverLayClick(int position) {
        LogUtils.d("OverLayClick----" + position);
    }
}
