/*
 * Screen that AES-encrypts typed text through AesUtil with the shared AesUtil.seed key, reusing
 * the Base64 tool layout. initView binds that layout's views, relabels the left button and hides
 * the right button and the extra view, then sends both clicks into widgetClick. widgetClick
 * rejects empty input with an alert; otherwise it calls AesUtil and writes either the result or a
 * failure message into the output field.
 */
package com.brimeto.main.view.tools.typeytool;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.AesUtil;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;

public class ToolsAesActivity extends BaseActivity {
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
        mTopTitle.setText("Aes加密");
        mEdStr = $findViewById(R.id.app_tools_base64_ed);
        mLeft = $findViewById(R.id.app_tools_base64_left);
        mRight = $findViewById(R.id.app_tools_base64_right);
        mShowStr = $findViewById(R.id.app_tools_base64_show);
        mView = $findViewById(R.id.app_tools_base64_view);
        mLeft.setText("加密");
        mRight.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        mRight.setText("解密");
        mLeft.setOnClickListener(this::widgetClick);
        mRight.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            // The text is encrypted, then the new ciphertext is decrypted only so it can be
            // logged. Both calls share one try block, so an exception from the logging decrypt
            // still replaces the output with the failure text instead of the ciphertext.
            case R.id.app_tools_base64_left:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")) {
                    try {
                        LogUtils.d("AesUtil---->>>" + mEdStr.getText().toString());
                        String s = AesUtil.encrypt(AesUtil.seed, mEdStr.getText().toString());
                        LogUtils.d("AesUtil---->>" + s);
                        LogUtils.d("AesUtil----" + AesUtil.decrypt(AesUtil.seed, s));
                        mShowStr.setText(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mShowStr.setText("AES加密/解密失败");
                    }
                } else {
                    // Empty input never reaches AesUtil; the user sees the input prompt alert
                    // instead.
                    showTip();
                }
                break;
            case R.id.app_tools_base64_right:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")) {
                    try {
                        LogUtils.d("AesUtil---->>" + mEdStr.getText().toString());
                        // The typed text is read as ciphertext under the same seed. Malformed
                        // ciphertext, or text made with another key, ends in the catch and shows
                        // the decrypt failure text.
                        String s = AesUtil.decrypt(AesUtil.seed, mEdStr.getText().toString());
                        LogUtils.d("AesUtil----" + s);
                        mShowStr.setText(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("AesUtil---->>>>>" + e.getLocalizedMessage());
                        mShowStr.setText("AES解密失败");
                    }
                } else {
                    showTip();
                }

                break;
        }
    }

    public void showTip() {
        // Both branches share this alert, which shows the input-prompt string resource whenever
        // the input field is empty.
        AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_base64_layyout;
    }
}
