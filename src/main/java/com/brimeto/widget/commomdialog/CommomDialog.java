/*
 * A dialog with a title, one text field and confirm and cancel buttons, whose texts start from
 * public defaults and can be replaced through the six-argument constructor or setters. Views exist
 * only after onCreate calls initView; before that, setters just store values, and setHint() later
 * copies the non-empty ones into the views. Confirm passes the typed text and Type to the
 * CommomOnClickListener, while cancel calls onCancel. Both buttons then clear the field and
 * dismiss. Each text change re-enables and focuses the field and asks for the soft keyboard to
 * stay visible.
 */
package com.brimeto.widget.commomdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brimeto.R;

public class CommomDialog extends Dialog implements android.view.View.OnClickListener, TextWatcher {
     public TextView titleView;
     public EditText EdText;
     public TextView Determine;
     public TextView Cancel;
     public String Title = "标题";
     public String Hint = "请编辑内容";
     public String DetermineStr = "确定";
     public String CancelStr = "取消";
     public int Type = 0;
     private Context context;
     private View view;
     private CommomOnClickListener clickListener;

    public CommomDialog(Context context) {
        super(context);
    }

    public CommomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each argument replaces its default only when TextUtils.isEmpty is false, so passing null or
     * "" keeps the built-in text.
     */
    public CommomDialog(Context context, int themeResId, String title, String hint , String ok, String cancel) {
        super(context, themeResId);
        if (!TextUtils.isEmpty(title)) {
            Title = title;
        }
        if (!TextUtils.isEmpty(hint)) {
            Hint = hint;
        }
        if (!TextUtils.isEmpty(ok)) {
            DetermineStr = ok;
        }
        if (!TextUtils.isEmpty(cancel)) {
            CancelStr = cancel;
        }

    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }
  @Override
  protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
      // Layout and listeners are set here, not in the constructors, so titleView, EdText, Determine
      // and Cancel stay null until the dialog is first shown.
      initView(context);
  };
    private void initView(Context context) {
        // The layout must be set before findViewById, which returns null while the dialog has no
        // content.
        setContentView(R.layout.app_commomdialog_layout);

        titleView = findViewById(R.id.commom_title);
        EdText = findViewById(R.id.commom_edtext);
        Determine = findViewById(R.id.commom_dialog_ok);
        Cancel =  findViewById(R.id.commom_dilog_cancel);
        Determine.setOnClickListener(this);
        Cancel.setOnClickListener(this);
        EdText.addTextChangedListener(this);

        // Applies title, hint and button texts stored earlier, e.g. by the constructor or
        // setTitle, to the newly found views.
        setHint();
    }

    public void setClickListener(CommomOnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Before onCreate only the field changes; the view receives it later through setHint().
     */
    public void setTitle(String title) {
        this.Title = title;
        if (titleView != null)
            titleView.setText(title);

    }
    /**
     * The dialog never reads Type itself; it is handed back unchanged as the second argument of
     * onDetermine.
     */
    public void setType(int type) {
        this.Type = type;
    }

    public void setHint(String hint) {
        this.Hint = hint;
        if (EdText != null) {
            EdText.setHint(hint);
        }
    }
    /**
     * Unlike the public setters, this skips empty values, so an empty Title leaves the view's
     * current text in place.
     */
    private void setHint() {

        if (titleView != null && !TextUtils.isEmpty(Title)) {
            titleView.setText(Title);
        }
        if (EdText != null && !TextUtils.isEmpty(Hint)) {
            EdText.setHint(Hint);
        }
        if (Determine != null && !TextUtils.isEmpty(DetermineStr)) {
            Determine.setText(DetermineStr);
        }
        if (Cancel != null && !TextUtils.isEmpty(CancelStr)) {
            Cancel.setText(CancelStr);
        }
    }

    @Override
    public void onClick(View v) {
        // Only Determine and Cancel register this listener, so each click matches one of the two
        // cases.
        switch (v.getId()) {
            case R.id.commom_dialog_ok:
                if (clickListener != null) {
                    // The text is read before the field is cleared below, so the listener gets
                    // what the user typed.
                    clickListener.onDetermine(EdText.getText().toString(), Type);
                }
                if (EdText != null) {
                    EdText.setText("");
                }
                // Dialog runs onCreate only once per instance, so showing this dialog again reuses
                // the same views and listeners.
                this.dismiss();
                break;
            case R.id.commom_dilog_cancel:
                if (clickListener != null) {
                    clickListener.onCancel();
                }
                if (EdText != null) {
                    EdText.setText("");
                }
                this.dismiss();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Also runs for the setText("") in onClick, since clearing the field is itself a text
        // change.
        if (EdText != null) {
            EdText.setEnabled(true);
            EdText.requestFocus();
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Before onCreate, EdText is null and this call has no effect.
     */
    public void setFocusable(boolean focusable) {
        if (EdText != null) {
            EdText.setFocusable(focusable);
            EdText.setFocusableInTouchMode(focusable);
        }
    }

    /**
     * Only the button labels change here; afterwards setHint() reapplies the title and hint as
     * well.
     */
    public void setHintText(String ok, String cancel) {

        if (!TextUtils.isEmpty(ok)) {
            DetermineStr = ok;
        }
        if (!TextUtils.isEmpty(cancel)) {
            CancelStr = cancel;
        }

        setHint();
    }
}
