/*
 * Binds one grid cell when the bean holds an image at the given index. It gives the cover image a
 * random height, loads the image URL with Glide, and installs a click handler that reports the
 * cell to the adapter's listener. The random heights make neighbouring cells in the staggered grid
 * differ in length.
 */
package com.brimeto.main.adapter.featured;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brimeto.R;
import com.brimeto.bean.ForumBean;
import com.brimeto.utils.LogUtils;

public class FeaturedListItemViewHolder extends RecyclerView.ViewHolder {

    private Activity context;
    private LinearLayout FILayout;
    private ImageView JokeCoverPic;
    private StaggeredGridLayoutManager.LayoutParams layoutParams;
    private FeaturedAdapter.FeaturedListener listener;

    public FeaturedListItemViewHolder(View view, Activity context, FeaturedAdapter.FeaturedListener listener, StaggeredGridLayoutManager.LayoutParams layoutParams) {
        super(view);
        this.listener = listener;
        this.context = context;
        this.layoutParams = layoutParams;
        FILayout = view.findViewById(R.id.app_main_frature_list_item_layout);
    }

    public void onBindView(Context context, int position, ForumBean bean) {
        // The size check skips binding for indexes past the bean's image list, leaving whatever
        // the cell showed before.
        if (bean != null && bean.getImages() != null && (bean.getImages().size() > position)) {

            int max = 900;
            int min = 500;
            // Math.random() lies in [0, 1), so after truncation the height falls in 500..899; for
            // example, 0.25 gives 0.25 * 400 + 500 = 600.
            int randomNum = (int) (Math.random() * (max - min) + min);

            // This local shadows the field and is used only to read the span index for the log
            // below.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) FILayout.getLayoutParams();
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) JokeCoverPic.getLayoutParams();
            imageParams.height = randomNum;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_error_no).error(R.drawable.icon_error_no);
            Glide.with(context)
                    .asBitmap()
                    .load(bean.getImages().get(position).getUrl())
                    .apply(options)
                    .into(JokeCoverPic);
            // Each bind replaces the click listener, so the captured position is always the
            // 0-based image index from the latest bind.
            FILayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRecyclerViewItem(FILayout, position);
                    }
                }
            });

            // getSpanIndex reports which column of the staggered grid this cell was placed in.
            LogUtils.d("onBindView----" + position + "  " + layoutParams.getSpanIndex());
        }
    }


}
