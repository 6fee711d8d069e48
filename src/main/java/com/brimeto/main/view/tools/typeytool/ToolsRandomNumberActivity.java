/*
 * Reads a minimum and a maximum integer from two fields and shows one random whole number between
 * them, both bounds included, when the generate button is clicked. initView binds the views and
 * routes the button to widgetClick. widgetClick hides the keyboard and runs createRandomNumber.
 * Any exception from it, such as text that is not an integer, ends in the input tip instead of a
 * result. createRandomNumber picks its formula from the signs of the two bounds.
 */
package com.brimeto.main.view.tools.typeytool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.alerter.AlerterUtils;

import java.util.Random;

public class ToolsRandomNumberActivity extends BaseActivity {
    private TextView mGenerate;
    private TextView resultTxt;
    private EditText maxInput;
    private EditText minInput;

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_random_number;
    }

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);

        resultTxt = $findViewById(R.id.random_number_result);
        maxInput = $findViewById(R.id.random_number_max_input);
        minInput = $findViewById(R.id.random_number_min_input);

        mGenerate = $findViewById(R.id.app_tools_random_generate);
        mGenerate.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        if (v.getId() == R.id.app_tools_random_generate) {
            hideOrShowSoftInput(false, maxInput);
            try {
                createRandomNumber();
            } catch (Exception e) {
                e.printStackTrace();
                showTip();
            }
        }
    }

    public void showTip() {
        AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
    }

    public void showTipError() {
        AlerterUtils.Show(this, "输入的最小比最大数还大");
    }

    //同样都是生成随机数时要判断是否带负数
    private void createRandomNumber() {

        // Both fields must hold plain integers; empty or non-numeric text throws
        // NumberFormatException, which widgetClick catches and answers with the input tip.
        int min = Integer.parseInt(minInput.getText().toString().trim());
        int max = Integer.parseInt(maxInput.getText().toString().trim());

        //判断最小值和最大值
        if (min > max) {
            showTipError();
            return;
        }
        // Equal bounds leave a single possible value, which is shown without using Random.
        if (min == max) {
            resultTxt.setText("" + min);
            return;
        }

        Random r = new Random();

        // gap overflows when the range exceeds int, e.g. min=-2147483648, max=1.
        int gap = max - min;
        //判断是不是间隔 仅为1
        if (gap == 1) {
            if (r.nextBoolean()) {
                resultTxt.setText("" + max);
            } else {
                resultTxt.setText("" + min);
            }
            return;
        }

        //当最大值<=0
        int num;
        if (max <= 0) {    //产生的随机结果要为负数，所以为减正数
            // With max <= 0 the result counts down from max: nextInt(gap + 1) gives 0..gap, so
            // min=-5, max=-1 yields -1 down to -5.
            num = max - r.nextInt(gap + 1);
            resultTxt.setText("" + num);
        }
        //当最小值<0
        else if (min < 0) {
            // Here the bounds straddle zero (min < 0 < max), and a coin flip picks a side.
            // -nextInt(-min + 1) gives min..0 and nextInt(max + 1) gives 0..max. For min=-2,
            // max=10 the result is -2..0 or 0..10, each side half the time whatever its width.
            if (r.nextBoolean()) {
                num = -r.nextInt(-min + 1);
            } else {
                num = r.nextInt(max + 1);
            }
            resultTxt.setText("" + num);
        } else {
            // Both bounds are non-negative here: nextInt(gap + 1) gives 0..gap, so min=3, max=7
            // yields 3 to 7.
            num = min + r.nextInt(gap + 1);
            resultTxt.setText("" + num);
        }
    }
}
