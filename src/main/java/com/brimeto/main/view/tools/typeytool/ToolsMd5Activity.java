/*
 * MD5 tool screen that hashes typed text and shows the digest. initView binds the shared Base64
 * layout, relabels the left button and hides the right button and the extra view. widgetClick
 * checks for non-empty input, passes it to the static MD5 helper and puts the returned string into
 * the output field.
 */
package com.brimeto.main.view.tools.typeytool;

import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.alerter.AlerterUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ToolsMd5Activity extends BaseActivity {
    Button mLeft;
    Button mRight;
    EditText mEdStr;
    EditText mShowStr;
    View mView;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        mEdStr = $findViewById(R.id.app_tools_base64_ed);
        mLeft = $findViewById(R.id.app_tools_base64_left);
        mRight = $findViewById(R.id.app_tools_base64_right);
        mShowStr = $findViewById(R.id.app_tools_base64_show);
        mView = $findViewById(R.id.app_tools_base64_view);
        mLeft.setText("加密");
        mRight.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        mLeft.setOnClickListener(this::widgetClick);
        mRight.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.app_tools_base64_left:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")) {
                    mShowStr.setText(MD5(mEdStr.getText().toString()));
                } else {
                    showTip();
                }
                break;
            case R.id.app_tools_base64_right:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")) {
                    mShowStr.setText(Base64.encodeToString(mEdStr.getText().toString().getBytes(), Base64.DEFAULT));
                } else {
                    showTip();
                }
                break;
        }
    }

    public void showTip() {
        AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
    }


    /**
     * 计算字符串的 MD5 摘要，返回小写十六进制字符串
     */
    public static String MD5(String inStr) {
        MessageDigest md5 = null;
        String out_s = "";
        try {
            md5 = MessageDigest.getInstance("MD5");
            // The input is hashed as bytes in the platform default charset, so non-ASCII text can
            // give a different digest on a device with another default charset.
            md5.update(inStr.getBytes());
            byte[] digest = md5.digest();
            StringBuffer hexString = new StringBuffer("");
            String appendString;
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0–255 before formatting, so byte -1
                // becomes 255 and then "ff". A byte of 10 gives "a", which is padded below to
                // "0a". This way every one of the 16 digest bytes adds exactly two characters, 32
                // in all.
                appendString = Integer.toHexString(0xFF & digest[i]);
                if (appendString.length() == 1)
                    hexString.append("0").append(appendString);
                else {
                    hexString.append(appendString);
                }
            }
            out_s = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the error is printed and out_s is still the empty string,
            // which the caller shows as the result.
            System.out.println(e);
        }
        return out_s;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_base64_layyout;
    }
}
