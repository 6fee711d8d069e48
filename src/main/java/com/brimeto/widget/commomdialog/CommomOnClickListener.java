/*
 * Callback for CommomDialog: onDetermine receives the typed text and the dialog's type, and
 * onCancel receives nothing.
 */
package com.brimeto.widget.commomdialog;

public interface CommomOnClickListener {
    void onDetermine(String text, int type);
    void onCancel();
}
