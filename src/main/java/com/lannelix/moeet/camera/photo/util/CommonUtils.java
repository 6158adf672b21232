/*
 * Two thin helpers: the display width in pixels from the resources' metrics, and an emptiness
 * check where null or zero-length text counts as empty.
 */
package com.lannelix.moeet.camera.photo.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Helpers of the photo screens.
 */
public class CommonUtils {

    /**
     * The width in pixels that the photo grid lays its items out in: the screen's width.
     */
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
