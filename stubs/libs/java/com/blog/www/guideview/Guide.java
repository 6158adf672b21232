// Stand-in for GuideView's Guide (binIoter, not served by any registry): a dimmed layer over the
// activity's window with the target view left clear and the components placed against it (above it
// for ANCHOR_TOP, centred on it for FIT_CENTER, as the app's one component asks); a tap dismisses it
// and tells the listener.
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder config;
    private boolean checkLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void setShouldCheckLocInWindow(boolean check) {
        checkLocInWindow = check;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Rect target = new Rect();
        if (config.targetView != null) {
            int[] at = new int[2];
            if (checkLocInWindow) {
                config.targetView.getLocationInWindow(at);
            } else {
                config.targetView.getLocationOnScreen(at);
            }
            target.set(at[0], at[1], at[0] + config.targetView.getWidth(), at[1] + config.targetView.getHeight());
            target.inset(-config.padding, -config.padding);
        }
        mask = new MaskView(activity, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only ANCHOR_TOP and FIT_CENTER move a component; every other anchor or fit leaves it
            // at the target's top-left corner, while the library places components beside the
            // target by those values.
            int x = target.left;
            int y = target.top;
            if (component.getAnchor() == Component.ANCHOR_TOP) {
                y = target.top - view.getMeasuredHeight();
            }
            if (component.getFitPosition() == Component.FIT_CENTER) {
                x = target.centerX() - view.getMeasuredWidth() / 2;
            }
            params.leftMargin = Math.max(0, x + component.getXOffset());
            params.topMargin = Math.max(0, y + component.getYOffset());
            mask.addView(view, params);
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    /** The dimmed layer; a tap anywhere dismisses the guide. */
    private class MaskView extends FrameLayout {
        private final RectF target;
        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, Rect target) {
            super(context);
            this.target = new RectF(target);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dim.setColor(Color.argb(config.alpha, 0, 0, 0));
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            if (config.overlayTarget || target.isEmpty()) {
                return;
            }
            if (config.graphStyle == Component.CIRCLE) {
                canvas.drawCircle(target.centerX(), target.centerY(),
                        Math.max(target.width(), target.height()) / 2, clear);
            } else {
                canvas.drawRoundRect(target, config.corner, config.corner, clear);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
