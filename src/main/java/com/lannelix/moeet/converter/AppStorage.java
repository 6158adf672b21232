/*
 * Prefers the app's external files folder and falls back to internal storage when
 * getExternalFilesDir returns null, as it does when external storage is unavailable.
 */
package com.lannelix.moeet.converter;

import android.content.Context;

import java.io.File;

public class AppStorage {

    /**
     * The app's own files folder, e.g. /data/user/0/&lt;package&gt;/files.
     */
    public static String getStorageDirPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
