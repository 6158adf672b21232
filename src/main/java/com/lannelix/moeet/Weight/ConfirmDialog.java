// TEMP PLACEHOLDER owned by profile
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ConfirmDialog extends Dialog {
    public View.OnClickListener confirm, cancel;
    public String message;

    private ConfirmDialog(Context context) { super(context); }
    public static ConfirmDialog create(Context context) { return new ConfirmDialog(context); }
    public ConfirmDialog cancelableOutside(boolean b) { return this; }
    public ConfirmDialog build() { return this; }
    public ConfirmDialog message(String s) { message = s; return this; }
    public ConfirmDialog width(int w) { return this; }
    public ConfirmDialog showConfirm(boolean b) { return this; }
    public ConfirmDialog showCancel(boolean b) { return this; }
    public ConfirmDialog cancelText(String s) { return this; }
    public ConfirmDialog confirmText(String s) { return this; }
    public ConfirmDialog confirmListener(View.OnClickListener l) { confirm = l; return this; }
    public ConfirmDialog cancelListener(View.OnClickListener l) { cancel = l; return this; }
}
