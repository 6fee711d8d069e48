/*
 * Runs a speed converter screen in which a keypad builds the input number as the string value1 and
 * two spinners pick the source and target units. Each digit, delete or unit change calls
 * operation, which turns value1 into metres per second in tempValue and then into the target unit,
 * storing the text in value2. refreshText then copies both strings to the screen. Clearing and the
 * decimal point only edit the strings and refresh, without converting.
 */
package com.brimeto.main.view.tools.calculationtool;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsSpeedConversionActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * nameArray and unitArray are parallel: index i in both describes the same unit. The names are
     * also the case labels in operation, so renaming one needs the matching case changed there.
     */
    private static final String nameArray[] = {"米/秒", "千米/小时", "千米/秒", "海里/小时", "英里/小时", "英寸/秒", "英尺/秒", "光速", "马赫"};
    private static final String unitArray[] = {"m/s", "km/h", "km/s", "kn", "mph", "ips", "fps", "c", "Ma"};
    private Spinner sp_select1;
    private Spinner sp_select2;
    private List<Button> buttonList = new ArrayList<>();
    TextView tv_value1;
    TextView tv_unit1;
    TextView tv_value2;
    TextView tv_unit2;
    ImageButton iv_del;
    /**
     * Holds the input converted to metres per second, written by the first switch in operation and
     * read by the second.
     */
    private BigDecimal tempValue;

    /**
     * These defaults match spinner positions 0 and 1 chosen in initView, so the first conversion
     * runs from m/s to km/h.
     */
    private String unit1 = "米/秒";
    private String unit2 = "千米/小时";
    /**
     * Input kept as text so a trailing point such as "3." can be shown; it must stay parseable by
     * BigDecimal for operation.
     */
    private String value1 = "0";
    private String value2 = "0";

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);

        sp_select1 = $findViewById(R.id.sp_select1);
        sp_select2 = $findViewById(R.id.sp_select2);
        tv_value1 = $findViewById(R.id.tv_value1);
        tv_unit1 = $findViewById(R.id.tv_unit1);
        tv_value2 = $findViewById(R.id.tv_value2);
        tv_unit2 = $findViewById(R.id.tv_unit2);

        //按键初始化
        buttonList.add($findViewById(R.id.btn_0));
        buttonList.add($findViewById(R.id.btn_1));
        buttonList.add($findViewById(R.id.btn_2));
        buttonList.add($findViewById(R.id.btn_3));
        buttonList.add($findViewById(R.id.btn_4));
        buttonList.add($findViewById(R.id.btn_5));
        buttonList.add($findViewById(R.id.btn_6));
        buttonList.add($findViewById(R.id.btn_7));
        buttonList.add($findViewById(R.id.btn_8));
        buttonList.add($findViewById(R.id.btn_9));
        buttonList.add($findViewById(R.id.btn_pt));
        buttonList.add($findViewById(R.id.btn_clr));
        iv_del = $findViewById(R.id.iv_del);


        // The ten digit buttons, the point and clear, plus the delete icon, all report to this
        // activity, and widgetClick tells them apart by view id.
        for(Button btn : buttonList){
            btn.setOnClickListener(this);
        }
        iv_del.setOnClickListener(this);

        // Each row maps "name" and "unit" to tv_name and tv_unit in the item layout; both spinners
        // share this one adapter.
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < nameArray.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", nameArray[i]);
            map.put("unit", unitArray[i]);
            list.add(map);
        }

        SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.item_value_conversion, new String[]{"name", "unit"}, new int[]{R.id.tv_name, R.id.tv_unit});
        sp_select1.setAdapter(adapter);
        sp_select2.setAdapter(adapter);
        sp_select1.setSelection(0);
        sp_select2.setSelection(1);
        sp_select1.setOnItemSelectedListener(this);
        sp_select2.setOnItemSelectedListener(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_length_conversion;
    }


    @Override
    public void widgetClick(View v) {
        // Input stops at 20 characters, but delete and clear still work at the cap so the user can
        // shorten it.
        if (v.getId() != R.id.iv_del && v.getId() != R.id.btn_clr && value1.length() >= 20) {
            return;
        }
        // The pressed button's label is the character to append; the delete icon is an
        // ImageButton, not a TextView, so it gets an empty string instead of the cast.
        String str = v.getId() == R.id.iv_del ? "" : ((TextView) v).getText().toString();
        switch (v.getId()) {
            case R.id.btn_clr:
                clear();
                break;
            case R.id.iv_del:
                delete();
                break;
            case R.id.btn_pt:
                // Only one decimal point is allowed, and no conversion runs because the number's
                // value has not changed.
                if (value1.indexOf(".") == -1) {
                    value1 += ".";
                }
                refreshText();
                break;
            default:
                // A lone "0" is replaced rather than extended: "0" then 5 gives "5", while "0."
                // then 5 gives "0.5".
                value1 = value1.equals("0") ? str : value1 + str;
                operation();
                refreshText();
                break;
        }
    }

    /**
     * No conversion is needed, since zero is zero in every unit.
     */
    private void clear() {
        value1 = value2 = "0";
        refreshText();
    }

    private void refreshText() {
        tv_value1.setText(value1);
        tv_value2.setText(value2);
    }

    private void delete() {
        if (value1.length() == 0) {
            return;
        }
        // Drops the last character; emptying the string falls back to "0", so "12" becomes "1" and
        // then "0".
        value1 = value1.substring(0, value1.length() - 1);
        if (value1.length() == 0) {
            value1 = "0";
        }
        operation();
        refreshText();
    }

    /**
     * 核心方法，转换过程：
     * 以m / s为基本单位先把value1这个数转换成以m / s为单位的值 --> 转换成tempValue，再用tempValue换算到具体的单位 -->转换成value2
     */
    private void operation() {
        // Divisions carry a scale of 20 with HALF_UP rounding because BigDecimal.divide throws for
        // non-terminating quotients without a scale; multiplications stay exact. Example: 10 m/s
        // to km/h is 10 times 3.6, displayed as "36".
        BigDecimal num1 = new BigDecimal(value1);
        //原单位--米/秒,千米/小时 ,千米/秒,海里/时,英里/时,英寸/秒,英尺/秒,光速,马赫
        switch (unit1) {
            case "米/秒"://仍然是米/m
                tempValue = num1;
                break;
            case "千米/小时"://米 = 小时 / 3600 * 千米      千米 * 1000 = 秒 / 3600 小时
                tempValue = num1.divide(new BigDecimal(3.6), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "千米/秒":
                tempValue = num1.divide(new BigDecimal(0.001), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "海里/小时"://米 = 小时 / 3600 * 1852
                tempValue = num1.divide(new BigDecimal(1.9438444924406046), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英里/小时"://米 = 小时 / 3600 * 1609
                tempValue = num1.multiply(new BigDecimal(0.44704));
                break;
            case "英寸/秒"://米 = 0.0254
                tempValue = num1.multiply(new BigDecimal(0.0254));
                break;
            case "英尺/秒"://米 = 0.3048
                tempValue = num1.multiply(new BigDecimal(0.3048));
                break;
            case "光速"://米 = 299792458光速
                tempValue = num1.multiply(new BigDecimal(299792458));
                break;
            case "马赫"://千米/小时 = 马赫 * 1225
                tempValue = num1.multiply(new BigDecimal(340.3));
                break;
        }
        // If unit2 matched no case, the result would stay 0.
        BigDecimal result = new BigDecimal(0);
        switch (unit2) {
            case "米/秒"://仍然是米/m
                result = tempValue;
                break;
            case "千米/小时"://米 = 小时 / 3600 * 千米      千米 * 1000 = 秒 / 3600 小时
                result = tempValue.multiply(new BigDecimal(3.6));
                break;
            case "千米/秒":
                result = tempValue.multiply(new BigDecimal(0.001));
                break;
            case "海里/小时"://米 = 小时 / 3600 * 1852
                result = tempValue.multiply(new BigDecimal(1.9438444924406046));
                break;
            case "英里/小时":
                result = tempValue.divide(new BigDecimal(0.44704), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英寸/秒"://米 = 0.0254
                result = tempValue.divide(new BigDecimal(0.0254), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英尺/秒"://米 = 0.3048
                result = tempValue.divide(new BigDecimal(0.3048), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "光速"://米 = 299792458
                result = tempValue.divide(new BigDecimal(299792458), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "马赫"://千米/小时 = 马赫 * 1225
                result = tempValue.divide(new BigDecimal(340.3), 20, BigDecimal.ROUND_HALF_UP);
                break;
        }
        // result goes through double before display, so the 20-digit quotients are cut to about 17
        // significant digits. Large or tiny results print in E notation (e.g. 1.0E-9), which the
        // ".0" trim below leaves as is.
        String temp = String.valueOf(result.doubleValue());
        // Drops a trailing ".0" so whole numbers print plainly, for example "36.0" becomes "36".
        if (temp.substring(temp.length() - 2).equals(".0")) {
            value2 = temp.substring(0, temp.length() - 2);
        } else {
            value2 = temp;
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the first tv_unit view found inside the spinner.
        parent.findViewById(R.id.tv_unit).setVisibility(View.GONE);
        // The two spinners share this listener and are told apart by id; position indexes both
        // parallel arrays, and the conversion is rerun so value2 follows the new unit.
        if (parent.getId() == R.id.sp_select1) {
            tv_unit1.setText(unitArray[position]);
            unit1 = nameArray[position];
            operation();
            refreshText();
        } else {
            tv_unit2.setText(unitArray[position]);
            unit2 = nameArray[position];
            operation();
            refreshText();
        }
    }

    /**
     * Nothing to do; the units keep their last selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
