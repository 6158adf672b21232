// Stand-in for Umeng's analytics SDK: the served one sends its data to Umeng's own servers, which
// can't be reached from here and must not be tried; this keeps the call and logs it.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "analytics stand-in set up, device type " + deviceType);
    }
}
