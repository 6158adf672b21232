/*
 * Keeps a confirm dialog's texts, visibilities, listeners and width in plain fields and writes
 * them into the inflated layout only when show() runs. The Dialog is made lazily and then reused,
 * so the same object can be shown again after its fields change, and every value is applied again
 * on each show. Each short alias only forwards to its set-prefixed setter, so both call chains
 * write the same state.
 */
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannelix.moeet.R;

/**
 * A message with a title and one or two buttons (confirm, cancel). The screens set it up in one of
 * two chained styles: setTitle/setMessage/setConfirmText/... or message/confirmText/confirmListener/...;
 * init() or build() makes the dialog, show() makes it if that was not done yet.
 */
public class ConfirmDialog {

    private final Context context;
    /**
     * Null until init(), build() or show() runs; dismiss() checks for this, so dismissing before
     * the first show does nothing.
     */
    private Dialog dialog;
    private String title;
    private String message;
    private String confirmText = "确定";
    private String cancelText = "取消";
    /**
     * The title starts hidden, while the message, both buttons and cancel-on-outside-touch start
     * on.
     */
    private boolean titleVisible;
    private boolean messageVisible = true;
    private boolean cancelVisible = true;
    private boolean confirmVisible = true;
    private boolean cancelOutside = true;
    /**
     * Zero means keep the layout's own colour, because show() applies only non-zero values; a
     * colour whose int value is 0 therefore leaves the layout colour in place.
     */
    private int messageColor;
    /**
     * Window width in pixels; zero or a negative value keeps the width the theme gives.
     */
    private int width;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    private ConfirmDialog(Context context) {
        this.context = context;
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog init() {
        // The null check makes init repeatable: later calls return the same dialog, and the
        // content is inflated only once.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.AppDiaologTheme);
            dialog.setContentView(R.layout.dialog_confirm);
        }
        return this;
    }

    public ConfirmDialog build() {
        return init();
    }

    public ConfirmDialog setTitleVisible(boolean visible) {
        titleVisible = visible;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessageVisible(boolean visible) {
        messageVisible = visible;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog message(String message) {
        return setMessage(message);
    }

    public ConfirmDialog setMessageColor(int color) {
        messageColor = color;
        return this;
    }

    public ConfirmDialog setDialogWidth(int width) {
        this.width = width;
        return this;
    }

    public ConfirmDialog width(int width) {
        return setDialogWidth(width);
    }

    /** One button (confirm) or two. */
    public ConfirmDialog setSingleButton(boolean single) {
        // Changes only the cancel button. Confirm visibility is left alone, so calling
        // setSingleButton(false) after showCancel(false) shows both buttons again.
        cancelVisible = !single;
        return this;
    }

    public ConfirmDialog setCancelVisible(boolean visible) {
        cancelVisible = visible;
        return this;
    }

    public ConfirmDialog showCancel(boolean visible) {
        return setCancelVisible(visible);
    }

    public ConfirmDialog showConfirm(boolean visible) {
        confirmVisible = visible;
        return this;
    }

    public ConfirmDialog setOutsideCancelable(boolean cancelable) {
        cancelOutside = cancelable;
        return this;
    }

    public ConfirmDialog setCancelOutside(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public ConfirmDialog cancelableOutside(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }

    public ConfirmDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public ConfirmDialog confirmText(String text) {
        return setConfirmText(text);
    }

    public ConfirmDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public ConfirmDialog cancelText(String text) {
        return setCancelText(text);
    }

    public ConfirmDialog setOnConfirmClickListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public ConfirmDialog confirmListener(View.OnClickListener listener) {
        return setOnConfirmClickListener(listener);
    }

    public ConfirmDialog setOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public ConfirmDialog cancelListener(View.OnClickListener listener) {
        return setOnCancelClickListener(listener);
    }

    public void show() {
        init();
        // The views are looked up and filled on every show, so fields changed between shows reach
        // the reused dialog.
        TextView titleTv = dialog.findViewById(R.id.confirm_title_tv);
        TextView messageTv = dialog.findViewById(R.id.confirm_message_tv);
        TextView confirmTv = dialog.findViewById(R.id.confirm_ok_tv);
        TextView cancelTv = dialog.findViewById(R.id.confirm_cancel_tv);
        titleTv.setText(title);
        titleTv.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        messageTv.setText(message);
        messageTv.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
        if (messageColor != 0) {
            messageTv.setTextColor(messageColor);
        }
        confirmTv.setText(confirmText);
        // A click goes only to the given listener, and nothing here dismisses the dialog, so the
        // listener must call dismiss() itself.
        confirmTv.setOnClickListener(confirmListener);
        confirmTv.setVisibility(confirmVisible ? View.VISIBLE : View.GONE);
        cancelTv.setText(cancelText);
        cancelTv.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        cancelTv.setOnClickListener(cancelListener);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        // The width is written to the window's attributes after show(); a width of 0 leaves the
        // window at the size the theme gave it.
        if (width > 0) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = width;
            dialog.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        // Does nothing when no dialog was ever made.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
