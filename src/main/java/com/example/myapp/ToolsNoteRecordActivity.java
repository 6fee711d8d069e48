/*
 * Form for adding one record: the user picks expense or income, a type, an amount, a note and a
 * date, then saves. Switching the kind swaps the type list. Saving validates the amount, stamps
 * the current clock time onto the chosen date, inserts the row and closes the screen.
 */
package com.example.myapp;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.alerter.AlerterUtils;
import com.example.myapp.db.AccountBean;
import com.example.myapp.db.DBManager;

import java.util.Calendar;
import java.util.Locale;

//记一笔：支出或收入、类型、金额、备注和日期
public class ToolsNoteRecordActivity extends BaseActivity {
    private RadioGroup mKindRg;
    private Spinner mTypeSp;
    private EditText mMoneyEt, mNoteEt;
    private TextView mDateTv;
    private Button mSaveBtn;
    private int year, month, day;//month 为 1 到 12
    private int kind = 0;//0 支出，1 收入
    /**
     * Parallel arrays: the spinner position picks both the type name and its image name.
     */
    private String[] mTypes, mImages;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        mTopTitle.setText(getResources().getString(R.string.tools_note_record_title));
        mKindRg = $findViewById(R.id.tools_note_record_kind);
        mTypeSp = $findViewById(R.id.tools_note_record_type);
        mMoneyEt = $findViewById(R.id.tools_note_record_money);
        mNoteEt = $findViewById(R.id.tools_note_record_note);
        mDateTv = $findViewById(R.id.tools_note_record_date);
        mSaveBtn = $findViewById(R.id.tools_note_record_save);
        //默认今天
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        showDate();
        setTypes();
        mKindRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked button other than the income one counts as expense.
            kind = checkedId == R.id.tools_note_record_in ? 1 : 0;
            // Setting a new adapter also resets the spinner to its first type.
            setTypes();
        });
        mDateTv.setOnClickListener(this::widgetClick);
        mSaveBtn.setOnClickListener(this::widgetClick);
    }

    //按支出或收入换类型列表
    private void setTypes() {
        mTypes = getResources().getStringArray(kind == 0 ? R.array.tools_note_out_types : R.array.tools_note_in_types);
        mImages = getResources().getStringArray(kind == 0 ? R.array.tools_note_out_images : R.array.tools_note_in_images);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTypeSp.setAdapter(adapter);
    }

    private void showDate() {
        // Month and day are zero-padded, so month 3, day 7 shows as 03月07日.
        mDateTv.setText(String.format(Locale.getDefault(), "%d年%02d月%02d日", year, month, day));
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tools_note_record_date:
                // DatePickerDialog months run 0 to 11, hence month - 1 going in and m + 1 coming
                // out.
                new DatePickerDialog(this, (view, y, m, d) -> {
                    year = y;
                    month = m + 1;
                    day = d;
                    showDate();
                }, year, month - 1, day).show();
                break;
            case R.id.tools_note_record_save:
                saveAccount();
                break;
        }
    }

    private void saveAccount() {
        // Starting at 0 means empty or unparsable input falls through to the check below and is
        // rejected.
        float money = 0;
        try {
            money = Float.parseFloat(mMoneyEt.getText().toString());
        } catch (NumberFormatException e) {
        }
        //金额为空或为 0 时提示
        if (money <= 0) {
            AlerterUtils.Show(this, getResources().getString(R.string.tools_note_record_money_empty));
            return;
        }
        int position = mTypeSp.getSelectedItemPosition();
        Calendar c = Calendar.getInstance();
        // The date part is the picked date, while the clock part is the moment of saving.
        String time = String.format(Locale.getDefault(), "%d年%02d月%02d日 %02d:%02d",
                year, month, day, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        // getValues leaves the id out, so the table's autoincrement key assigns it.
        DBManager.insertItemToAccounttb(new AccountBean(0, mTypes[position], mImages[position],
                mNoteEt.getText().toString(), money, time, year, month, day, kind));
        // Closes the form once the row is written.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_note_record_layout;
    }
}
