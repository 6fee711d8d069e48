/*
 * Tests the bookkeeping database layer and the screens built on it. Rows go in either through the
 * record screen, by setting its type spinner, amount and note and pressing save, or straight
 * through DBManager with a chosen date and kind (0 expense, 1 income). The tests then read the
 * rows back through DBManager's day, month and all-rows queries, or through the month chart,
 * history and backup screens. Dates come from the current clock, so the month chart test works out
 * the previous month itself.
 */
package com.example.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brimeto.R;
import com.example.myapp.db.AccountBean;
import com.example.myapp.db.DBManager;
import com.example.myapp.utils.BudgetDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsNoteTest {
    /**
     * Today's date, read once per test instance. The month is made 1-based to match the month
     * values the queries use.
     */
    private final Calendar now = Calendar.getInstance();
    private final int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, day = now.get(Calendar.DAY_OF_MONTH);

    /**
     * Inserts with id 0, a fixed image name, a note built from the type, and a date string with no
     * zero padding, such as 2024-3-2.
     */
    private static void insert(int y, int m, int d, String type, float money, int kind) {
        DBManager.insertItemToAccounttb(new AccountBean(0, type, "tools_note_type_other", type + "备注", money, y + "-" + m + "-" + d, y, m, d, kind));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The spinner index selects from the type list for the chosen kind. Index 1 is 交通 for expense
     * and 奖金 for income, as recordThenDayListSumsAndDelete shows.
     */
    private static ToolsNoteRecordActivity record(boolean income, int type, String money) {
        ToolsNoteRecordActivity a = Robolectric.buildActivity(ToolsNoteRecordActivity.class).setup().get();
        if (income) a.findViewById(R.id.tools_note_record_in).performClick();
        ((Spinner) a.findViewById(R.id.tools_note_record_type)).setSelection(type);
        ((EditText) a.findViewById(R.id.tools_note_record_money)).setText(money);
        ((EditText) a.findViewById(R.id.tools_note_record_note)).setText("午饭");
        a.findViewById(R.id.tools_note_record_save).performClick();
        return a;
    }

    /**
     * Confirms the latest dialog and idles, so the confirmed delete or restore has run before the
     * next assertion.
     */
    private static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordThenDayListSumsAndDelete() {
        assertTrue(record(true, 1, "100").isFinishing());
        assertTrue(record(false, 1, "12.5").isFinishing());

        List<AccountBean> list = DBManager.getAccountListOneDayFromAccounttb(year, month, day);
        assertEquals(2, list.size());
        AccountBean out = list.get(0);// newest first
        assertEquals("交通", out.getTypename());
        assertEquals(0, out.getKind());
        assertEquals(12.5f, out.getMoney(), 0);
        assertEquals("午饭", out.getNote());
        assertEquals("奖金", list.get(1).getTypename());
        assertEquals(1, list.get(1).getKind());
        // Day and month sums are split by kind: 0 sums expense and 1 sums income.
        assertEquals(12.5f, DBManager.getSumMoneyOneDay(year, month, day, 0), 0);
        assertEquals(100f, DBManager.getSumMoneyOneDay(year, month, day, 1), 0);
        assertEquals(12.5f, DBManager.getSumMoneyOneMonth(year, month, 0), 0);
        assertEquals(100f, DBManager.getSumMoneyOneMonth(year, month, 1), 0);

        // Delete returns the number of rows removed. Afterwards the month's expense sum drops to 0
        // while income is untouched.
        assertEquals(1, DBManager.deleteItemFromAccounttbById(out.getId()));
        assertEquals(1, DBManager.getAccountListOneDayFromAccounttb(year, month, day).size());
        assertEquals(0f, DBManager.getSumMoneyOneMonth(year, month, 0), 0);
        assertEquals(100f, DBManager.getSumMoneyOneMonth(year, month, 1), 0);
    }

    @Test
    public void emptyAmountTips() {
        String tip = "请输入大于0的金额";
        // An empty or zero amount is refused: the screen stays open, shows the toast, and writes
        // no row.
        assertFalse(record(false, 0, "").isFinishing());
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertFalse(record(false, 0, "0").isFinishing());
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertEquals(0, DBManager.getAccountListAllFromAccounttb().size());

        // The budget dialog only needs a host activity, and the history screen serves as one here.
        BudgetDialog dialog = new BudgetDialog(Robolectric.buildActivity(ToolsNoteHistoryActivity.class).setup().get());
        dialog.show();
        // Confirming with an empty field toasts and keeps the dialog open.
        dialog.findViewById(R.id.tools_note_budget_ensure).performClick();
        assertEquals("请输入预算金额", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void budgetEntered() {
        insert(year, month, day, "餐饮", 350, 0);
        BudgetDialog dialog = new BudgetDialog(Robolectric.buildActivity(ToolsNoteHistoryActivity.class).setup().get());
        dialog.show();
        dialog.setDialogSize();
        float[] left = {0};
        // as the home computes it: the budget minus this month's expense
        dialog.setOnEnsureListener(money -> left[0] = money - DBManager.getSumMoneyOneMonth(year, month, 0));
        ((EditText) dialog.findViewById(R.id.tools_note_budget_et)).setText("1000");
        dialog.findViewById(R.id.tools_note_budget_ensure).performClick();
        // 1000 minus the 350 spent this month gives 650, and a valid confirm also dismisses the
        // dialog.
        assertEquals(650f, left[0], 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void monthChartSumsByType() {
        insert(year, month, 1, "餐饮", 20, 0);
        insert(year, month, 2, "餐饮", 30, 0);
        insert(year, month, 2, "交通", 50, 0);
        insert(year, month, 1, "工资", 1000, 1);
        // The previous month, wrapping January back to December of the year before.
        int py = month == 1 ? year - 1 : year, pm = month == 1 ? 12 : month - 1;
        insert(py, pm, 3, "购物", 7, 0);

        ToolsNoteMonthChartActivity a = Robolectric.buildActivity(ToolsNoteMonthChartActivity.class).setup().get();
        assertEquals(year + "年" + month + "月", text(a, R.id.tools_note_chart_month));
        assertEquals("支出 ￥100.0", text(a, R.id.tools_note_chart_out_total));
        // Each type's share of the month's expense. 餐饮 is 20 + 30 = 50 and 交通 is 50, so each is
        // 50.0% of 100. The previous month's 购物 row is excluded.
        assertEquals("■ 餐饮 ￥50.0  50.0%\n■ 交通 ￥50.0  50.0%", text(a, R.id.tools_note_chart_out_types));
        assertEquals("■ 工资 ￥1000.0  100.0%", text(a, R.id.tools_note_chart_in_types));
        // One line per day that has entries, in day order, with income included. Day 2's expense
        // is 30 + 50 = 80.
        assertEquals(month + "月1日 支出 ￥20.0 收入 ￥1000.0\n" + month + "月2日 支出 ￥80.0 收入 ￥0.0",
                text(a, R.id.tools_note_chart_days));

        a.findViewById(R.id.tools_note_chart_prev).performClick();
        assertEquals(py + "年" + pm + "月", text(a, R.id.tools_note_chart_month));
        assertEquals("■ 购物 ￥7.0  100.0%", text(a, R.id.tools_note_chart_out_types));
        // A month with no income shows the no-data text in place of a type list.
        assertEquals("暂无数据", text(a, R.id.tools_note_chart_in_types));
        a.findViewById(R.id.tools_note_chart_next).performClick();
        // Stepping forward returns to the current month, and its totals come back.
        assertEquals("支出 ￥100.0", text(a, R.id.tools_note_chart_out_total));
    }

    @Test
    public void historyNewestDayFirstAndLongPressDelete() {
        // Four rows on three dates are inserted out of order, so the history must sort days newest
        // first.
        insert(2024, 1, 5, "餐饮", 10, 0);
        insert(2024, 3, 2, "交通", 3, 0);
        insert(2023, 12, 31, "工资", 500, 1);
        insert(2024, 3, 2, "奖金", 8, 1);

        ToolsNoteHistoryActivity a = Robolectric.buildActivity(ToolsNoteHistoryActivity.class).setup().get();
        LinearLayout days = (LinearLayout) a.findViewById(R.id.tools_note_history_lay);
        String[] dates = {"2024年3月2日", "2024年1月5日", "2023年12月31日"};
        assertEquals(3, days.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(dates[i], ((TextView) days.getChildAt(i).findViewById(R.id.tools_note_history_day_date)).getText().toString());
        }
        // The 2024-3-2 row sums its expense of 3 and income of 8 separately.
        assertEquals("支出 ￥3.0 收入 ￥8.0", ((TextView) days.getChildAt(0).findViewById(R.id.tools_note_history_day_sum)).getText().toString());
        ListView lv = days.getChildAt(0).findViewById(R.id.tools_note_history_day_lv);
        // Within one day, the later-inserted 奖金 is listed first.
        assertEquals("奖金", ((AccountBean) lv.getAdapter().getItem(0)).getTypename());
        assertEquals("交通", ((AccountBean) lv.getAdapter().getItem(1)).getTypename());
        TextView money = lv.getAdapter().getView(0, null, lv).findViewById(R.id.tools_note_item_money);
        // Income amounts are shown with a leading plus sign.
        assertEquals("+￥8.0", money.getText().toString());

        // Calls the long-click listener directly on position 1 (交通) instead of simulating a touch.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        clickPositive();
        // Four rows minus the deleted one leaves three in the database.
        assertEquals(3, DBManager.getAccountListAllFromAccounttb().size());
        ListView first = days.getChildAt(0).findViewById(R.id.tools_note_history_day_lv);
        // The day's list is rebuilt and now holds only 奖金.
        assertEquals(1, first.getAdapter().getCount());
        assertEquals("奖金", ((AccountBean) first.getAdapter().getItem(0)).getTypename());
    }

    @Test
    public void backupClearRestore() {
        ToolsNoteBackupActivity a = Robolectric.buildActivity(ToolsNoteBackupActivity.class).setup().get();
        // Restoring before any save finds no backup file and toasts.
        a.findViewById(R.id.tools_note_backup_restore).performClick();
        assertEquals("没有找到备份文件", ShadowToast.getTextOfLatestToast());

        insert(2024, 3, 2, "交通", 3, 0);
        insert(2024, 3, 1, "工资", 500, 1);
        // A field-by-field JSON snapshot of every row, compared after the restore.
        String before = new Gson().toJson(DBManager.getAccountListAllFromAccounttb());
        a.findViewById(R.id.tools_note_backup_save).performClick();
        assertEquals("已备份2条记录", ShadowToast.getTextOfLatestToast());

        // Empties the table and then adds an unrelated row. Restore must therefore replace the
        // table's contents rather than merge into them.
        for (AccountBean bean : DBManager.getAccountListAllFromAccounttb()) {
            DBManager.deleteItemFromAccounttbById(bean.getId());
        }
        insert(2024, 4, 1, "餐饮", 9, 0);
        a.findViewById(R.id.tools_note_backup_restore).performClick();
        // Restore asks for confirmation before it runs.
        clickPositive();
        assertEquals("已恢复2条记录", ShadowToast.getTextOfLatestToast());
        assertEquals(before, new Gson().toJson(DBManager.getAccountListAllFromAccounttb()));
    }
}
