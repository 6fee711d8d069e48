/*
 * Collects sex, age, height and weight for a BMI check and opens ToolsBMIResultActivity with the
 * height and weight. initView binds the views and routes clicks on the two sex panels and the
 * calculate button to widgetClick. It also puts a MyInputFilter on the height and weight fields,
 * so each keystroke is kept only if the resulting text matches regex. widgetClick keeps the panel
 * styling and isFemale in step, and on calculate it stops at empty fields or ages under 14 before
 * starting the result screen.
 */
package com.brimeto.main.view.tools.everydaytools;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;

public class ToolsBMIIndexActivity extends BaseActivity {

    ImageView iv_sex_1,iv_sex_2;
    LinearLayout ll_sex_1,ll_sex_2;
    TextView tv_sex;
    /**
     * Starts as male; a sex panel click restyles the panels only when it flips this flag, so
     * tapping the already selected panel does nothing.
     */
    boolean isFemale=false;
    EditText et_age,et_height,et_weight;
    Button btn_calculate;

    /**
     * A positive number with one to three integer digits, the first not zero, and an optional
     * point followed by at most two decimals: "175.5" and "12." match, while "0.5", "1234" and
     * "60.125" do not.
     */
    String regex = "[1-9][0-9]{0,2}(\\.[0-9]{0,2}){0,1}";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bmi_calculate;
    }

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();

        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);

        iv_sex_1 = $findViewById(R.id.iv_sex_1);
        iv_sex_2 = $findViewById(R.id.iv_sex_2);
        ll_sex_1 = $findViewById(R.id.ll_sex_1);
        ll_sex_2 = $findViewById(R.id.ll_sex_2);
        tv_sex = $findViewById(R.id.tv_sex);
        et_age = $findViewById(R.id.et_age);
        et_height = $findViewById(R.id.et_height);
        et_weight = $findViewById(R.id.et_weight);
        btn_calculate = $findViewById(R.id.btn_calculate);
        ll_sex_1.setOnClickListener(this);
        ll_sex_2.setOnClickListener(this);
        btn_calculate.setOnClickListener(this);

        /**
         * 限制身高和体重的输入格式
         * */
        et_height.setFilters(new InputFilter[] { new MyInputFilter() });
        et_weight.setFilters(new InputFilter[] { new MyInputFilter() });
    }

    /**
     * 继承InputFilter过滤
     * 限制输入字符为数字
     * 限制小数点为2位
     * 限制整数部分最多3位
     * */
    private class MyInputFilter implements InputFilter{

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The candidate is the text as the edit would leave it; a pure deletion is always let
            // through, as before.
            String sourceStr = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            // The whole field as it would read after the edit is tested, not just the typed
            // characters: typing "6" after "17" checks "176". Returning the empty string drops the
            // insertion and leaves the field unchanged, while returning source accepts it.
            if(start < end && !sourceStr.matches(regex)){
                return "";
            }else {
                return source;
            }

        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.ll_sex_1:
                if(isFemale){
                    tv_sex.setText("性别(男)");
                    ll_sex_1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFD9EBFF")));
                    iv_sex_1.setImageResource(R.drawable.man_1);
                    ll_sex_2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFF5F5F5")));
                    iv_sex_2.setImageResource(R.drawable.woman_0);
                    isFemale = false;
                }
                break;
            case R.id.ll_sex_2:
                if(!isFemale){
                    tv_sex.setText("性别(女)");
                    ll_sex_1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFF5F5F5")));
                    iv_sex_1.setImageResource(R.drawable.man_0);
                    ll_sex_2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFEE0E0")));
                    iv_sex_2.setImageResource(R.drawable.woman_1);
                    isFemale = true;
                }

                break;
            case R.id.btn_calculate:

                String age= et_age.getText().toString();
                String height= et_height.getText().toString();
                String weight= et_weight.getText().toString();
                // All three fields must be non-empty; the age is then parsed only to turn away
                // users under 14.
                if(age.equals("")||height.equals("")||weight.equals("")){
                    ShowTips("请填写完整的参数");
                }else {
                    if(Integer.parseInt(age)<14){
                        ShowTips("14周岁以下暂不提供BMI计算服务");
                    }else {
                        Intent i = new Intent();
                        Bundle b = new Bundle();
                        i.setClass(this,ToolsBMIResultActivity.class);
                        // Only the height in centimetres and the weight go to the result screen,
                        // under the keys "height" and "weight" that ToolsBMIResultActivity reads
                        // back; age and the sex choice are not forwarded.
                        b.putDouble("height", Double.parseDouble(height));
                        b.putDouble("weight", Double.parseDouble(weight));
                        i.putExtras(b);
                        startActivity(i);
                    }

                }

                break;
        }
    }
}
