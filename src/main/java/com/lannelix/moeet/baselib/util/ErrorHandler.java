/*
 * Logs a failed request with its stack trace under the ErrorHandler tag.
 */
package com.lannelix.moeet.baselib.util;

import android.util.Log;

public class ErrorHandler {

    public static void handle(Throwable throwable) {
        Log.e("ErrorHandler", "request failed", throwable);
    }
}
