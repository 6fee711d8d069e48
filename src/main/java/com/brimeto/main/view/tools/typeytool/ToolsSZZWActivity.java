/*
 * Converts a typed integer into Chinese numerals on a shared two-button conversion layout. The
 * second button and an extra view are hidden, and input is limited to digits. Clicking the
 * remaining button checks for empty text, parses it as an int and shows intToChinese of it.
 * intToChinese splits numbers of five or more digits at 万 or 亿 and calls itself on each part. Up
 * to four digits are read directly, with getChinese giving each digit's character and
 * getUnitChinese the place name of the leading digit.
 */
package com.brimeto.main.view.tools.typeytool;

import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.alerter.AlerterUtils;

public class ToolsSZZWActivity extends BaseActivity {
    EditText mEdStr;
    Button mLeft;
    Button mRight;
    EditText mShowStr;
    View mView;

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_base64_layyout;
    }

    @Override
    protected void initView() {
        initTopLayout();
        initIntentData();
        mTopTitle.setText(mTitleStr);
        mEdStr = $findViewById(R.id.app_tools_base64_ed);
        mLeft = $findViewById(R.id.app_tools_base64_left);
        mRight = $findViewById(R.id.app_tools_base64_right);
        mShowStr = $findViewById(R.id.app_tools_base64_show);
        mView = $findViewById(R.id.app_tools_base64_view);

        mView.setVisibility(View.GONE);
        mRight.setVisibility(View.GONE);

        mLeft.setText("转换");
        mEdStr.setInputType(InputType.TYPE_CLASS_NUMBER);
        mLeft.setOnClickListener(this::widgetClick);
        mRight.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        if (v.getId() == R.id.app_tools_base64_left) {//数字转中文
            // Empty text gets the input tip and never reaches parseInt.
            if (mEdStr.getText().toString() == null || mEdStr.getText().toString().equals("")) {
                showTip();
            } else {
                // Integer.parseInt throws on values past int range; the number input type only
                // limits the keys, not the length, so such a number gets a tip.
                try {
                    mShowStr.setText(intToChinese(Integer.parseInt(mEdStr.getText().toString())));
                } catch (NumberFormatException e) {
                    AlerterUtils.Show(this, "数字过大");
                }
            }
        }
    }

    public void showTip() {
        AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
    }


    /**
     * 将阿拉伯数字转换成中文数字
     */
    public static String intToChinese(int num) {
        String numStr = String.valueOf(num);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int len = numStr.length();
        if (len > 4) {
            // Five or more digits: the part above 万 (or 亿) is read on its own, then the rest; a
            // gap of zeros reads "零", and a rest that reads "十…" gets its "一": 10015 gives
            // "一万零一十五".
            int unit = len > 8 ? 100000000 : 10000;
            String rest = intToChinese(num % unit);
            sb.append(intToChinese(num / unit)).append(len > 8 ? "亿" : "万");
            // Nothing follows the unit when the lower part is zero, so 120000 gives 十二 plus 万,
            // that is 十二万.
            if (num % unit != 0)
                sb.append(num % unit < unit / 10 ? "零" : "").append(rest.startsWith("十") ? "一" : "").append(rest);
            return sb.toString();
        }
        if (len > 1) {
            // Writes the leading digit and its unit, e.g. 305 gives "三百"; getUnitChinese covers
            // lengths 2 to 4, the only ones that reach here.
            sb.append(getChinese(num / (int) Math.pow(10, len - 1), len)).append(getUnitChinese(len));
            // A leading digit followed only by zeros is complete: 300 returns 三百 and 10 returns 十,
            // because type 2 drops the 一 before 十 in two-digit numbers.
            if (num % (int) (Math.pow(10, len - 1)) == 0)
                return sb.toString();
        }
        // Single digits, including 0, which reads 零 because type is 1.
        if (len == 1) {
            sb.append(getChinese(num, 1));
        }
        // The tens digit is already written here. The ones digit uses type 0, so a 0 adds nothing,
        // e.g. 15 gives 十五.
        if (len == 2) {
            sb.append(getChinese(num % 10, 0));
        }
        // For hundreds, a zero tens digit becomes 零 before the ones: 305 gives 三百零五. Otherwise the
        // tens digit keeps its 一: 315 gives 三百一十五 and 310 gives 三百一十.
        if (len == 3) {
            int temp = num % 100;
            if (temp < 10) {
                sb.append("零").append(getChinese(temp, 3));
            } else {
                sb.append(getChinese(temp / 10, 3)).append("十").append(getChinese(num % 10, 0));
            }
        }
        // For thousands, a zero hundreds digit adds one 零 before the rest: 1005 gives 一千零五 and
        // 1050 gives 一千零五十. Otherwise the last three digits are read by recursion, so 1500 gives
        // 一千五百.
        if (len == 4) {
            int temp = num % 1000;
            if (temp < 10) {
                sb.append("零").append(getChinese(temp, 3));
            } else if (temp < 100) {
                sb.append("零").append(getChinese(temp / 10, 3)).append("十").append(getChinese(num % 10, 0));
            } else {
                sb.append(intToChinese(temp));
            }
        }
        return sb.toString();
    }

    /**
     * 获取每一位的中文（包含0）
     *
     * @param num  1位数
     * @param type 位置标记：为 1 时 0 输出“零”，为 2 时 1 不输出
     */
    public static String getChinese(int num, int type) {
        String chinese = "";
        // A 0 with any type but 1, and any value outside 0 to 9, gives the empty string; this is
        // how zero ones digits are left out.
        switch (num) {
            case 0:
                if (type == 1) {
                    chinese = "零";
                }
                break;
            case 1:
                if (type == 2) {
                    chinese = "";
                } else {
                    chinese = "一";
                }
                break;
            case 2:
                chinese = "二";
                break;
            case 3:
                chinese = "三";
                break;
            case 4:
                chinese = "四";
                break;
            case 5:
                chinese = "五";
                break;
            case 6:
                chinese = "六";
                break;
            case 7:
                chinese = "七";
                break;
            case 8:
                chinese = "八";
                break;
            case 9:
                chinese = "九";
                break;
        }
        return chinese;
    }

    /**
     * 获取单位中文
     *
     * @param len 数字长度
     */
    public static String getUnitChinese(int len) {
        String chinese = "";
        // Any length other than 2 to 4 gives the empty string.
        switch (len) {
            case 2:
                chinese = "十";
                break;
            case 3:
                chinese = "百";
                break;
            case 4:
                chinese = "千";
                break;
        }
        return chinese;
    }
}
