/*
 * Sets the status bar colour on Lollipop and later and does nothing on older versions.
 */
package com.lannelix.moeet.Weight;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Colours the status bar where the platform allows it (Lollipop and later). */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw the system bar backgrounds for setStatusBarColor to have any
            // visible effect.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
