// Stand-in for the library com.donkingliang:LabelsView (com.donkingliang.labels.LabelsView), which is not
// served here: a view that shows a list of labels as text tags flowing over as many rows as they need.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {
    private final int mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows each string as one label. */
    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    /** Shows one label per item, with the text the provider gives for it. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            int position = i;
            T data = labels.get(i);
            label.setPadding(mSpace * 2, mSpace / 2, mSpace * 2, mSpace / 2);
            label.setBackgroundColor(0xFFE8EAF6);
            label.setTextColor(0xFF333333);
            label.setText(provider.getLabelText(label, i, data));
            // A tap selects or unselects the label and reports both.
            label.setOnClickListener(v -> {
                label.setSelected(!label.isSelected());
                label.setBackgroundColor(label.isSelected() ? 0xFF3F51B5 : 0xFFE8EAF6);
                label.setTextColor(label.isSelected() ? 0xFFFFFFFF : 0xFF333333);
                if (mLabelClickListener != null) mLabelClickListener.onLabelClick(label, data, position);
                if (mLabelSelectChangeListener != null) mLabelSelectChangeListener.onLabelSelectChange(label, data, label.isSelected(), position);
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        mLabelClickListener = l;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        mLabelSelectChangeListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpace;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mSpace;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
