/*
 * Draws an optional text watermark onto a mutable ARGB_8888 copy and leaves the source bitmap
 * untouched.
 */
package com.lannelix.moeet.camera.photo.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Saving helpers of the photo preview.
 */
public class ImageSaver {

    /**
     * A copy of the bitmap with the text drawn in its bottom-right corner; an empty text gives a
     * plain copy.
     */
    public static Bitmap addWatermark(Bitmap source, String text) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (text == null || text.isEmpty()) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
        // The text size is one twentieth of the width, but at least 12: a 1080-wide image gets 54,
        // and a 200-wide one gets 12 instead of 10.
        paint.setTextSize(Math.max(12, result.getWidth() / 20));
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        float margin = paint.getTextSize() / 2;
        // The margin is half the text size, so for a 1080x1920 image at size 54 the baseline sits
        // at y 1893 and the text ends 27 px from the right edge.
        canvas.drawText(text, result.getWidth() - paint.measureText(text) - margin, result.getHeight() - margin, paint);
        return result;
    }
}
