/*
 * Wraps a PopupWindow that sizes to its content, has a transparent background and is shown at a
 * given spot relative to an anchor's window. The builder makes the popup in its constructor and
 * passes each setting straight to it, so settings take effect in call order. build() hands back
 * that same instance, so two calls to build return one object.
 */
package com.lannelix.moeet.Weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** The hair colour palette: a PopupWindow built by its builder; closing it calls the dismiss listener. */
public class ColorPopup extends PopupWindow {

    private ColorPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent drawable is set as the background, so the window adds nothing visible
        // behind the content view.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor, int gravity, int x, int y) {
        showAtLocation(anchor, gravity, x, y);
    }

    public static class ColorPopupBuilder {

        /**
         * Created once per builder, and every setter changes it directly.
         */
        private final ColorPopup popup;

        public ColorPopupBuilder(Context context) {
            popup = new ColorPopup(context);
        }

        public ColorPopupBuilder setContentView(View view) {
            // A view may have only one parent, so a view that is still attached elsewhere is
            // detached first; otherwise adding it as content would throw.
            if (view.getParent() instanceof ViewGroup) {
                // The same palette view is handed to each new popup.
                ((ViewGroup) view.getParent()).removeView(view);
            }
            popup.setContentView(view);
            return this;
        }

        public ColorPopupBuilder setFocusable(boolean focusable) {
            popup.setFocusable(focusable);
            return this;
        }

        public ColorPopupBuilder setOutsideTouchable(boolean touchable) {
            popup.setOutsideTouchable(touchable);
            return this;
        }

        public ColorPopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            popup.setOnDismissListener(listener);
            return this;
        }

        /**
         * Returns the popup made by the constructor, not a copy, so later builder calls still
         * change it.
         */
        public ColorPopup build() {
            return popup;
        }
    }
}
