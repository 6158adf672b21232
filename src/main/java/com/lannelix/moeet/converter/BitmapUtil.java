/*
 * Both methods render a View into a new ARGB_8888 bitmap through a Canvas. Sizes are clamped to at
 * least 1 because createBitmap rejects zero dimensions.
 */
package com.lannelix.moeet.converter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws views into bitmaps. */
public class BitmapUtil {

    /** The view as it is laid out on screen. */
    public static Bitmap captureView(View view) {
        // A view that hasn't been laid out has width 0, so the result is a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A view (attached or not) measured and laid out at width x height, then drawn. */
    public static Bitmap captureView(View view, int width, int height) {
        width = Math.max(1, width);
        height = Math.max(1, height);
        // EXACTLY specs force the given size whatever the view's layout params, and layout then
        // places the view at the origin so that draw has bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
