/*
 * Picks one folder per call and makes sure it exists before returning its path.
 */
package com.lannelix.moeet.Utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder for files it makes to hand on (e.g. the figure's share pictures).
 */
public class DirCacheUtils {

    /** The external cache folder when there is one, else the internal one; no trailing "/". */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // mkdirs returns false when the folder already exists; its result is not checked.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
