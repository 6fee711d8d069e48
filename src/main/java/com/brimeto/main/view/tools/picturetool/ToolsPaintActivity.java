/*
 * Hosts a PaintView with a row of colour buttons and a clear button. initView binds all five
 * buttons to widgetClick. widgetClick maps each id either to a setPaintColor call with a colour
 * resource read at click time, or to clear.
 */
package com.brimeto.main.view.tools.picturetool;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.widget.PaintView;

/**
 * Drawing board: strokes drawn with a finger on PaintView, a row of colours to pick from and a
 * button that clears the board.
 */
public class ToolsPaintActivity extends BaseActivity {
    PaintView mPaintView;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        // The view is bound before the listeners are set, so every click finds it assigned.
        mPaintView = $findViewById(R.id.app_tools_paint_view);
        $findViewById(R.id.app_tools_paint_black).setOnClickListener(this::widgetClick);
        $findViewById(R.id.app_tools_paint_red).setOnClickListener(this::widgetClick);
        $findViewById(R.id.app_tools_paint_blue).setOnClickListener(this::widgetClick);
        $findViewById(R.id.app_tools_paint_green).setOnClickListener(this::widgetClick);
        // A new colour needs a button in the layout, a listener line here and a case in
        // widgetClick.
        $findViewById(R.id.app_tools_paint_clear).setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        // An id with no case falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.app_tools_paint_black:
                mPaintView.setPaintColor(ContextCompat.getColor(this, R.color.black));
                break;
            case R.id.app_tools_paint_red:
                mPaintView.setPaintColor(ContextCompat.getColor(this, R.color.tools_paint_red));
                break;
            case R.id.app_tools_paint_blue:
                mPaintView.setPaintColor(ContextCompat.getColor(this, R.color.tools_paint_blue));
                break;
            case R.id.app_tools_paint_green:
                mPaintView.setPaintColor(ContextCompat.getColor(this, R.color.tools_paint_green));
                break;
            case R.id.app_tools_paint_clear:
                // Clearing is left to PaintView; the chosen colour is not changed here.
                mPaintView.clear();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_paint_layout;
    }
}
