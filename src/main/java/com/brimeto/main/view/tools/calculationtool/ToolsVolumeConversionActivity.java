/*
 * Converts a typed volume between thirteen units using an on-screen keypad and two unit spinners.
 * Key presses edit the input string value1 in widgetClick, and each change that alters the number
 * calls operation, which converts value1 from unit1 into cubic metres and then into unit2, leaving
 * the formatted text in value2. refreshText then copies both strings to the screen. Picking a unit
 * in either spinner updates unit1 or unit2 and reruns the same operation-then-refreshText pair, so
 * the result always follows the current input and units.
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

/**
 * 体积转换
 */
public class ToolsVolumeConversionActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the ten digit buttons, the decimal point and the clear button, in that order; all of
     * them share this activity as their click listener.
     */
    private List<Button> buttonList = new ArrayList<>();
    TextView tv_value1;
    TextView tv_unit1;
    TextView tv_value2;
    TextView tv_unit2;
    private Spinner sp_select1;
    private Spinner sp_select2;
    /**
     * unit1 and unit2 hold names from nameArray, not symbols, and operation switches on them as
     * strings, so each must match a case label there exactly; the defaults match spinner positions
     * 0 and 1.
     */
    private String unit1 = "立方米";
    private String unit2 = "立方分米";
    /**
     * The input converted to cubic metres; operation fills it in its first switch and reads it in
     * its second.
     */
    private BigDecimal tempValue;
    /**
     * value1 is the typed input and value2 the displayed result; "0" stands for an empty entry, so
     * value1 must always parse as a BigDecimal.
     */
    private String value1 = "0";
    private String value2 = "0";
    /**
     * nameArray and unitArray are parallel: index i names and symbolises the same unit, matches
     * spinner row i, and matches the index numbers used in operation's second switch.
     */
    private static final String[] nameArray = {"立方米" , "立方分米" , "立方厘米" , "立方毫米" , "公石" , "升" , "分升" , "厘升" , "毫升" , "立方英尺" , "立方英寸" , "立方码" , "亩英尺"};
    private static final String[] unitArray = {"m³" , "dm³" , "cm³" , "mm³" , "hl" , "l" , "dl" , "cl" , "ml" , "ft³" , "in³" , "yd³" , "af³"};
    ImageButton iv_del;
    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);

        sp_select1 = $findViewById(R.id.sp_select1);
        sp_select2 = $findViewById(R.id.sp_select2);
        tv_value1=$findViewById(R.id.tv_value1);
        tv_unit1=$findViewById(R.id.tv_unit1);
        tv_value2=$findViewById(R.id.tv_value2);
        tv_unit2=$findViewById(R.id.tv_unit2);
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
        for (Button btn : buttonList) {
            btn.setOnClickListener(this);
        }
        iv_del.setOnClickListener(this);
        /**
         * 初始化等号两边的下拉选择框
         */
        List<Map<String, Object>> dataList = new ArrayList<>();
        // One row map per unit, keyed "name" and "unit", which the adapter binds to tv_name and
        // tv_unit in each row.
        for (int i = 0; i < nameArray.length; i++) {
            Map<String, Object> data = new HashMap<>();
            data.put("name" , nameArray[i]);
            data.put("unit" , unitArray[i]);
            dataList.add(data);
        }
        SimpleAdapter adapter = new SimpleAdapter(this , dataList ,
                R.layout.item_value_conversion , new String[]{"name" ,
                "unit"}, new int[]{R.id.tv_name , R.id.tv_unit});
        // Both spinners share one adapter, so a position means the same unit in either spinner.
        sp_select1.setAdapter(adapter);
        sp_select2.setAdapter(adapter);
        // Positions 0 and 1 agree with the initial unit1 and unit2 values.
        sp_select1.setSelection(0);
        sp_select2.setSelection(1);
        sp_select1.setOnItemSelectedListener(this);
        sp_select2.setOnItemSelectedListener(this);
    }

    @Override
    public void widgetClick(View v) {
//长度大于20的时候不增加新长度
        if((v.getId() != R.id.iv_del && v.getId() != R.id.btn_clr)&&value1.length() >= 20){
            return;
        }
        String str = "" ;
        // The delete key is an ImageButton rather than a TextView, so only the other keys have
        // their label read; that label is the character appended to value1.
        if(v.getId() != R.id.iv_del ){
            str= ((TextView) v).getText().toString() ;
        }

        switch (v.getId()) {
            case R.id.btn_clr:
                clear();
                break;
            case R.id.btn_pt:
                // Allows a single decimal point; no recalculation is done because a trailing point
                // does not change the number.
                if(value1.indexOf(".") == -1){//没有点号时候才能添加
                    value1=value1+".";
                }
                refreshText();
                break;
            case R.id.iv_del:
                delete();
                break;
            default:
                // Replaces the placeholder zero, so typing 7 on "0" gives "7" rather than "07",
                // and typing 0 on "0" keeps "0".
                if(value1.equals("0")){//如果是0  不用拼接
                    value1 = str;
                }else{
                    value1 = value1+str;
                }
                operation();
                refreshText();
        }
    }
    private void clear(){
        value2 = "0";
        value1 = "0";
        refreshText();
    }
    private void refreshText (){
        tv_value1.setText(value1);
        tv_value2.setText(value2);
    }

    /**
     * Removes the last character and falls back to "0" when nothing is left, so "5" becomes "0"
     * and operation still gets a parsable value.
     */
    private void delete(){
        if(this.value1.length() != 0){
            this.value1 = this.value1.substring(0 , this.value1.length() - 1);
            if(this.value1.length() == 0)
                this.value1 = "0";
            operation();
            refreshText();
        }
    }

    /**
     * Converts in two steps through cubic metres: divide or multiply by the input unit's size,
     * then the reverse for the output unit. For example 5 litres to cubic centimetres gives 5 /
     * 1e3 = 0.005, then 0.005 × 1e6 = 5000, shown as "5000".
     */
    private void operation(){
        BigDecimal num1 = new BigDecimal(value1);
        switch (unit1) {
            case "立方米"://1米=1m
                tempValue = num1;
                break;
            case "立方分米"://1分米=0.1米
                // Each division keeps 20 fraction digits rounded half up, so tiny metric values
                // keep their precision in tempValue.
                tempValue = num1.divide(new BigDecimal("1e3") , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case "立方厘米"://1厘米=0.01米
                tempValue = num1.divide(new BigDecimal("1e6") , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case "立方毫米"://1毫米=0.001米
                tempValue = num1.divide(new BigDecimal("1e9") , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case "公石":
                tempValue = num1.divide(new BigDecimal(10) , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case "升":
                tempValue = num1.divide(new BigDecimal("1e3") , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case "分升":
                tempValue = num1.divide(new BigDecimal("1e4") , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case "厘升":
                tempValue = num1.divide(new BigDecimal("1e5") , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case "毫升":
                tempValue = num1.divide(new BigDecimal("1e6") , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case "立方英尺"://1英尺=0.3048米
                // The imperial factors are cubic metres per unit built from double literals, so
                // the BigDecimal carries the exact binary value of each double.
                tempValue = num1.multiply(new BigDecimal(0.028316846592));
                break;
            case "立方英寸"://1英寸=0.0254米
                tempValue = num1.multiply(new BigDecimal(1.6387064E-5));
                break;
            case "立方码"://1码=0.9144米
                tempValue = num1.multiply(new BigDecimal(0.764554857984));
                break;
            case "亩英尺":
                tempValue = num1.multiply(new BigDecimal("1233.48183754752"));
                break;
            // An unmatched unit1 leaves tempValue at whatever the previous call stored.
            default:
                break;
        }

        BigDecimal result;
        // Turns the output unit name into its array position; if no name matches, index stays -1
        // and the result below stays 0.
        int index = -1;
        switch (unit2) {
            case "立方分米":
                index = 1;
                break;
            case "立方米":
                index = 0;
                break;
            case "立方毫米":
                index = 3;
                break;
            case "立方厘米":
                index = 2;
                break;
            case "公石":
                index = 4;
                break;
            case "升":
                index = 5;
                break;
            case "分升":
                index = 6;
                break;
            case "厘升":
                index = 7;
                break;
            case "毫升":
                index = 8;
                break;
            case "立方英尺":
                index = 9;
                break;
            case "立方英寸":
                index = 10;
                break;
            case "立方码":
                index = 11;
                break;
            case "亩英尺":
                index = 12;
                break;
        }

        result=new BigDecimal(0);
        switch (index) {
            case 0://1米=1m
                result = tempValue;
                break;
            case 1://1分米=0.1米
                result = tempValue.multiply(new BigDecimal("1e3"));
                break;
            case 2://1厘米=0.01米
                result = tempValue.multiply(new BigDecimal("1e6"));
                break;
            case 3://1毫米=0.001米
                result = tempValue.multiply(new BigDecimal("1e9"));
                break;
            case 4:
                result = tempValue.multiply(new BigDecimal(10));
                break;
            case 5:
                result = tempValue.multiply(new BigDecimal("1e3"));
                break;
            case 6:
                result = tempValue.multiply(new BigDecimal("1e4"));
                break;
            case 7:
                result = tempValue.multiply(new BigDecimal("1e5"));
                break;
            case 8:
                result = tempValue.multiply(new BigDecimal("1e6"));
                break;
            case 9://1英尺=0.3048米
                // Converting out of imperial units divides by the same factor used on the way in,
                // again at 20 fraction digits.
                result = tempValue.divide(new BigDecimal(0.028316846592) , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case 10://1英寸=0.0254米
                result = tempValue.divide(new BigDecimal(1.6387064E-5) , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case 11://1码=0.9144米
                result = tempValue.divide(new BigDecimal(0.764554857984) , 20 , BigDecimal.ROUND_HALF_UP);
                break;
            case 12:
                result = tempValue.divide(new BigDecimal("1233.48183754752") , 20 , BigDecimal.ROUND_HALF_UP);
                break;
        }
        // Formats through a double and removes a trailing ".0", so 5000 shows as "5000"; values
        // that Double.toString writes in exponent form, such as "1.0E9", keep that form because
        // they do not end in ".0".
        String valueTemp = String.valueOf(result.doubleValue());
        if(valueTemp.substring(valueTemp.length() - 2).equals(".0")){
            valueTemp = valueTemp.substring(0 , valueTemp.length() - 2);
        }
        value2 = valueTemp;
    }

    /**
     * 等号两边的spinner的监听器
     */
    @Override
    public void onItemSelected(AdapterView<?> parent , View view , int position , long id) {

        // Hides the symbol column inside the spinner's shown item, leaving only the name there;
        // the symbol is shown in tv_unit1 or tv_unit2 instead.
        parent.findViewById(R.id.tv_unit).setVisibility(View.GONE);

        // Any spinner other than sp_select1 is treated as the output spinner.
        if (parent.getId() == R.id.sp_select1) {
            tv_unit1.setText(unitArray[position]);
            unit1 = nameArray[position];
            // Recalculates with the current input at once, so changing a unit converts the number
            // already typed.
            operation();
            refreshText();
        }else{
            tv_unit2.setText(unitArray[position]);
            unit2 = nameArray[position];
            operation();
            refreshText();
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected int getLayoutId() {
        // The layout must provide every view id looked up in initView.
        return R.layout.app_tools_length_conversion;
    }
}
