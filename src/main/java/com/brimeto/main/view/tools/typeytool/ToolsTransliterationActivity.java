/*
 * Turns typed Chinese text into pinyin using HanziToPinyin tokens, on the shared two-button
 * conversion layout. The left button shows getNameLookupKeys: the full pinyin followed by its
 * initials, in upper case. The right button shows getPinyin: the plain pinyin in lower case. Both
 * buttons first answer empty input with the input tip. getPinyin takes a token's target for PINYIN
 * tokens and its source for all other tokens.
 */
package com.brimeto.main.view.tools.typeytool;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.main.view.toolsdata.HanziToPinyin;
import com.brimeto.utils.alerter.AlerterUtils;

import java.util.ArrayList;
import java.util.HashMap;

//转写  汉字转换拼音  获取纯拼音
public class ToolsTransliterationActivity extends BaseActivity {
    EditText mEdStr;
    Button mLeft;
    Button mRight;
    EditText mShowStr;

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_base64_layyout;
    }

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


        mLeft.setText("中文转换成拼音");
        mRight.setText("获取纯拼音");

        mLeft.setOnClickListener(this::widgetClick);
        mRight.setOnClickListener(this::widgetClick);

    }

    @Override
    protected void widgetClick(View v) {
        int i = v.getId();
        if (i == R.id.app_tools_base64_left) {
            if (mEdStr.getText().toString() == null || mEdStr.getText().toString().equals("")) {
                showTip();
            } else {
                mShowStr.setText(getNameLookupKeys(mEdStr.getText().toString()));
            }


        } else if (i == R.id.app_tools_base64_right) {
            if (mEdStr.getText().toString() == null || mEdStr.getText().toString().equals("")) {
                showTip();
            } else {
                mShowStr.setText(getPinyin(mEdStr.getText().toString()));
            }

        }
    }

    public void showTip() {
        AlerterUtils.Show(this, getResources().getString(R.string.tools_input_content));
    }


    /**
     * 获取简单拼音
     *
     * @param original 输入字符
     */
    public static String getNameLookupKeys(String original) {
        HashMap<String, String> nameLookupKeys = new HashMap<>();
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(original);
        int size = tokens.size();

        final StringBuilder namePinyinKeysBuilder = new StringBuilder();
        final StringBuilder namePinyinFirstLetterKeysBuilder = new StringBuilder();
        final StringBuilder nameKeysBuilder = new StringBuilder();
        HanziToPinyin.Token token;
        // Tokens are walked from last to first and each piece is inserted at index 0, so every
        // builder ends up in the original order.
        for (int i = size - 1; i >= 0; i--) {
            token = tokens.get(i);
            if (HanziToPinyin.Token.PINYIN == token.type) {
                namePinyinKeysBuilder.insert(0, token.target);
                namePinyinFirstLetterKeysBuilder.insert(0, token.target.charAt(0));
            } else if (HanziToPinyin.Token.LATIN == token.type) {
                // A LATIN token is separated by a space from the text already built after it,
                // while PINYIN tokens join without one. A LATIN token abc followed by PINYIN
                // targets ZHONG and GUO gives abc ZHONGGUO, with initials aZG.
                if (namePinyinKeysBuilder.length() > 0) {
                    namePinyinKeysBuilder.insert(0, ' ');
                }

                if (nameKeysBuilder.length() > 0) {
                    nameKeysBuilder.insert(0, ' ');
                }

                namePinyinKeysBuilder.insert(0, token.source);
                namePinyinFirstLetterKeysBuilder.insert(0, token.source.charAt(0));
            }
            // Every token's source goes into the original-text entry, including token types that
            // add nothing to the pinyin or the initials. The map is rewritten on each pass, so
            // after the loop it holds the complete strings.
            nameKeysBuilder.insert(0, token.source);
            nameLookupKeys.put("orignal", nameKeysBuilder.toString());
            nameLookupKeys.put("pinyin", namePinyinKeysBuilder.toString());
            nameLookupKeys.put("initial", namePinyinFirstLetterKeysBuilder.toString());
        }
        // The pinyin and the initials are joined with no separator, so the example above returns
        // ABC ZHONGGUOAZG. The original-text entry is not part of the result.
        return (nameLookupKeys.get("pinyin") + nameLookupKeys.get("initial")).toUpperCase();
    }


    /**
     * 获取拼音
     */
    public static String getPinyin(String str) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(str);
        StringBuilder pinyin = new StringBuilder();
        if (null != tokens && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                if (HanziToPinyin.Token.PINYIN == token.type) {
                    pinyin.append(token.target);
                } else {
                    pinyin.append(token.source);
                }
            }
        }
        // No separators are added between tokens, and the whole result, source text included, is
        // lower-cased.
        return pinyin.toString().toLowerCase();
    }
}
