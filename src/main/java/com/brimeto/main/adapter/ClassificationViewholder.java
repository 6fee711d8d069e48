/*
 * Holds the views of one category card: a title, a gradient background view and five text slots
 * for tool titles. BindView hides all slots, then reveals and fills one slot per list entry. It
 * sets the card title to the route string for the position and installs a click listener on the
 * card layout that reports the position through onRecyclerMore. Each slot is also tagged with the
 * card position plus its slot index, but only the first time it is bound.
 */
package com.brimeto.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.widget.MyGradientRoundView;

import java.util.List;

public class ClassificationViewholder extends RecyclerView.ViewHolder {

    Context mContext;
    RelativeLayout mLayView;
    TextView mTitle;
    MyGradientRoundView mBgPic;
    TextView mT1View;
    TextView mT2View;
    TextView mT3View;
    TextView mT4View;
    TextView mT5View;
    CardView mCView;

    /**
     * Views are looked up once here, so binding only sets values.
     */
    public ClassificationViewholder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        mLayView = itemView.findViewById(R.id.app_main_recomend_homepager_classification_layout);
        mTitle = itemView.findViewById(R.id.app_main_recomend_homepager_classification_title);
        mT1View = itemView.findViewById(R.id.app_main_recomend_homepager_classification_t1);
        mT2View = itemView.findViewById(R.id.app_main_recomend_homepager_classification_t2);
        mT3View = itemView.findViewById(R.id.app_main_recomend_homepager_classification_t3);
        mT4View = itemView.findViewById(R.id.app_main_recomend_homepager_classification_t4);
        mT5View = itemView.findViewById(R.id.app_main_recomend_homepager_classification_t5);
        mBgPic = itemView.findViewById(R.id.app_main_recomend_homepager_classification_myfradient);
    }

    /**
     * list must not be null; an empty list leaves all five slots hidden, with only the title and
     * click handler set.
     */
    public void BindView(final List<AppBaseExtraToolsBean> list, final int position, final ClassificationAdapter.RecyclerViewOnClick click) {


        // Up to five titles are shown, one per text view; entries past the fifth are ignored, and
        // views past the list's end are hidden.
        mT1View.setVisibility(View.GONE);
        mT2View.setVisibility(View.GONE);
        mT3View.setVisibility(View.GONE);
        mT4View.setVisibility(View.GONE);
        mT5View.setVisibility(View.GONE);
        if (list.size() > 0) {
            if (mT1View.getTag() == null) {
                // The tag is position plus slot index, e.g. a card at position 3 tags its third
                // slot 5. Because the tag is set only when none exists, a recycled holder keeps
                // the tags from its first position.
                mT1View.setTag(position + 0);
            }
            mT1View.setVisibility(View.VISIBLE);
            mT1View.setText(list.get(0).getmTExtraTitle());
        }
        if (1 < list.size()) {
            if (mT2View.getTag() == null) {
                mT2View.setTag(position + 1);
            }
            mT2View.setVisibility(View.VISIBLE);
            mT2View.setText(list.get(1).getmTExtraTitle());
        }
        if (2 < list.size()) {
            if (mT3View.getTag() == null) {
                mT3View.setTag(position + 2);
            }
            mT3View.setVisibility(View.VISIBLE);
            mT3View.setText(list.get(2).getmTExtraTitle());
        }
        if (3 < list.size()) {
            if (mT4View.getTag() == null) {
                mT4View.setTag(position + 3);
            }
            mT4View.setVisibility(View.VISIBLE);
            mT4View.setText(list.get(3).getmTExtraTitle());
        }
        if (4 < list.size()) {
            if (mT5View.getTag() == null) {
                mT5View.setTag(position + 4);
            }
            mT5View.setVisibility(View.VISIBLE);
            mT5View.setText(list.get(4).getmTExtraTitle());
        }
        // The title is the same route string the adapter uses as the map key for this position.
        mTitle.setText(AppBaseExtraUiForTools.getLTRouteStr(position));
        // A new listener replaces the old one on every bind, capturing this bind's position and
        // callback.
        mLayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null callback makes the tap do nothing.
                if (click != null)
                    click.onRecyclerMore(position);
            }
        });
    }

}
