package com.brimeto.main.view.tools.typeytool;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.alerter.AlerterUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * RC4 tool using a key typed by the user; left decrypts and right encrypts. Since RC4 is
 * symmetric, both produce the same bytes for the same key.
 */
public class ToolsRC4Activity extends BaseActivity {
    Button mLeft;
    Button mRight;
    EditText mEdStr;
    EditText mShowStr;

    EditText mMiyao;

    byte[] DATA;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        mEdStr = (EditText) $findViewById(R.id.app_tools_base64_ed);
        mLeft = (Button) $findViewById(R.id.app_tools_base64_left);
        mRight = (Button) $findViewById(R.id.app_tools_base64_right);
        mShowStr = (EditText) $findViewById(R.id.app_tools_base64_show);
        mMiyao = (EditText) $findViewById(R.id.app_tools_base64_miyao);
        mMiyao.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(this::widgetClick);
        mRight.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        // Read before the emptiness checks, so it is computed even when the tip is shown instead.
        DATA = mEdStr.getText().toString().getBytes();
        switch (v.getId()) {
            case R.id.app_tools_base64_left:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")
                        && mMiyao.getText().toString() != null &&
                        !mMiyao.getText().toString().equals("")) {
                    // Ciphertext is taken from the text field's raw bytes and the result is turned
                    // straight into a String. Arbitrary cipher bytes do not survive this round
                    // trip through text.
                    String s = new String(decrypt(DATA, mMiyao.getText().toString()));
                    mShowStr.setText(s);
                } else {
                    showTip();
                }
                break;
            case R.id.app_tools_base64_right:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")
                        && mMiyao.getText().toString() != null &&
                        !mMiyao.getText().toString().equals("")) {
                    String s = new String(encrypt(DATA, mMiyao.getText().toString()));
                    mShowStr.setText(s);
                } else {
                    showTip();
                }
                break;
        }
    }

    public void showTip() {
        AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
    }

    public static byte[] encrypt(byte[] data, String key) {
        try {
            // The algorithm name given to SecretKeySpec is only a label; ARC4 uses the raw key
            // bytes, and the provider decides which key lengths it accepts.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "ECB");
            Cipher cipher = Cipher.getInstance("ARC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null signals failure to the caller; the exception is only printed.
        return null;
    }

    public static byte[] decrypt(byte[] data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "ECB");
            Cipher cipher = Cipher.getInstance("ARC4");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_base64_layyout;
    }
}
