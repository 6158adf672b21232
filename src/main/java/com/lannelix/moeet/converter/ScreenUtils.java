/*
 * getDisplay asks the WindowManager system service for the default display, while getScreenHeight
 * reads heightPixels from the context's resource metrics instead.
 */
package com.lannelix.moeet.converter;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * The screen's display and its height in pixels.
 */
public class ScreenUtils {

    public static Display getDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
