/*
 * Feeds every touch to a ScaleGestureDetector, which multiplies the stored scale by each step's
 * factor, clamps the result to the range 1 to 4, and applies it to the view's own scaleX and
 * scaleY. Touches are consumed while a pinch is in progress or more than one finger is down;
 * otherwise ImageView handles them, so single taps still click.
 */
package com.lannelix.moeet.camera.photo.polites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that a pinch scales (1x to 4x); a tap still reaches its click listener.
 */
public class GestureImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, scale 3.5 times factor 1.4 gives 4.9, which is clamped to 4, and
                // scale 1 times factor 0.2 gives 0.2, which is clamped to 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
