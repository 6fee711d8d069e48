/*
 * Shows a privacy-consent dialog as soon as it is constructed with a non-null Activity. The dialog
 * takes 90% of the display width and half its height, dims what is behind it and cannot be closed
 * by the back key or a touch outside. Its two links forward to the privacy and user-agreement
 * listeners; confirm dismisses it and calls the confirm listener. Cancel opens a second tip dialog
 * of the same size, built once and kept in mTipDialog. There, continuing closes both dialogs and
 * calls the confirm listener, while exiting finishes the task's activities and kills the process.
 */
package com.brimeto.widget.commomdialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.utils.LogUtils;

public class PrivacyPolicyDialog {
    private Dialog mDialog;
    private Dialog mTipDialog;
    private clickPrivacyListener mClickPrivacyListener;
    private clickUserStateListener mClickUserStateListener;
    private clickConfirmListener mClickConfirmListener;

    public PrivacyPolicyDialog(final Activity context, clickPrivacyListener clickPrivacyListener, clickUserStateListener userStateListener, clickConfirmListener clickConfirmListener) {
        // With a null Activity nothing is built or shown and all three listeners stay null.
        if (context == null) {
            return;
        }

        // In a new instance mDialog is null, so this branch runs on every construction that passes
        // the check above.
        if (mDialog == null) {
            this.mClickPrivacyListener = clickPrivacyListener;
            this.mClickUserStateListener = userStateListener;
            this.mClickConfirmListener = clickConfirmListener;
            // The translucent no-title theme leaves the window background transparent, so only the
            // inflated layout is visible.
            mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setGravity(Gravity.CENTER);
                mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager windowManager = context.getWindowManager();
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                Display display = windowManager.getDefaultDisplay();
                lp.dimAmount = 0.6f;
                // Integer arithmetic truncates; a 1080×2340 display gives a 972×1170 px window.
                lp.width = display.getWidth() * 9 / 10;
                lp.height = display.getHeight() / 2;

                mDialog.getWindow().setAttributes(lp);
                // With both set to false, the dialog closes only through its own buttons.
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
            }

            mDialog.setContentView(inflateView(context));
        }

        if (mDialog != null) {
            mDialog.show();
        }
    }

    private View inflateView(final Activity context) {
        View v = LayoutInflater.from(context).inflate(R.layout.boci_dialog_privacy_policy, null);
        TextView tv_privacy_state = v.findViewById(R.id.privacy_state_tv);
        v.findViewById(R.id.privacy_state_tv_ys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap calls the listener and leaves the dialog open, so the user returns to
                // it after viewing the policy.
                mClickPrivacyListener.doClick();
            }
        });
        v.findViewById(R.id.privacy_state_tv_yh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickUserStateListener.doClick();

            }
        });
        v.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main dialog stays open underneath; the tip dialog is shown on top of it
                // until the user chooses there.
                newTipDialog(context);
            }
        });
        v.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Dismissal comes first, so the listener runs with the dialog already closed.
              dismissDialog();
                if (mClickConfirmListener != null) {
                    mClickConfirmListener.doClick();
                }
            }
        });

        return v;
    }


    private void newTipDialog(final Activity context) {
        // Built on the first cancel tap only; later taps show the same instance again with its
        // existing views.
        if (mTipDialog == null) {
            mTipDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            mTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (mTipDialog.getWindow() != null) {
                mTipDialog.getWindow().setGravity(Gravity.CENTER);
                mTipDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager windowManager = context.getWindowManager();
                WindowManager.LayoutParams lp = mTipDialog.getWindow().getAttributes();
                Display display = windowManager.getDefaultDisplay();
                lp.dimAmount = 0.6f;
                lp.width = display.getWidth() * 9 / 10;
                lp.height = display.getHeight() / 2;

                mTipDialog.getWindow().setAttributes(lp);
                mTipDialog.setCancelable(false);
                mTipDialog.setCanceledOnTouchOutside(false);
            }

            mTipDialog.setContentView(inflateTipView(context));
        }

        if (mTipDialog != null) {
            mTipDialog.show();
        }
    }

    private View inflateTipView(final Activity context) {
        View v = LayoutInflater.from(context).inflate(R.layout.boci_dialog_privacy_policy_tip, null);
        TextView dialogContent = v.findViewById(R.id.dialog_content);
        // Lets the long message scroll inside the TextView when it is taller than the view.
        dialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The app name is read from string resources and placed inside a fixed Chinese message.
        dialogContent.setText("根据《中华人民共和国网络安全法》相关规定，" + context.getResources().getString(R.string.app_name) + "App建议您同意签署《隐私政策》与《用户协议》。如您不同意，可能会致使你损失部分权益以及导致部分功能无法正常使用。如果你点击“退出APP”，则将退出App");
        v.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("继续不同意");
                // The tip dialog closes first, then the main one, and the same confirm listener
                // runs as for the main dialog's confirm button.
                dismissTipDialog();
                dismissDialog();

                if (mClickConfirmListener != null) {
                    mClickConfirmListener.doClick();
                }
            }
        });
        v.findViewById(R.id.dialog_exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("直接退出App");
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity, before the process is killed and the VM exits.
                context.finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        return v;
    }

    /**
     * Only a dialog that exists and is showing is dismissed; otherwise the call does nothing.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    private void dismissTipDialog() {
        if (mTipDialog != null) {
            if (mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
        }
    }

    /**
     * Each button gets its own single-method callback, and none of them passes any data.
     */
    public interface clickPrivacyListener {
        void doClick();
    }

    public interface clickUserStateListener {
        void doClick();
    }

    public interface clickConfirmListener {
        void doClick();
    }
}
