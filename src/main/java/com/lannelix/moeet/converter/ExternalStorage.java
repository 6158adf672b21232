/*
 * Returns the absolute path of the shared external storage root from Environment.
 */
package com.lannelix.moeet.converter;

import android.os.Environment;

public class ExternalStorage {

    public static String getRootDirPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
