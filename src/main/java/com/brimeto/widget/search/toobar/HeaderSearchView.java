/*
 * A LinearLayout that inflates a header search layout into itself, reads an optional back icon
 * attribute, and passes taps on its image button to a HeaderSearchViewOnClick listener's OnSearch.
 * Construction runs initAttrs and then initViews. The listener is set later with setOnClick and
 * dropped with clearListeners. Taps with no listener set are only logged.
 */
package com.brimeto.widget.search.toobar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brimeto.R;
import com.brimeto.utils.LogUtils;

/*
 * 自定义 header search 控件
 * */
public class HeaderSearchView extends LinearLayout implements View.OnClickListener {
    private HeaderSearchViewOnClick onClick;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static final String TAG = "FairySearchView";

    private Context context;
    public ImageButton searchButton;
    public View searchView;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private int HeaderIcon = R.drawable.app_ic_back_24dp;

    public HeaderSearchView(Context context) {
        this(context, null);
    }

    public HeaderSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context != null) {
            this.context = context;
        }
        initAttrs(context, attrs);
        initViews(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Views built from code through the one-argument constructor pass null attrs, so the
        // default back drawable stays.
        if (attrs != null) {
            getResources();
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FairySearchView);

            // When backIcon is absent from the XML, the default back drawable is used.
            HeaderIcon = typedArray.getResourceId(R.styleable.FairySearchView_backIcon, R.drawable.app_ic_back_24dp);
            typedArray.recycle();
        }
    }

    private void initViews(Context context) {
        // With attachToRoot true, the inflated views become children of this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.app_header_search_layout, this, true);
        searchView = findViewById(R.id.app_header_search_layout);
        searchButton = findViewById(R.id.app_header_search_view);
        // This view is its own click handler, so taps arrive at onClick(View) and are routed by
        // id.
        searchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onClick != null) {
            switch (v.getId()) {

                case R.id.app_header_search_view:
                    onClick.OnSearch();
                    break;

                default:
                    break;
            }
        } else {
            LogUtils.d("点击异常");
        }
    }

    /**
     * The button keeps this view as its click listener, so later taps reach the logging branch.
     */
    public void clearListeners() {
        onClick = null;
    }

    public void setOnClick(HeaderSearchViewOnClick onClick) {
        this.onClick = onClick;
    }

    public void setHeaderIcon(String url) {

    }
}
