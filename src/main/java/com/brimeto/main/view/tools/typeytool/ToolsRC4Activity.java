/*
 * Screen for RC4 with a key taken from an extra field, which initView makes visible in the shared
 * Base64 layout. Each click first stores the input's bytes in mData. widgetClick then requires
 * both the input and the key to be non-empty before it calls the static encrypt or decrypt helper.
 * Both helpers build a key spec from the key string's bytes, run an ARC4 Cipher in one doFinal
 * call and return null on any exception, which widgetClick turns into a failure message.
 */
package com.brimeto.main.view.tools.typeytool;

import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.alerter.AlerterUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * RC4 tool using a key typed by the user; left decrypts Base64 ciphertext and right encrypts to
 * Base64. RC4 is symmetric: the same key turns the bytes back.
 */
public class ToolsRC4Activity extends BaseActivity {
    Button mLeft;
    Button mRight;
    EditText mEdStr;
    EditText mShowStr;

    EditText mMiyao;

    /**
     * Bytes of the input text, refreshed at the start of every click so that each branch works on
     * the current text.
     */
    byte[] mData;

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
        mMiyao = $findViewById(R.id.app_tools_base64_miyao);
        mMiyao.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(this::widgetClick);
        mRight.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        // This runs before the empty checks, so mData may hold an empty array even when the branch
        // only shows the tip.
        mData = mEdStr.getText().toString().getBytes();
        switch (v.getId()) {
            case R.id.app_tools_base64_left:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")
                        && mMiyao.getText().toString() != null &&
                        !mMiyao.getText().toString().equals("")) {
                    // Ciphertext is shown and read as Base64 text, so it survives the round trip.
                    // Text that is not Base64, or a key the cipher refuses (decrypt gives null),
                    // shows the failure text.
                    try {
                        byte[] b = decrypt(Base64.decode(mData, Base64.DEFAULT), mMiyao.getText().toString());
                        mShowStr.setText(b == null ? "RC4解密失败" : new String(b));
                    } catch (IllegalArgumentException e) {
                        mShowStr.setText("RC4解密失败");
                    }
                } else {
                    showTip();
                }
                break;
            case R.id.app_tools_base64_right:
                if (mEdStr.getText().toString() != null &&
                        !mEdStr.getText().toString().equals("")
                        && mMiyao.getText().toString() != null &&
                        !mMiyao.getText().toString().equals("")) {
                    // Cipher bytes can be any value, so they are Base64-encoded for display. For
                    // example, 5 input bytes give 5 cipher bytes, shown as 8 Base64 characters
                    // plus a trailing newline.
                    byte[] b = encrypt(mData, mMiyao.getText().toString());
                    mShowStr.setText(b == null ? "RC4加密失败" : Base64.encodeToString(b, Base64.DEFAULT));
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
            // The key string's default-charset bytes become the key, and the cipher is looked up
            // by the name "ARC4". A key length the provider refuses, or a missing algorithm,
            // throws inside the try and leads to the null return.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "ECB");
            Cipher cipher = Cipher.getInstance("ARC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null signals failure to the caller, which shows the failure text.
        return null;
    }

    public static byte[] decrypt(byte[] data, String key) {
        try {
            // Same key setup as encrypt; this is what lets the same key turn the bytes back.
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
