/*
 * Supplies each overlay page as a center-cropped image view; the base adapter passes one URL per
 * page and this class loads it with Glide.
 */
package com.brimeto.widget.viewpage.overlay;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/*
 * 每页一张网络图片
 * */
public class SimpleOverlayAdapter extends BaseOverlayPageAdapter {
    private final FragmentActivity activity;

    public SimpleOverlayAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected View itemView(String imgUrl) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide is tied to the activity, so the load follows the activity's lifecycle.
        Glide.with(activity).load(imgUrl).into(imageView);
        return imageView;
    }
}
