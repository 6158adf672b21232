/*
 * Both methods size the bitmap to the view's current laid-out size and draw it with View.draw, so
 * the view should already be measured. They differ only in what is drawn first.
 */
package com.lannelix.moeet.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Pictures of views as they are drawn on screen.
 */
public class GetViewBitmap {

    /** The view alone, on a transparent ground. */
    public static Bitmap createBitmap2_h(View view) {
        // Bitmap.createBitmap throws on a zero width or height, so a view that hasn't been laid
        // out yet yields a 1×1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The view with its children, on a white ground. */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // An ARGB_8888 bitmap starts fully transparent, so the white must be painted before the
        // view is drawn over it.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
