/*
 * Shows every account record grouped into one card per day, newest day first, each card holding
 * that day's expense and income totals and its records. Deleting a record by long press rebuilds
 * the whole list from the database.
 */
package com.example.myapp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.widget.WrapContentListView;
import com.example.myapp.adapter.AccountAdapter;
import com.example.myapp.db.AccountBean;
import com.example.myapp.db.DBManager;

import java.util.ArrayList;
import java.util.List;

//历史数据：全部记录按日期分组，日期新的在前，每天带当天的收支
public class ToolsNoteHistoryActivity extends BaseActivity {
    private TextView mNoData;
    private LinearLayout mDaysLay;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        mTopTitle.setText(getResources().getString(R.string.tools_note_history_title));
        mNoData = $findViewById(R.id.tools_note_history_no_data);
        mDaysLay = $findViewById(R.id.tools_note_history_lay);
        loadData();
    }

    private void loadData() {
        // Cleared first because the list is rebuilt after every delete.
        mDaysLay.removeAllViews();
        List<AccountBean> all = DBManager.getAccountListAllFromAccounttb();
        // The empty-state text shows only when there are no records at all.
        mNoData.setVisibility(all.size() == 0 ? View.VISIBLE : View.GONE);
        int i = 0;
        // The query orders by year, month and day descending, so each day's records are contiguous
        // and one pass cuts the list into runs. Example: records dated on days 5, 5, 3 become
        // groups [5, 5] and [3].
        while (i < all.size()) {
            AccountBean first = all.get(i);
            List<AccountBean> dayList = new ArrayList<>();
            // The inner loop moves i past every record sharing the first one's date, which also
            // guarantees the outer loop makes progress.
            while (i < all.size() && all.get(i).getYear() == first.getYear()
                    && all.get(i).getMonth() == first.getMonth() && all.get(i).getDay() == first.getDay()) {
                dayList.add(all.get(i));
                i++;
            }
            addDay(first.getYear(), first.getMonth(), first.getDay(), dayList);
        }
    }

    //一天：日期、当天支出和收入、当天的记录
    private void addDay(int year, int month, int day, List<AccountBean> dayList) {
        View dayView = LayoutInflater.from(this).inflate(R.layout.tools_note_history_day_item, mDaysLay, false);
        TextView dateTv = dayView.findViewById(R.id.tools_note_history_day_date);
        TextView sumTv = dayView.findViewById(R.id.tools_note_history_day_sum);
        WrapContentListView dayLv = dayView.findViewById(R.id.tools_note_history_day_lv);
        dateTv.setText(year + "年" + month + "月" + day + "日");
        // Totals come from two separate sum queries, kind 0 then kind 1, not from dayList.
        sumTv.setText(getResources().getString(R.string.tools_note_history_day_sum,
                DBManager.getSumMoneyOneDay(year, month, day, 0) + "", DBManager.getSumMoneyOneDay(year, month, day, 1) + ""));
        // The 1 limits each note to a single line.
        dayLv.setAdapter(new AccountAdapter(this, dayList, 1));
        dayLv.setOnItemLongClickListener((parent, view, position, id) -> {
            // position indexes this day's list, since each day has its own list view.
            showDeleteItemDialog(dayList.get(position));
            return true;
        });
        mDaysLay.addView(dayView);
    }

    private void showDeleteItemDialog(final AccountBean clickBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.tools_note_delete_title))
                .setMessage(getResources().getString(R.string.tools_note_delete_message))
                .setNegativeButton(getResources().getString(R.string.tools_note_cancel), null)
                .setPositiveButton(getResources().getString(R.string.tools_note_ensure), (dialog, which) -> {
                    DBManager.deleteItemFromAccounttbById(clickBean.getId());
                    // Reloads so the day groups and totals reflect the deletion.
                    loadData();
                });
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_note_history_layout;
    }
}
