/*
 * Shows a budget entry dialog built from the tools_note_budget_dialog layout. onCreate finds the
 * amount field and two buttons and sends both clicks to onClick. The confirm button parses the
 * text as a float, passes it to the listener set through setOnEnsureListener, and closes the
 * dialog. Input that does not parse shows an alert and leaves the dialog open. setDialogSize is a
 * separate call that the caller makes to place the window.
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
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.utils.alerter.AlerterUtils;

/**
 * 预算对话框：输入金额，确定后把金额交给 OnEnsureListener。
 */
public class BudgetDialog extends Dialog implements View.OnClickListener {

    EditText moneyEt;
    Button cancelBtn;
    Button ensureBtn;
    /**
     * Optional; when null, a confirmed amount is still parsed and the dialog still closes, but the
     * value is not used.
     */
    OnEnsureListener onEnsureListener;

    public void setOnEnsureListener(OnEnsureListener onEnsureListener) {
        this.onEnsureListener = onEnsureListener;
    }

    public BudgetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_note_budget_dialog);
        moneyEt = findViewById(R.id.tools_note_budget_et);
        cancelBtn = findViewById(R.id.tools_note_budget_cancel);
        ensureBtn = findViewById(R.id.tools_note_budget_ensure);
        // The views exist only after setContentView, so the click wiring has to follow it; a click
        // from any other view id falls through the switch and does nothing.
        cancelBtn.setOnClickListener(this);
        ensureBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tools_note_budget_cancel:
                cancel();
                break;
            case R.id.tools_note_budget_ensure:
                float money;
                try {
                    // Float.parseFloat throws NumberFormatException on empty text and on text that
                    // is not a number, such as "12元", so both take the catch path; "12.5" gives
                    // 12.5f.
                    money = Float.parseFloat(moneyEt.getText().toString());
                } catch (NumberFormatException e) {
                    // 没有输入金额时提示，对话框保持打开
                    AlerterUtils.Show(getContext(), getContext().getString(R.string.tools_note_budget_empty));
                    return;
                }
                if (onEnsureListener != null) {
                    onEnsureListener.onEnsure(money);
                }
                // cancel() also runs any OnCancelListener before dismissing, so confirm and cancel
                // close the dialog the same way.
                cancel();
                break;
        }
    }

    public interface OnEnsureListener {
        public void onEnsure(float money);
    }

    //重新测量
    public void setDialogSize() {
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Stretches the window to the full display width and anchors it to the bottom; the
        // transparent background replaces the default window background, so only the layout's own
        // drawing shows.
        p.width = window.getWindowManager().getDefaultDisplay().getWidth();
        p.gravity = Gravity.BOTTOM;//设置居下显示
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(p);
    }
}
