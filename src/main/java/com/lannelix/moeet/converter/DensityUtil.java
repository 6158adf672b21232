/*
 * Adds 0.5 before truncating so the result rounds: 1 dp at density 1.5 gives 2, where plain
 * truncation would give 1.
 */
package com.lannelix.moeet.converter;

import android.content.Context;

/** dp to pixels for the current screen. */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
