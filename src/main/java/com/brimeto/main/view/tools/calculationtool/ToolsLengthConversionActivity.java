/*
 * Converts a length typed on an on-screen keypad from one unit to another and shows both numbers.
 * Keypad clicks edit the input string value1, and each change runs operation, which scales the
 * input to metres in tempValue, then from metres into the target unit, and stores the formatted
 * result in value2; refreshText then writes both strings to the screen. Two spinners share one
 * adapter built from the parallel nameArray and unitArray, and choosing an item sets unit1 or
 * unit2, updates the unit label and recomputes. The unit names stored from the arrays are the same
 * strings that both switch statements in operation match on.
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
import com.brimeto.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 长度换算
 */
public class ToolsLengthConversionActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Source unit spinner; its selection drives unit1 and tv_unit1, while sp_select2 drives unit2
     * and tv_unit2.
     */
    private Spinner sp_select1;
    private Spinner sp_select2;

    TextView tv_value1;
    TextView tv_unit1;
    TextView tv_value2;
    TextView tv_unit2;
    ImageButton iv_del;
    /**
     * Holds the ten digit buttons, the decimal point and the clear button. Each gets the activity
     * as its click listener, and widgetClick reads their text as the character to append.
     */
    private List<Button> buttonList = new ArrayList<>();

    /**
     * The defaults match the initial spinner positions 0 and 1, so a conversion before any
     * selection event still uses the units shown.
     */
    private String unit1 = "千米";
    private String unit2 = "米";

    //换算之前的公制单位，换算后数值
    private BigDecimal tempValue;

    /**
     * value1 is the raw keypad input, and value2 is the formatted result. Both start as "0" so a
     * digit typed first replaces the zero instead of following it.
     */
    private String value1 = "0";
    private String value2 = "0";


    /**
     * nameArray and unitArray are indexed together by spinner position and must keep the same
     * length and order. Each name must also appear as a case label in both switches of operation,
     * or that unit would convert nothing.
     */
    private static final String[] nameArray = {"千米", "米", "分米", "厘米", "毫米", "微米", "纳米", "皮米", "海里", "英里", "弗隆", "英寻", "码", "英尺", "英寸", "公里", "里", "丈", "尺", "寸", "分", "厘", "毫", "秒差距", "月球距离", "天文单位", "光年",};
    private static final String [] unitArray ={"km", "m", "dm", "cm", "mm", "μm", "nm", "pm", "nmi", "mi","fur","ftm", "yd", "ft", "in","gongli","li","zhang","chi","cun","fen","lii","hao","pc","ld","A.U.","ly"};

    @Override
    protected void initView() {
        super.ImmersiveView(true);
        // Called before mTopTitle is touched below, since the title view is used right after.
        initTopLayout();

        //获取Intent中封装的数据
        super.initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);

        sp_select1 = $findViewById(R.id.sp_select1);
        sp_select2 = $findViewById(R.id.sp_select2);

        tv_value1 = $findViewById(R.id.tv_value1);
        tv_unit1 = $findViewById(R.id.tv_unit1);
        tv_value2 = $findViewById(R.id.tv_value2);
        tv_unit2 = $findViewById(R.id.tv_unit2);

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
        // Registers the keypad buttons and the delete icon on the same listener; widgetClick tells
        // them apart by view id.
        for (Button button : buttonList) {
            button.setOnClickListener(this);
        }
        iv_del.setOnClickListener(this);

        // Each row map carries the Chinese name under "name" and the unit symbol under "unit",
        // bound to tv_name and tv_unit in item_value_conversion.
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < nameArray.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", nameArray[i]);
            map.put("unit", unitArray[i]);
            list.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.item_value_conversion, new String[]{"name", "unit"}, new int[]{R.id.tv_name, R.id.tv_unit});
        sp_select1.setAdapter(adapter);
        sp_select2.setAdapter(adapter);
        // Position 0 is 千米 and position 1 is 米, matching the unit1 and unit2 defaults.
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
        // Input is capped: once value1 reaches 20 characters, only delete and clear are accepted,
        // so the string stays short enough to parse and display.
        if (v.getId()==R.id.iv_del || v.getId() == R.id.btn_clr || value1.length() < 20) {
            String s = "";
            // The delete control is an ImageButton without text, so its text is not read; every
            // other id here is a Button whose label is the character to add.
            if (v.getId()!= R.id.iv_del) {
                s = ((TextView) v).getText().toString();
            }
            switch (v.getId()) {
                case R.id.iv_del:
                    delete();
                    break;
                case R.id.btn_clr:
                    clear();
                    break;
                case R.id.btn_pt:
                    // Adds a point only if there is none yet. operation is not run because the
                    // number's value is unchanged, for example "12" to "12.".
                    if (value1 != null && value1.indexOf(".") == -1) {
                        value1 += ".";
                    }
                    refreshText();
                    break;
                default:
                    // A lone "0" is replaced rather than extended, so typing 5 then 3 gives "53",
                    // not "053". The same path keeps "0" when the zero button is pressed first.
                    if (value1.equals("0")) {
                        value1 = s;
                    } else {
                        value1 += s;
                    }
                    LogUtils.d("点击了数字按钮--" + value1 + "--");
                    operation();
                    refreshText();
                    break;
            }
        }
    }

    /**
     * Resets both strings directly without running operation, since the result of zero in any unit
     * is zero.
     */
    private void clear() {
        value2 = "0";
        value1 = "0";
        refreshText();
    }

    private void refreshText() {
        tv_value1.setText(value1);
        tv_value2.setText(value2);
    }

    private void delete() {
        // Removes the last character and falls back to "0" when nothing is left. For example "1.5"
        // becomes "1.", which BigDecimal still parses as 1, and then "1" and "0".
        if (value1.length() != 0) {
            value1 = value1.substring(0, value1.length() - 1);
            if (value1.length() == 0) {
                value1 = "0";
            }
            operation();
            refreshText();
        }
    }

    private void operation() {
        // Converts in two steps through metres: the first switch scales the input into metres in
        // tempValue, the second scales metres into unit2.
        if (value1 != null && !value1.equals("")) {
            LogUtils.d("operation----" + value1);
            // value1 only ever holds digits and at most one point, so it parses here; a trailing
            // point such as "3." parses as 3.
            BigDecimal num1 = new BigDecimal(value1);
            switch (unit1) {
                case "千米":
                    // Units larger than a metre multiply by their length in metres. For example 2
                    // 千米 gives 2 × 1000 = 2000 m.
                    tempValue = num1.multiply(new BigDecimal(1000));
                    break;
                case "米":
                    tempValue = num1;
                    break;
                case "分米":
                    // Units smaller than a metre divide with 20 decimal places rounded half up, so
                    // a non-terminating quotient never throws. For example 5 分米 gives 0.5 m.
                    tempValue = num1.divide(new BigDecimal(10), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "厘米":
                    tempValue = num1.divide(new BigDecimal(100), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "毫米":
                    tempValue = num1.divide(new BigDecimal(1000), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "微米":
                    tempValue = num1.divide(new BigDecimal(1000000), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "纳米":
                    tempValue = num1.divide(new BigDecimal(1000000000), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "皮米":
                    tempValue = num1.divide(new BigDecimal(1000000000000L), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "海里":
                    tempValue = num1.multiply(new BigDecimal(1852));
                    break;
                case "英里":
                    tempValue = num1.multiply(new BigDecimal(1609.344));
                    break;
                case "弗隆":
                    tempValue = num1.multiply(new BigDecimal(201.168));
                    break;
                case "英寻":
                    tempValue = num1.multiply(new BigDecimal(1.8288));
                    break;
                case "码":
                    tempValue = num1.multiply(new BigDecimal( 0.9144));
                    break;
                case "英尺":
                    tempValue = num1.multiply(new BigDecimal( 0.3048));
                    break;
                case "英寸":
                    tempValue = num1.multiply(new BigDecimal( 0.0254));
                    break;
                case "公里":
                    tempValue = num1.multiply(new BigDecimal(1000));
                    break;
                case "里":
                    tempValue = num1.multiply(new BigDecimal(500));
                    break;
                case "丈":
                    // These traditional units are 1/0.3 m, 1/3 m and so on down by tens. The
                    // quotient is computed to 50 places, narrowed to a double and wrapped again,
                    // so 1 丈 becomes about 3.3333333333333335 m.
                    tempValue = num1.multiply(new BigDecimal(((new BigDecimal(1)).divide(new BigDecimal(0.3), 50, 1)).doubleValue()));
                    break;
                case "尺":
                    tempValue = num1.multiply(new BigDecimal(((new BigDecimal(1)).divide(new BigDecimal(3), 50, 1)).doubleValue()));
                    break;
                case "寸":
                    tempValue = num1.multiply(new BigDecimal(((new BigDecimal(1)).divide(new BigDecimal(30), 50, 1)).doubleValue()));
                    break;
                case "分":
                    tempValue = num1.multiply(new BigDecimal(((new BigDecimal(1)).divide(new BigDecimal(300), 50, 1)).doubleValue()));
                    break;
                case "厘":
                    tempValue = num1.multiply(new BigDecimal(((new BigDecimal(1)).divide(new BigDecimal(3000), 50, 1)).doubleValue()));
                    break;
                case "毫":
                    tempValue = num1.multiply(new BigDecimal(((new BigDecimal(1)).divide(new BigDecimal(30000), 50, 1)).doubleValue()));
                    break;
                case "秒差距":
                    tempValue =  num1.multiply(new BigDecimal(3.085677581491367e16));
                    break;
                case "月球距离":
                    tempValue =  num1.multiply(new BigDecimal(384401000));
                    break;
                case "天文单位":
                    tempValue =  num1.multiply(new BigDecimal(149597870700L));
                    break;
                case "光年":
                    tempValue =  num1.multiply(new BigDecimal( "9460730472580800"));
                    break;
            }
            // Starts at zero so that result is defined before the switch. Every entry in nameArray
            // has a case, so a listed unit2 always replaces it.
            BigDecimal result = new BigDecimal(0);
            switch (unit2) {
                case "千米":
                    // The second step is the inverse of the first. Larger units divide metres by
                    // their size, and smaller units multiply. For example 2000 m to 千米 gives 2000
                    // / 1000 = 2.
                    result = tempValue.divide(new BigDecimal(1000), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "米":
                    result = tempValue;
                    break;
                case "分米":
                    result = tempValue.multiply(new BigDecimal(10));
                    break;
                case "厘米":
                    result = tempValue.multiply(new BigDecimal(100));
                    break;
                case "毫米":
                    result = tempValue.multiply(new BigDecimal(1000));
                    break;
                case "微米":
                    result = tempValue.multiply(new BigDecimal(1000000));
                    break;
                case "纳米":
                    result = tempValue.multiply(new BigDecimal(1000000000));
                    break;
                case "皮米":
                    result = tempValue.multiply(new BigDecimal(1000000000000L));
                    break;
                case "海里":
                    result = tempValue.divide(new BigDecimal(1852), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "英里":
                    result = tempValue.divide(new BigDecimal(1609.344), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "弗隆":
                    result = tempValue.divide(new BigDecimal(201.168), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "英寻":
                    result = tempValue.divide(new BigDecimal(1.8288), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "码":
                    result = tempValue.divide(new BigDecimal( 0.9144), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "英尺":
                    result = tempValue.divide(new BigDecimal( 0.3048), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "英寸":
                    result = tempValue.divide(new BigDecimal( 0.0254), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "公里":
                    result = tempValue.divide(new BigDecimal(1000), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "里":
                    result = tempValue.divide(new BigDecimal(500), 20, BigDecimal.ROUND_HALF_UP);
                    break;
                case "丈":
                    // Metres to traditional units multiplies by the count per metre. For example 2
                    // m × 3 = 6 尺 and 2 m × 30 = 60 寸.
                    result = tempValue.multiply(new BigDecimal(0.3));
                    break;
                case "尺":
                    result = tempValue.multiply(new BigDecimal(3));
                    break;
                case "寸":
                    result = tempValue.multiply(new BigDecimal(30));
                    break;
                case "分":
                    result =  tempValue.multiply(new BigDecimal(300));
                    break;
                case "厘":
                    result =  tempValue.multiply(new BigDecimal(3000));
                    break;
                case "毫":
                    result =  tempValue.multiply(new BigDecimal(30000));
                    break;
                case "秒差距":
                    // The far units divide at 50 places, so a nanometre keeps its digits in them.
                    result =  tempValue.divide(new BigDecimal(3.085677581491367e16), 50, BigDecimal.ROUND_HALF_UP);
                    break;
                case "月球距离":
                    result =  tempValue.divide(new BigDecimal(384401000), 50, BigDecimal.ROUND_HALF_UP);
                    break;
                case "天文单位":
                    result =  tempValue.divide(new BigDecimal(149597870700L), 50, BigDecimal.ROUND_HALF_UP);
                    break;
                case "光年":
                    result =  tempValue.divide(new BigDecimal( 9460730472580800.0), 50, BigDecimal.ROUND_HALF_UP);
                    break;
            }
            // The exact BigDecimal is narrowed to a double for display, keeping about 16
            // significant digits. For example 2000 m to 英尺 gives 6561.679790026247, and very large
            // or small results print in E notation such as 9.4607304725808E27.
            value2 = String.valueOf(result.doubleValue());
            // Drops the ".0" that Double.toString adds to whole numbers, so 2000.0 shows as 2000.
            // A string in E notation does not end in ".0" and is left as is. Double.toString
            // always yields at least three characters, so the substring cannot fail.
            if(value2.substring(value2.length() - 2).equals(".0")){
                value2 = value2.substring(0,value2.length() - 2);
            }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the first tv_unit inside the spinner, which is the row shown as the current
        // selection, and hides it. The symbol is shown instead in tv_unit1 or tv_unit2.
        parent.findViewById(R.id.tv_unit).setVisibility(View.GONE);

        // Both spinners share this listener and are told apart by id. The same position indexes
        // unitArray for the label and nameArray for the unit that operation matches on.
        if (parent.getId() == R.id.sp_select1) {
            tv_unit1.setText(unitArray[position]);
            unit1 = nameArray[position];
            // Recomputes at once so the result follows the new unit without waiting for a key
            // press.
            operation();
            refreshText();
        } else {
            tv_unit2.setText(unitArray[position]);
            unit2 = nameArray[position];
            operation();
            refreshText();
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
