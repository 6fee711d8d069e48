/*
 * Stand-in for the library com.lwb.piechart (PieChartView), which is not served here.
 * Only the members the app calls: each item is drawn as one slice in its colour, its angle
 * being its value's share of all the values.
 */
package com.lwb.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {
    private final List<ItemType> itemTypes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addItemType(ItemType itemType) {
        itemTypes.add(itemType);
        invalidate();
    }

    public void clearItemTypes() {
        itemTypes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long total = 0;
        for (ItemType item : itemTypes) {
            total += item.value;
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        float start = -90;
        for (ItemType item : itemTypes) {
            float sweep = 360f * item.value / total;
            paint.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

    public static class ItemType {
        String name;
        int value;
        int color;

        public ItemType(String name, int value, int color) {
            this.name = name;
            this.value = value;
            this.color = color;
        }
    }
}
