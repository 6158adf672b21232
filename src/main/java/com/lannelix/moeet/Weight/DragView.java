/*
 * Moves an ImageView with the finger by adding each move's screen delta to its layout margins, and
 * treats a lift as a click. lastX and lastY carry the previous pointer position from one event to
 * the next, so a DOWN must come before the MOVE deltas are correct.
 */
package com.lannelix.moeet.Weight;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * An image the finger moves; its place is kept in its layout margins, so a new layout pass leaves
 * it where it was dropped.
 */
public class DragView extends ImageView {

    /**
     * These are raw screen coordinates, because view-local coordinates would shift as the view
     * itself moves.
     */
    private float lastX;
    private float lastY;

    public DragView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Returning true on DOWN claims the gesture, so the MOVE and UP events that follow
                // come to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The cast needs the parent to supply MarginLayoutParams; any other params type
                // throws ClassCastException.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                // Moving from rawX 100 to 112 adds 12 to leftMargin. The int cast drops the
                // fraction on each step.
                params.leftMargin += (int) (event.getRawX() - lastX);
                params.topMargin += (int) (event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                setLayoutParams(params);
                return true;
            case MotionEvent.ACTION_UP:
                // Every UP counts as a click, even after a long drag.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
