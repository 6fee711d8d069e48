/*
 * Encodes a name and phone number as a QR code. widgetClick reads both fields and picks the
 * payload. createQRCode encodes it with ZXing into a BitMatrix, copies the matrix pixel by pixel
 * into a bitmap, and the bitmap is shown in mQrImage. Two empty fields are refused with a message,
 * and an encoder exception is logged and reported as bad input.
 */
package com.brimeto.main.view.tools.picturetool;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Card / QR code: a name and phone number become a vCard shown as a QR code; without a phone
 * number the first field is encoded as free text.
 */
public class ToolsQRCodeVisitingCardActivity extends BaseActivity {
    /**
     * Requested side in pixels, passed to the encoder as both width and height.
     */
    private static final int QR_SIZE = 600;
    EditText mNameEd;
    EditText mPhoneEd;
    Button mCreate;
    ImageView mQrImage;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        mNameEd = $findViewById(R.id.app_tools_qrcode_name);
        mPhoneEd = $findViewById(R.id.app_tools_qrcode_phone);
        mCreate = $findViewById(R.id.app_tools_qrcode_create);
        mQrImage = $findViewById(R.id.app_tools_qrcode_image);
        mCreate.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.app_tools_qrcode_create:
                String name = mNameEd.getText().toString().trim();
                String phone = mPhoneEd.getText().toString().trim();
                // Only two empty fields are refused; a name alone or a phone number alone goes on.
                if (name.equals("") && phone.equals("")) {
                    AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
                    break;
                }
                // With no phone number the name is encoded as plain text. Otherwise a vCard 3.0
                // with FN and TEL lines is built, and the FN line may be empty.
                String content = phone.equals("") ? name
                        : "BEGIN:VCARD\nVERSION:3.0\nFN:" + name + "\nTEL:" + phone + "\nEND:VCARD";
                try {
                    mQrImage.setImageBitmap(createQRCode(content));
                } catch (WriterException e) {
                    LogUtils.d("ToolsQRCodeVisitingCardActivity----" + e.getMessage());
                    AlerterUtils.Show(this, getResources().getString(R.string.error_in_input));
                }
                break;
        }
    }

    private Bitmap createQRCode(String content) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets Chinese names be encoded; a margin of 1 keeps a one-module quiet zone,
        // narrower than the encoder's default.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        // Row-major layout: module (x, y) lands at y * width + x, matching createBitmap with a
        // stride equal to the width.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_qrcode_card_layout;
    }
}
