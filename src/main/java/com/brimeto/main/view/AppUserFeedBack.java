/*
 * Activity for writing feedback: a text box and a submit button, where tapping submit shows a
 * confirmation tip and clears the box, and the title comes from the intent.
 */
package com.brimeto.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;

/**
 * 编辑反馈意见页
 */
public class AppUserFeedBack extends BaseActivity {
    EditText feedbackEdit;
    TextView feedbackOkButton;
    @Override
    protected int getLayoutId() {
        return R.layout.app_user_feed_back;
    }

    @Override
    protected void initView() {
        ImmersiveView(true);
        initIntentData();
        initTopLayout();
        feedbackEdit = $findViewById(R.id.app_user_feed_back_edit);
        feedbackOkButton = $findViewById(R.id.app_user_feed_back_ok);
        feedbackOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is not read here; the handler only shows the tip and then empties
                // the box.
                ShowTips("已提交反馈");
                feedbackEdit.setText("");
            }
        });
        LogUtils.d("ToolsWebActivity----mTitleStr："+ mTitleStr);
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
    }

    @Override
    protected void initData() {

    }
}
