/*
 * Two-button confirmation dialog whose onCreate inflates the layout and routes both buttons to
 * onClick, which reports the choice to an optional OnEnsureListener; setDialogSize docks the
 * window full-width at the bottom with a transparent background.
 */
package com.example.myapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brimeto.R;

public class ToolsPermissionsDialog extends Dialog implements View.OnClickListener {

    Button cancelBtn;
    Button ensureBtn;
    TextView mShow;
    /**
     * Optional; while null, button presses only do their built-in action.
     */
    OnEnsureListener onEnsureListener;
    public void setOnEnsureListener(OnEnsureListener onEnsureListener){
        this.onEnsureListener = onEnsureListener;
    }

    public ToolsPermissionsDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 把xml的对应的dialog的样式设置给它。
        setContentView(R.layout.app_tools_permissions_tip);
        cancelBtn = findViewById(R.id.app_tools_permissions_cancel);
        ensureBtn = findViewById(R.id.app_tools_permissions_ensure);
        mShow = findViewById(R.id.app_tools_permissions_content_lay);
        // 为按钮设置点击事件
        cancelBtn.setOnClickListener(this);
        ensureBtn.setOnClickListener(this);
    }
    public void setShowText(String str){
        // mShow stays null until onCreate runs, so text set before the dialog is first shown is
        // dropped.
        if(mShow!=null) {
            mShow.setText(str);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.app_tools_permissions_cancel:
                // Cancel requests dismissal first, then notifies the listener.
                cancel();
                if (onEnsureListener != null) {
                    onEnsureListener.onCancel();
                }
                break;
            case R.id.app_tools_permissions_ensure:
                // Confirm does not close the dialog; the listener has to dismiss it itself.
                if (onEnsureListener != null) {
                    onEnsureListener.onEnsure();
                }
                break;
        }
    }
    public interface OnEnsureListener {
        public void onEnsure();
        public void onCancel();
    }

    //重新测量
    public void setDialogSize() {
        Window window = getWindow();
        //获取窗口参数
        WindowManager.LayoutParams p = window.getAttributes();
        // The full display width in pixels, so the dialog spans the whole screen horizontally.
        p.width = window.getWindowManager().getDefaultDisplay().getWidth();
        p.gravity = Gravity.BOTTOM;//设置居下显示
        //设置Dialog背景为透明色
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //刷新Dialog
        window.setAttributes(p);
    }
}
