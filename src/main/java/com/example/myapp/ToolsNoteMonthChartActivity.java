/*
 * Shows one month's records as charts: for expense and then income it sums amounts per type, draws
 * a pie chart and lists each type's amount and share, then lists per-day totals. The previous and
 * next buttons move the shared year and month fields and reload everything for the new month.
 */
package com.example.myapp;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.example.myapp.db.AccountBean;
import com.example.myapp.db.DBManager;
import com.example.myapp.utils.FloatUtils;
import com.lwb.piechart.PieChartView;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

//图表分析：一个月里按类型的支出和收入饼状图，以及每天的收支
public class ToolsNoteMonthChartActivity extends BaseActivity {
    /**
     * Slice and legend colors, handed out in the order types first appear.
     */
    private static final int[] COLORS = {0xFF20B2AA, 0xFF68228B, 0xFF8B5A00, 0xFFCD3700, 0xFF8DB6CD, 0xFF6B8E23, 0xFF999999};
    private TextView mMonthTv, mOutTotalTv, mOutTypesTv, mInTotalTv, mInTypesTv, mDaysTv;
    private FrameLayout mOutPieLay, mInPieLay;
    private Button mPrevBtn, mNextBtn;
    private int year, month;//month 为 1 到 12

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        mTopTitle.setText(getResources().getString(R.string.tools_note_chart_title));
        mMonthTv = $findViewById(R.id.tools_note_chart_month);
        mPrevBtn = $findViewById(R.id.tools_note_chart_prev);
        mNextBtn = $findViewById(R.id.tools_note_chart_next);
        mOutTotalTv = $findViewById(R.id.tools_note_chart_out_total);
        mOutPieLay = $findViewById(R.id.tools_note_chart_out_pie_lay);
        mOutTypesTv = $findViewById(R.id.tools_note_chart_out_types);
        mInTotalTv = $findViewById(R.id.tools_note_chart_in_total);
        mInPieLay = $findViewById(R.id.tools_note_chart_in_pie_lay);
        mInTypesTv = $findViewById(R.id.tools_note_chart_in_types);
        mDaysTv = $findViewById(R.id.tools_note_chart_days);
        mPrevBtn.setOnClickListener(this::widgetClick);
        mNextBtn.setOnClickListener(this::widgetClick);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1.
        month = c.get(Calendar.MONTH) + 1;
        loadData();
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tools_note_chart_prev:
                // Stepping back from month 1 wraps to month 12 of the previous year.
                month--;
                if (month == 0) {
                    month = 12;
                    year--;
                }
                loadData();
                break;
            case R.id.tools_note_chart_next:
                // Stepping forward from month 12 wraps to month 1 of the next year.
                month++;
                if (month == 13) {
                    month = 1;
                    year++;
                }
                loadData();
                break;
        }
    }

    private void loadData() {
        mMonthTv.setText(year + "年" + month + "月");
        // Rows come ordered by day, then by id.
        List<AccountBean> list = DBManager.getAccountListOneMonthFromAccounttb(year, month);
        showKind(list, 0, mOutTotalTv, mOutPieLay, mOutTypesTv);
        showKind(list, 1, mInTotalTv, mInPieLay, mInTypesTv);
        //每天的支出和收入
        TreeMap<Integer, float[]> days = new TreeMap<>();
        for (AccountBean bean : list) {
            if (!days.containsKey(bean.getDay())) {
                days.put(bean.getDay(), new float[2]);
            }
            // kind is used as the array index, so it must be 0 or 1.
            days.get(bean.getDay())[bean.getKind()] += bean.getMoney();
        }
        StringBuilder daysText = new StringBuilder();
        for (Map.Entry<Integer, float[]> entry : days.entrySet()) {
            daysText.append(getResources().getString(R.string.tools_note_chart_day, month, entry.getKey(),
                    entry.getValue()[0] + "", entry.getValue()[1] + "")).append("\n");
        }
        // trim drops the last appended newline; with no records the no-data text is shown instead.
        mDaysTv.setText(days.isEmpty() ? getResources().getString(R.string.tools_note_no_data) : daysText.toString().trim());
    }

    //一类（0 支出，1 收入）按类型求和，画饼状图并列出金额和占比
    private void showKind(List<AccountBean> list, int kind, TextView totalTv, FrameLayout pieLay, TextView typesTv) {
        // Insertion order keeps types in the order they first appear, so each pie slice and its
        // legend line share a color.
        LinkedHashMap<String, Float> sums = new LinkedHashMap<>();
        float total = 0;
        for (AccountBean bean : list) {
            if (bean.getKind() == kind) {
                Float sum = sums.get(bean.getTypename());
                // A type seen for the first time starts from 0.
                sums.put(bean.getTypename(), (sum == null ? 0 : sum) + bean.getMoney());
                total += bean.getMoney();
            }
        }
        totalTv.setText(getResources().getString(kind == 0 ? R.string.tools_note_out : R.string.tools_note_in) + " ￥" + total);
        //饼状图的条目不能清除，换月时换一个新的饼状图
        PieChartView pieView = new PieChartView(this, null);
        SpannableStringBuilder types = new SpannableStringBuilder();
        int i = 0;
        for (Map.Entry<String, Float> entry : sums.entrySet()) {
            // Example: the third type (i = 2) gets COLORS[2], and the eighth (i = 7) wraps to
            // COLORS[0].
            int color = COLORS[i % COLORS.length];
            //按分计，小额也有自己的一块
            pieView.addItemType(new PieChartView.ItemType(entry.getKey(), Math.round(entry.getValue() * 100), color));
            // Appends a square in the slice color as the legend swatch.
            types.append("■", new ForegroundColorSpan(color), 0);
            types.append(" " + entry.getKey() + " ￥" + entry.getValue() + "  "
                    + FloatUtils.ratioToPercent(FloatUtils.div(entry.getValue(), total)) + "\n");
            i++;
        }
        // The previous chart is removed before the new one fills the frame.
        pieLay.removeAllViews();
        pieLay.addView(pieView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (sums.isEmpty()) {
            typesTv.setText(getResources().getString(R.string.tools_note_no_data));
        } else {
            // Removes the trailing newline of the last legend line.
            typesTv.setText(types.delete(types.length() - 1, types.length()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_note_month_chart_layout;
    }
}
