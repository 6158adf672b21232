/*
 * A modal progress dialog with a frame-animated spinner and an optional message.
 * createLoadingDialog builds it with the Custom_Progress style and app_progress_layout, hides the
 * message view when the text is null or empty, centres it with a light dim, and shows it only when
 * the activity is not finishing. The spinner animation starts from onWindowFocusChanged, once the
 * window exists. The context must be an Activity, because the constructor casts it.
 */
package com.lannelix.moeet.converter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannelix.moeet.R;

public class LoadingDialog extends Dialog {

    Activity activity;

    /**
     * 给Dialog设置默认的styel
     *
     * @param theme   传递过来style样式
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        // A non-Activity context, such as the application context, makes this cast throw
        // ClassCastException. The stored activity is what dismiss checks.
        activity = (Activity) context;
    }

    /**
     * 当窗口焦点改变时调用
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        //获得ImageView对象
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        // Returns early when the content view has no spinner, for example before setContentView
        // has run.
        if (imageView == null) {
            return;
        }
        //获得drawable对象
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        //启动帧动画
        animationDrawable.start();

    }

    /**
     * 得到自定义的progressDialog
     */
    public static LoadingDialog createLoadingDialog(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        //创建LoadingDialog dialog对象
        final LoadingDialog dialog = new LoadingDialog(context, R.style.Custom_Progress);
        //设置标题
        dialog.setTitle("");
        //设置内容试图
        dialog.setContentView(R.layout.app_progress_layout);

        //提示内容
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setText(message);
        }

        //dialog设置属性
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // Gravity is written into the attributes object directly. The same object is then read
        // again, given dimAmount 0.2, and passed to setAttributes so both values are applied.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        // The dialog is returned even when it was not shown, so the caller still has an object it
        // can dismiss.
        Activity activity = (Activity) context;
        //显示
        if (activity != null && !activity.isFinishing())
            dialog.show();
        //返回dialog
        return dialog;
    }

    @Override
    public void dismiss() {
        // Skips dismissal once the dialog's window is gone (its activity destroyed), when removing
        // it would throw. A finishing activity, in onDestroy too, still closes it.
        if (activity != null && getWindow().getDecorView().getParent() != null) {
            super.dismiss();
        }
    }
}
