/*
 * Computes fixed storage paths once, in the static initializer, when the class is first used. It
 * prefers the app's external cache and files directories and falls back to the external storage
 * root when either is unavailable. The application must already be reachable through
 * Utils.getApp() by then.
 */
package com.lannelix.moeet;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class StoragePaths {

    public final static String fileSeparator = System.getProperty("file.separator");

    public final static String lineSeparator = System.getProperty("line.separator");

    /**
     * The array reference is final, but any caller can still change its elements.
     */
    public final static String[] clothingKeywords =
            {"meimao", "yanjing", "zui", "saihong",
                    "toufaqian", "toufahou", "toufaqitaweizhi",
                    "shangyi", "qunzi", "kuzi", "waitao",
                    "zishi", "wazi", "xiezi",
                    "jingbuzhuangshi", "erhuan", "bao",
                    "toubuzhuangshi", "yanjingkuang", "xiaozhuangshi",
                    "beibuzhuangshi", "chongwu", "qipao", "wenzi", "beijingse"
            };

    public static String cacheDir;
    public static String userPictureDir;
    public final static String dcimDir;
    public final static String testApkPath;

    static {
        File appCacheDir = Utils.getApp().getExternalCacheDir();
        File appFilesDir = Utils.getApp().getFilesDir();

        // getExternalCacheDir returns null when shared storage is unavailable; in that case the
        // storage root itself is used.
        if (appCacheDir != null) {
            cacheDir = appCacheDir.getAbsolutePath();
        } else {
            cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        // Set after cacheDir, so it follows whichever branch was taken.
        testApkPath = cacheDir + fileSeparator + "test_install.apk";

        if (appFilesDir != null) {
            userPictureDir = appFilesDir.getAbsolutePath() + "/userPicture";
        } else {
            // This fallback leaves out the /userPicture segment.
            userPictureDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        dcimDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM";
    }
}
