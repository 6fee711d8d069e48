/*
 * Converts a typed time value between two units chosen in two spinners. Digit, point, delete and
 * clear presses edit the text value1, and operation turns it into value2, which refreshText shows
 * next to the unit symbols. operation works through hours: it first scales value1 from unit1 into
 * hours in tempValue, then from hours into unit2, so each unit needs just one factor. Picking a
 * spinner entry stores the unit name, shows its symbol and recomputes, so the result follows both
 * the value and the units.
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
 * 时间换算
 */
public class ToolsTimeConversionActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    TextView tv_value1, tv_unit1, tv_value2, tv_unit2;
    ImageButton iv_del;
    private Spinner spSelect1, spSelect2;

    //按钮
    private List<Button> buttonList = new ArrayList<>();

    //spinner值
    private static final String nameArray[] = {"年", "周", "天", "小时", "分钟", "秒", "毫秒",
            "微秒", "皮秒",};

    /**
     * Index-aligned with nameArray: spinner position i gives nameArray[i] as the key that
     * operation switches on, and unitArray[i] as the symbol shown beside the value.
     */
    private static final String unitArray[] = {"y", "wk", "d", "h", "min", "s", "ms",
            "\u03bcs", "ps",};

    /**
     * Unit names, not symbols, are stored here; they match the entries at positions 3 and 4 that
     * initView selects.
     */
    private String unit1 = "小时";
    private String unit2 = "分钟";

    /**
     * value1 is the typed input and falls back to "0" rather than empty; value2 is the formatted
     * result.
     */
    private String value1 = "0";
    private String value2 = "0";
    /**
     * Holds the input expressed in hours between the two steps of operation.
     */
    private BigDecimal tempValue;//结果


    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_length_conversion;
    }


    @Override
    protected void initView() {
        ImmersiveView( true );

        initTopLayout();
        initIntentData();

        mTopTitle.setVisibility( View.VISIBLE );
        mTopTitle.setText( mTitleStr );

        spSelect1 = $findViewById( R.id.sp_select1 );
        spSelect2 = $findViewById( R.id.sp_select2 );


        tv_value1 = $findViewById( R.id.tv_value1 );
        tv_unit1 = $findViewById( R.id.tv_unit1 );
        tv_value2 = $findViewById( R.id.tv_value2 );
        tv_unit2 = $findViewById( R.id.tv_unit2 );

        //按钮
        buttonList.add( $findViewById( R.id.btn_0 ) );
        buttonList.add( $findViewById( R.id.btn_1 ) );
        buttonList.add( $findViewById( R.id.btn_2 ) );
        buttonList.add( $findViewById( R.id.btn_3 ) );
        buttonList.add( $findViewById( R.id.btn_4 ) );
        buttonList.add( $findViewById( R.id.btn_5 ) );
        buttonList.add( $findViewById( R.id.btn_6 ) );
        buttonList.add( $findViewById( R.id.btn_7 ) );
        buttonList.add( $findViewById( R.id.btn_8 ) );
        buttonList.add( $findViewById( R.id.btn_9 ) );
        buttonList.add( $findViewById( R.id.btn_pt ) );
        buttonList.add( $findViewById( R.id.btn_clr ) );
        iv_del = $findViewById( R.id.iv_del );


        for (Button button : buttonList) {
            button.setOnClickListener( this );
        }

        iv_del.setOnClickListener( this );

        // Each row maps "name" and "unit" to tv_name and tv_unit in item_value_conversion, and
        // both spinners share this one adapter.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (int i = 0; i < nameArray.length; i++) {
            Map<String, String> temp = new HashMap<String, String>();
            temp.put( "name", nameArray[i] );
            temp.put( "unit", unitArray[i] );
            data.add( temp );
        }

        SimpleAdapter adapter = new SimpleAdapter( this, data,
                R.layout.item_value_conversion, new String[]{"name", "unit"},
                new int[]{R.id.tv_name, R.id.tv_unit} );

        spSelect1.setAdapter( adapter );
        spSelect2.setAdapter( adapter );

        // Positions 3 and 4 are hours and minutes, matching the starting unit1 and unit2.
        spSelect1.setSelection( 3 );
        spSelect2.setSelection( 4 );

        spSelect1.setOnItemSelectedListener( this );
        spSelect2.setOnItemSelectedListener( this );

    }

    /**
     * 按钮点击事件
     *
     * @param btn 按钮
     */
    @Override
    public void widgetClick(View btn) {
        // Delete and clear are always handled; other keys stop once the input has 20 characters.
        if (btn.getId() == R.id.iv_del || btn.getId() == R.id.btn_clr) {
            //执行
        } else if (value1.length() >= 20) {
            return;
        }


        String str = "";

        if (btn.getId() != R.id.iv_del) {
            str = ((TextView) btn).getText().toString();
        }


        switch (btn.getId()) {
            case R.id.btn_clr:
                clear();
                break;
            case R.id.iv_del:
                delete();
                break;

            // A second point is ignored. The result is not recomputed here, so value2 keeps its
            // value until the next digit.
            case R.id.btn_pt:
                if (value1.indexOf( "." ) == -1) {
                    value1 += ".";
                }

                refreshText();
                break;

            default:
                // A lone "0" is replaced, so 0 then 5 gives "5"; after each digit the conversion
                // is rerun.
                if (value1.equals( "0" )) {
                    value1 = str;
                } else {
                    value1 += str;
                }

                operation();
                refreshText();

                break;
        }
    }

    /**
     * 清空所有数据
     */
    private void clear() {
        value2 = "0";
        value1 = "0";

        refreshText();
    }

    private void refreshText() {
        tv_value1.setText( value1 );
        tv_value2.setText( value2 );
    }

    /**
     * 删除
     */
    private void delete() {
        // Removing the last character falls back to "0" so value1 still parses in operation, e.g.
        // "5" becomes "0" and value2 "0".
        if (value1.length() != 0) {
            value1 = value1.substring( 0, value1.length() - 1 );

            if (value1.length() == 0) {
                value1 = "0";
            }
            operation();
            refreshText();
        }
    }

    /**
     * 计算
     */
    private void operation() {
        // With the starting units, 2 hours gives tempValue 2 and a result of 2 × 60 = 120, shown
        // as "120" once ".0" is removed.
        BigDecimal num1 = new BigDecimal( value1 );

        // Larger units multiply into hours (8760 hours a year, 168 a week, 24 a day) and smaller
        // ones divide, e.g. 90 minutes gives 1.5.
        switch (unit1) {
            case "年":
                tempValue = num1.multiply( new BigDecimal( 8760 ) );
                break;
            case "周":
                tempValue = num1.multiply( new BigDecimal( 168 ) );
                break;
            case "天":
                tempValue = num1.multiply( new BigDecimal( 24 ) );
                break;
            case "小时":
                tempValue = num1;
                break;
            case "分钟":
                // Divisions keep 50 decimal places, so even 1 ps ÷ 3.6E15 ÷ 8760 keeps more
                // significant digits than the shown double.
                tempValue = num1.divide( new BigDecimal( 60 ), 50, BigDecimal.ROUND_HALF_UP );
                break;
            case "秒":
                tempValue = num1.divide( new BigDecimal( 3600 ), 50, BigDecimal.ROUND_HALF_UP );
                break;
            case "毫秒":
                tempValue = num1.divide( new BigDecimal( "3.6E6" ), 50, BigDecimal.ROUND_HALF_UP );
                break;
            case "微秒":
                tempValue = num1.divide( new BigDecimal( "3.6E9" ), 50, BigDecimal.ROUND_HALF_UP );
                break;
            case "皮秒":
                tempValue = num1.divide( new BigDecimal( "3.6E15" ), 50, BigDecimal.ROUND_HALF_UP );
                break;
        }

        BigDecimal result = new BigDecimal( 0 );

        // This second step inverts the first, dividing for larger target units and multiplying for
        // smaller ones, e.g. 1.5 hours to seconds gives 5400.
        switch (unit2) {
            case "年":
                result = tempValue.divide( new BigDecimal( 8760 ), 50, BigDecimal.ROUND_HALF_UP );
                break;
            case "周":
                result = tempValue.divide( new BigDecimal( 168 ), 50, BigDecimal.ROUND_HALF_UP );
                break;
            case "天":
                result = tempValue.divide( new BigDecimal( 24 ), 50, BigDecimal.ROUND_HALF_UP );
                break;
            case "小时":
                result = tempValue;
                break;
            case "分钟":
                result = tempValue.multiply( new BigDecimal( 60 ) );
                break;
            case "秒":
                result = tempValue.multiply( new BigDecimal( 3600 ) );
                break;
            case "毫秒":
                result = tempValue.multiply( new BigDecimal( "3.6E6" ) );
                break;
            case "微秒":
                result = tempValue.multiply( new BigDecimal( "3.6E9" ) );
                break;
            case "皮秒":
                result = tempValue.multiply( new BigDecimal( "3.6E15" ) );
                break;
        }

        // The exact BigDecimal is shown through a double, so very large or very small results
        // print in exponent form such as 3.6E15, which the ".0" check leaves as it is.
        String charStr = String.valueOf( result.doubleValue() );
        //将.0去掉
        if (charStr.substring( charStr.length() - 2 ).equals( ".0" )) {
            charStr = charStr.substring( 0, charStr.length() - 2 );
        }

        value2 = charStr;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the unit label inside the spinner's own item view, since the chosen symbol is
        // shown separately in tv_unit1 or tv_unit2.
        parent.findViewById( R.id.tv_unit ).setVisibility( View.GONE );

        // Any spinner other than sp_select1 is treated as the second one; either change recomputes
        // value2 from the current value1.
        if (parent.getId() == R.id.sp_select1) {
            tv_unit1.setText( unitArray[position] );
            unit1 = nameArray[position];
            operation();
            refreshText();

        } else {
            tv_unit2.setText( unitArray[position] );
            unit2 = nameArray[position];
            operation();
            refreshText();
        }

    }

    /**
     * Nothing is done when the selection is cleared, so the last chosen unit stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
