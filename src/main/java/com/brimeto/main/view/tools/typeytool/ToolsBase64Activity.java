/*
 * Base64 tool screen: the left button decodes the typed text and the right button encodes it, and
 * the result goes into a second text field. initView binds the shared layout's views and sends
 * both clicks into widgetClick. widgetClick rejects empty input with an alert before it converts
 * anything.
 */
package com.brimeto.main.view.tools.typeytool;

import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.alerter.AlerterUtils;

public class ToolsBase64Activity extends BaseActivity {
    Button mLeft;
    Button mRight;
    EditText mEdStr;
    EditText mShowStr;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        // The title comes from mTitleStr and is set only after initTopLayout and initIntentData
        // have run.
        mTopTitle.setText(mTitleStr);
        mEdStr = $findViewById(R.id.app_tools_base64_ed);
        mLeft = $findViewById(R.id.app_tools_base64_left);
        mRight = $findViewById(R.id.app_tools_base64_right);
        mShowStr = $findViewById(R.id.app_tools_base64_show);
        mLeft.setOnClickListener(this::widgetClick);
        mRight.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.app_tools_base64_left:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")) {
                    // Base64.decode throws IllegalArgumentException on malformed input, shown as
                    // the failure text. Bytes are turned back into text with the platform default
                    // charset.
                    try {
                        mShowStr.setText(new String(Base64.decode(mEdStr.getText().toString().getBytes(), Base64.DEFAULT)));
                    } catch (IllegalArgumentException e) {
                        mShowStr.setText("Base64解码失败");
                    }
                } else {
                    showTip();
                }
                break;
            case R.id.app_tools_base64_right:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")) {
                    // Encodes the input's default-charset bytes. Base64.DEFAULT ends the output
                    // with a newline. For example, "abc" is 3 bytes, which become the 4 characters
                    // "YWJj" followed by that newline.
                    mShowStr.setText(Base64.encodeToString(mEdStr.getText().toString().getBytes(), Base64.DEFAULT));
                } else {
                    showTip();
                }
                break;
        }
    }

    /**
     * Called from both branches when the input is empty; it shows the input-prompt string as an
     * alert.
     */
    public void showTip() {
        AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_base64_layyout;
    }
}
