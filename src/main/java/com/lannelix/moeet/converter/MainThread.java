/*
 * Uses one Handler bound to the main Looper, so post queues the runnable for the UI thread from
 * any caller.
 */
package com.lannelix.moeet.converter;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread from any thread.
 */
public class MainThread {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
