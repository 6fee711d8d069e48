/*
 * Reads the height in centimetres and the weight passed by ToolsBMIIndexActivity. It computes BMI
 * as the weight divided by the square of the height in metres and shows it with a matching band
 * image. It also shows the weight range that gives a BMI of 18.5 to 24 at that height.
 */
package com.brimeto.main.view.tools.everydaytools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;

import java.math.BigDecimal;

public class ToolsBMIResultActivity extends BaseActivity {

    ImageView iv_result;
    TextView tv_bmi,tv_height,tv_weight;
    double height,weight,bmi,  suggest_weight_1,suggest_weight_2;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bmi_result;
    }

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();

        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText("BNI结果");


        Bundle extras = getIntent().getExtras();
        height = extras.getDouble("height");
        weight = extras.getDouble("weight");
        iv_result = $findViewById(R.id.iv_result);
        tv_bmi = $findViewById(R.id.tv_bmi);
        tv_height = $findViewById(R.id.tv_height);
        tv_weight = $findViewById(R.id.tv_weight);
        tv_height.setText(String.format("%.2fcm",height));

        BigDecimal h = new BigDecimal(height/100);
        BigDecimal w = new BigDecimal(weight);
        // If the squared height is zero the division is skipped and bmi keeps its default 0.0,
        // which falls in the lowest band. For 170 cm and 65 kg, h is 1.7, h² is 2.89, and 65 /
        // 2.89 rounds half-up at two places to 22.49.
        if(BigDecimal.ZERO.compareTo(h.multiply(h)) != 0){
            bmi=w.divide(h.multiply(h),2,BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        tv_bmi.setText(String.valueOf(bmi));
        if(bmi<18.5){
            iv_result.setImageResource(R.drawable.bmi_0);
        }else if(bmi>=18.5&&bmi<=24){
            iv_result.setImageResource(R.drawable.bmi_1);
        }else if(bmi>24&&bmi<=28){
            iv_result.setImageResource(R.drawable.bmi_2);
        }else {
            iv_result.setImageResource(R.drawable.bmi_3);
        }

        // The range inverts the BMI formula as 18.5·h² and 24·h², so 1.7 m gives about 53.47 ~
        // 69.36 kg.
        suggest_weight_1 = new BigDecimal(18.5).multiply(h.multiply(h)).doubleValue();
        suggest_weight_2 = new BigDecimal(24).multiply(h.multiply(h)).doubleValue();

        tv_weight.setText(String.format("%.2f ~ %.2fkg",suggest_weight_1,suggest_weight_2));
    }

}
