/*
 * Converts a whole number between bases. widgetClick reads the text and asks getRadix for the base
 * of the checked radio button. It parses the text with BigInteger in that base and writes the
 * value in bases 2, 8, 10 and 16. BigInteger has no size limit, so long inputs convert in full.
 */
package com.brimeto.main.view.tools.typeytool;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;

import java.math.BigInteger;

/**
 * Radix conversion: a whole number typed in the base chosen below it is shown in bases 2, 8, 10
 * and 16.
 */
public class ToolsRadixActivity extends BaseActivity {
    EditText mEdStr;
    RadioGroup mRadixGroup;
    Button mConvert;
    TextView mBinTv;
    TextView mOctTv;
    TextView mDecTv;
    TextView mHexTv;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        mEdStr = $findViewById(R.id.app_tools_radix_ed);
        mRadixGroup = $findViewById(R.id.app_tools_radix_group);
        mConvert = $findViewById(R.id.app_tools_radix_convert);
        mBinTv = $findViewById(R.id.app_tools_radix_bin);
        mOctTv = $findViewById(R.id.app_tools_radix_oct);
        mDecTv = $findViewById(R.id.app_tools_radix_dec);
        mHexTv = $findViewById(R.id.app_tools_radix_hex);
        mConvert.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.app_tools_radix_convert:
                String s = mEdStr.getText().toString().trim();
                if (s.equals("")) {
                    AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
                    break;
                }
                // The base is read at click time, so changing the radio selection only takes
                // effect on the next convert.
                int radix = getRadix();
                BigInteger value;
                try {
                    // BigInteger accepts a leading sign and letters in either case: "-ff" in base
                    // 16 gives -255, shown in binary as -11111111.
                    value = new BigInteger(s, radix);
                } catch (NumberFormatException e) {
                    // A digit the chosen base does not have.
                    LogUtils.d("ToolsRadixActivity----" + s + " is not base " + radix);
                    // The message's format string receives the radix as its argument.
                    AlerterUtils.Show(this, getResources().getString(R.string.tools_radix_wrong_digit, radix));
                    break;
                }
                mBinTv.setText(value.toString(2));
                mOctTv.setText(value.toString(8));
                mDecTv.setText(value.toString(10));
                // toString(16) writes lowercase letters, so 255 becomes ff and is shown as FF.
                mHexTv.setText(value.toString(16).toUpperCase());
                break;
        }
    }

    private int getRadix() {
        // Any other checked id falls to base 10, including -1 when nothing is checked.
        switch (mRadixGroup.getCheckedRadioButtonId()) {
            case R.id.app_tools_radix_2:
                return 2;
            case R.id.app_tools_radix_8:
                return 8;
            case R.id.app_tools_radix_16:
                return 16;
            default:
                return 10;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_radix_layout;
    }
}
