/*
 * Draws a resource background stretched over the whole view, then a bitmap scaled to the same
 * rectangle on top of it; each setter calls invalidate so the view redraws.
 */
package com.lannelix.moeet.Weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A saved look's picture: the background resource filling the view, the figure bitmap on top. */
public class PictureView extends View {

    /**
     * 0 means no background.
     */
    private int backgroundId;
    private Bitmap girlsPicture;

    public PictureView(Context context) {
        super(context);
    }

    public void setbackground(int resId) {
        backgroundId = resId;
        invalidate();
    }

    public void setgirlsPicture(Bitmap bitmap) {
        girlsPicture = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (backgroundId != 0) {
            // The drawable is fetched and its bounds set to the current size on every draw, so a
            // resized view is followed.
            Drawable background = getResources().getDrawable(backgroundId);
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        if (girlsPicture != null) {
            // A null source rect uses the whole bitmap, which is stretched to the view's size
            // rather than kept at its aspect ratio.
            canvas.drawBitmap(girlsPicture, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
