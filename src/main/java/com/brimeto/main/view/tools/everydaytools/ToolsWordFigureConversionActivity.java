/*
 * Turns a typed amount into Chinese uppercase financial numerals. widgetClick checks the text,
 * parses it as a BigDecimal and hands it to toUppercase. toUppercase answers null for amounts it
 * refuses, so a parse failure and an out-of-range amount both end in the same error message.
 * toUppercase rounds to fen and reads the yuan part in groups of four digits, putting 万 and 亿
 * between groups. It then appends 角 and 分, or 整 when both are zero.
 */
package com.brimeto.main.view.tools.everydaytools;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount of money in Chinese uppercase financial numerals, e.g. 100010.5 as
 * 壹拾万零壹拾元伍角. Amounts are rounded to the fen and must stay below 一万亿.
 */
public class ToolsWordFigureConversionActivity extends BaseActivity {
    /**
     * Indexed by digit value, so DIGITS.charAt(3) is 叁.
     */
    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    /**
     * Indexed by a digit's place inside its group of four; index 0 is a placeholder never
     * appended, because the ones place of a group takes no unit.
     */
    private static final String UNITS = "\0拾佰仟";
    /**
     * Indexed by pos / 4, where 1 gives 万 and 2 gives 亿; index 0 is never read because a section
     * mark is only added when pos > 0.
     */
    private static final String SECTIONS = "\0万亿";
    EditText mEdStr;
    Button mConvert;
    TextView mShowStr;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        mEdStr = $findViewById(R.id.app_tools_uppercase_ed);
        mConvert = $findViewById(R.id.app_tools_uppercase_convert);
        mShowStr = $findViewById(R.id.app_tools_uppercase_show);
        mConvert.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.app_tools_uppercase_convert:
                String s = mEdStr.getText().toString().trim();
                if (s.equals("")) {
                    AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
                    break;
                }
                // Stays null both when parsing throws and when toUppercase refuses the amount, and
                // the single check below covers both cases.
                String upper = null;
                try {
                    upper = toUppercase(new BigDecimal(s));
                } catch (NumberFormatException e) {
                    LogUtils.d("ToolsWordFigureConversionActivity----not an amount: " + s);
                }
                if (upper == null) {
                    AlerterUtils.Show(this, getResources().getString(R.string.error_in_input));
                } else {
                    mShowStr.setText(upper);
                }
                break;
        }
    }

    /**
     * The amount in uppercase numerals, or null when it is negative or not below 一万亿.
     */
    public static String toUppercase(BigDecimal amount) {
        // HALF_UP rounds first, so 0.005 becomes 0.01 and the range test sees the rounded value.
        BigDecimal rounded = amount.setScale(2, RoundingMode.HALF_UP);
        // Keeping the amount below 10^12 limits the yuan part to twelve digits, so pos is at most
        // 11 and pos / 4 never exceeds the last SECTIONS index.
        if (rounded.signum() < 0 || rounded.compareTo(new BigDecimal("1000000000000")) >= 0) {
            return null;
        }
        // Whole fen avoid decimals: 100010.5 becomes 10001050 fen, giving yuan 100010, jiao 5 and
        // cent 0.
        long fen = rounded.movePointRight(2).longValue();
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);
        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            String digits = String.valueOf(yuan);
            boolean zero = false;
            boolean inSection = false;
            for (int i = 0; i < digits.length(); i++) {
                int d = digits.charAt(i) - '0';
                // pos counts from the right starting at 0. For "100010" the first digit has pos 5,
                // which is 拾 of the 万 group.
                int pos = digits.length() - 1 - i;
                // Zeros are only remembered, not written. A trailing zero such as the last digit
                // of 100010 therefore leaves no 零, and a later nonzero digit writes a single 零 for
                // the whole run.
                if (d == 0) {
                    zero = true;
                } else {
                    // A run of zeros inside the number is read as one 零.
                    if (zero) {
                        sb.append('零');
                    }
                    zero = false;
                    inSection = true;
                    sb.append(DIGITS.charAt(d));
                    if (pos % 4 != 0) {
                        sb.append(UNITS.charAt(pos % 4));
                    }
                }
                // 万 and 亿 close a group of four digits that is not all zeros.
                if (pos % 4 == 0 && pos > 0 && inSection) {
                    sb.append(SECTIONS.charAt(pos / 4));
                    inSection = false;
                }
            }
            sb.append('元');
        }
        // With no jiao and no fen the result ends in 整; zero, or anything that rounds to 0.00,
        // gives 零元整.
        if (jiao == 0 && cent == 0) {
            return (yuan == 0 ? "零元" : sb.toString()) + "整";
        }
        if (jiao > 0) {
            sb.append(DIGITS.charAt(jiao)).append('角');
        } else if (yuan > 0) {
            sb.append('零');
        }
        if (cent > 0) {
            sb.append(DIGITS.charAt(cent)).append('分');
        }
        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_uppercase_layout;
    }
}
